// Stand-in for vanniktech Emoji's EmojiTextView (not served): a text view whose emojis are drawn
// by the installed EmojiManager.
package com.vanniktech.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {

    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence rawText, BufferType type) {
        if (rawText == null) {
            super.setText(null, type);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder(rawText);
        EmojiManager.getInstance().replaceWithImages(getContext(), text, getTextSize());
        super.setText(text, type);
    }
}
