/*
 * Emoji whose icon is drawn from its own Unicode text. Both constructors pass the code points,
 * color array, a fixed -1 and the decorators to Emoji. createDrawable renders getUnicode() through
 * EmojiDrawable.
 */
package emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import emojicore.Emoji;

public final class EmojiIcon extends Emoji {

    public EmojiIcon(int codePoint, @NonNull String[] mainColor, boolean hasBackground, Emoji... decorators) {
        super(new int[]{codePoint}, mainColor, -1, hasBackground, decorators);
    }

    public EmojiIcon(int[] codePoints, @NonNull String[] mainColor, boolean hasBackground, Emoji... decorators) {
        super(codePoints, mainColor, -1, hasBackground, decorators);
    }

    @NonNull
    @Override
    public Drawable createDrawable(@NonNull Context context) {
        // Each call returns a new drawable, and each one does its own EmojiCompat processing on
        // its first draw.
        return new EmojiDrawable(getUnicode());
    }

}
