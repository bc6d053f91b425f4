// Stand-in for vanniktech Emoji's EmojiImageView (not served): the image view of one emoji in the
// emoji popup, holding its emoji.
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class EmojiImageView extends AppCompatImageView {
    private Emoji emoji;

    public EmojiImageView(Context context) {
        super(context);
    }

    public EmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Emoji getEmoji() {
        return emoji;
    }

    public void setEmoji(Emoji emoji) {
        this.emoji = emoji;
        setContentDescription(emoji == null ? null : emoji.getUnicode());
    }
}
