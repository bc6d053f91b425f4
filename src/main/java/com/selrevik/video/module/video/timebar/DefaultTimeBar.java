/*
 * Custom view that draws a time bar: a track, a played part whose length is position divided by
 * duration, and a round scrubber at the end of the played part. Touch input goes through
 * positionAt, which turns an x coordinate into a time, and then into position and listener calls:
 * down starts a scrub, move reports user progress, and up or cancel ends it. While a scrub is
 * active, setPosition is ignored, so the scrubber follows the finger and not the player. Touch
 * input is ignored until setDuration gives a positive length.
 */
package com.selrevik.video.module.video.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player's time bar: a track with the played part and a scrubber. Dragging it reports the
 * position to the listeners (scrub start, progress from the user, scrub stop).
 */
public class DefaultTimeBar extends View implements TimeBar {

  /**
   * A copy-on-write set lets a listener add or remove listeners while being notified, and it
   * ignores a listener added twice.
   */
  private final CopyOnWriteArraySet<TimeBarListener> listeners = new CopyOnWriteArraySet<>();
  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint playedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float barHeight;
  private final float scrubberRadius;
  private long duration;
  private long position;
  private boolean scrubbing;

  public DefaultTimeBar(Context context) {
    this(context, null);
  }

  public DefaultTimeBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    float density = context.getResources().getDisplayMetrics().density;
    // Sizes are in dp and converted to pixels; at a density of 3, the bar is 12 px high and the
    // scrubber radius is 18 px.
    barHeight = 4 * density;
    scrubberRadius = 6 * density;
    // The track is white at low alpha, and the played part and the scrubber are opaque white.
    trackPaint.setColor(0x33FFFFFF);
    playedPaint.setColor(0xFFFFFFFF);
  }

  @Override
  public void addListener(TimeBarListener listener) {
    listeners.add(listener);
  }

  @Override
  public void removeListener(TimeBarListener listener) {
    listeners.remove(listener);
  }

  /** Length of the media in ms; scrubbing needs it. */
  public void setDuration(long duration) {
    this.duration = duration;
    invalidate();
  }

  public void setPosition(long position) {
    // Updates from the player are dropped during a drag, and the next call after the drag ends
    // applies again.
    if (!scrubbing) {
      this.position = position;
      invalidate();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The track is inset by the scrubber radius at both ends, so the circle stays inside the view
    // at 0 and at full duration.
    float left = getPaddingLeft() + scrubberRadius;
    float right = getWidth() - getPaddingRight() - scrubberRadius;
    float centerY = getHeight() / 2f;
    float top = centerY - barHeight / 2;
    canvas.drawRect(left, top, right, top + barHeight, trackPaint);
    // For example, with left 18, right 1018, position 30000 and duration 120000, x is 18 + 1000 ×
    // 0.25 = 268; with a duration of 0, x stays at left.
    float x = left + (right - left) * (duration > 0 ? (float) position / duration : 0f);
    canvas.drawRect(left, top, x, top + barHeight, playedPaint);
    canvas.drawCircle(x, centerY, scrubberRadius, playedPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning false leaves the event to other handlers, so a disabled bar, or one with no
    // duration, cannot be scrubbed.
    if (!isEnabled() || duration <= 0) {
      return false;
    }
    long scrubPosition = positionAt(event.getX());
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        scrubbing = true;
        // Stops parent views, such as a scrolling container, from taking the drag away mid-scrub.
        getParent().requestDisallowInterceptTouchEvent(true);
        position = scrubPosition;
        for (TimeBarListener listener : listeners) {
          listener.onScrubStart(this, scrubPosition);
        }
        invalidate();
        // Consuming the down event is what makes the view receive the move and up events that
        // follow.
        return true;
      case MotionEvent.ACTION_MOVE:
        // Move events without a down accepted by this view are consumed but change nothing.
        if (scrubbing) {
          position = scrubPosition;
          for (TimeBarListener listener : listeners) {
            listener.onProgressChanged(this, scrubPosition, true);
          }
          invalidate();
        }
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // The stop is reported only once per scrub, with the position at the release point.
        if (scrubbing) {
          scrubbing = false;
          position = scrubPosition;
          for (TimeBarListener listener : listeners) {
            listener.onScrubStop(this, scrubPosition);
          }
          invalidate();
        }
        return true;
      default:
        // Other actions, such as a second pointer, are not consumed.
        return false;
    }
  }

  private long positionAt(float x) {
    float left = getPaddingLeft() + scrubberRadius;
    float right = getWidth() - getPaddingRight() - scrubberRadius;
    // For example, with left 18, right 1018, x 518 and duration 120000, the fraction is 0.5,
    // giving 60000; x before the track gives 0, x past it gives the full duration, and a view too
    // narrow for the track gives 0.
    float fraction = right > left ? (x - left) / (right - left) : 0f;
    return (long) (Math.max(0f, Math.min(1f, fraction)) * duration);
  }
}
