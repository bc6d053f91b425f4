// Stand-in for vanniktech Emoji's EmojiEditText (not served): an edit text whose emojis are drawn
// by the installed EmojiManager.
package com.vanniktech.emoji;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiEditText extends AppCompatEditText {

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (getText() instanceof Spannable) {
            EmojiManager.getInstance().replaceWithImages(getContext(), getText(), getTextSize());
        }
    }

    /** Inserts the emoji at the cursor, replacing any selection. */
    public void input(Emoji emoji) {
        if (emoji == null || getText() == null) return;
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        getText().replace(start, end, emoji.getUnicode());
    }

    /** Deletes the character (or surrogate pair) before the cursor, like the backspace key. */
    public void backspace() {
        if (getText() == null) return;
        int end = Math.max(0, getSelectionEnd());
        if (end == 0) return;
        int start = Character.offsetByCodePoints(getText(), end, -1);
        getText().delete(start, end);
    }
}
