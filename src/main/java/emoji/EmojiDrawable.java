/*
 * Draws a string, normally one emoji, scaled to the drawable's bounds. On the first draw after
 * EmojiCompat has stopped loading, a successful load runs the text through EmojiCompat once. If
 * that produces an EmojiSpan, the span renders the glyph; otherwise the paint draws the text
 * directly.
 */
package emoji;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextPaint;

import androidx.annotation.NonNull;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiSpan;

/** {@code Drawable} that draws an emoji string. */
public final class EmojiDrawable extends Drawable {
    public CharSequence text;
    public final TextPaint paint = new TextPaint();
    /**
     * Holds only the first span found; while null, draw falls back to plain drawText.
     */
    public EmojiSpan emojiSpan;
    /**
     * Set before processing starts, so EmojiCompat processing is tried at most once per drawable,
     * even when it yields no span.
     */
    public boolean loadAttempted;

    public EmojiDrawable(@NonNull String emoji) {
        this.text = emoji;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setTextSize(bounds.height() * 0.8f);
        // For bounds 0..100 the text size is 80 and the baseline is round(77.5) = 78, 22.5% of the
        // height above the bottom.
        int baseline = Math.round(bounds.bottom - bounds.height() * 0.225f);

        // Nothing is marked while EmojiCompat is still loading, so a later draw tries again.
        if (!loadAttempted && EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_LOADING) {
            loadAttempted = true;

            // A failed load leaves text unprocessed and emojiSpan null.
            if (EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_FAILED) {
                text = EmojiCompat.get().process(text);

                // A result that isn't Spanned carries no span, so the plain-text path stays in
                // use.
                if (text instanceof Spanned) {
                    EmojiSpan spans[] = ((Spanned) text).getSpans(
                            0, text.length(), EmojiSpan.class);
                    if (spans.length > 0) {
                        emojiSpan = spans[0];
                    }
                }
            }
        }

        // Both paths receive the same paint, which carries the alpha and color filter set on this
        // drawable.
        if (emojiSpan == null) {
            canvas.drawText(text, 0, text.length(), bounds.left, baseline, paint);
        } else {
            emojiSpan.draw(canvas, text, 0, text.length(), bounds.left, bounds.top, baseline,
                    bounds.bottom, paint);
        }
    }
}
