// Stand-in for moe.codeest.enviews.ENPlayView (enviews, not served here): a play/pause button that
// morphs between the two icons over a set duration.
package moe.codeest.enviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int currentState = STATE_PAUSE;
    private int duration = 1200;
    /** 0 shows the play triangle, 1 the pause bars. */
    private float fraction = 0f;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCurrentState() {
        return currentState;
    }

    /** Shows the pause bars: the media is playing. */
    public void play() {
        if (currentState == STATE_PLAY) return;
        currentState = STATE_PLAY;
        animateTo(1f);
    }

    /** Shows the play triangle: the media is paused. */
    public void pause() {
        if (currentState == STATE_PAUSE) return;
        currentState = STATE_PAUSE;
        animateTo(0f);
    }

    private void animateTo(float target) {
        ValueAnimator animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float left = cx - size / 2f;
        float top = cy - size / 2f;
        // The triangle's tip splits into two bars as fraction goes from 0 to 1.
        float barWidth = size / 3f;
        float tipTop = cy - size / 2f * fraction;
        float tipBottom = cy + size / 2f * fraction;
        path.reset();
        path.moveTo(left, top);
        path.lineTo(left + size * (1f - fraction) + barWidth * fraction, tipTop * (1f - fraction) + top * fraction);
        path.lineTo(left + size * (1f - fraction) + barWidth * fraction, tipBottom * (1f - fraction) + (top + size) * fraction);
        path.lineTo(left, top + size);
        path.close();
        if (fraction > 0f) {
            float right = left + size;
            path.addRect(right - barWidth * fraction, top, right, top + size, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
