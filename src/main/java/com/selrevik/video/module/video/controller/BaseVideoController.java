/*
 * Abstract overlay for a VideoPlayer that turns PlayerListener events into show, hide and progress
 * calls that subclasses implement. Release, stop and completion hide the controls and cancel
 * auto-hide, pause only hides them, start shows them, and progress ticks refresh the progress
 * display. Each of these events also updates the shared active flag or lastActiveTime through
 * markActive or updateLastActiveTime.
 */
package com.selrevik.video.module.video.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.module.video.VideoPlayer;

import app.player.PlayerListener;

public abstract class BaseVideoController extends FrameLayout implements PlayerListener {
  public VideoPlayer videoView;
  public float downX = -100, downY = -100;
  public float lastSpeed = -100;
  public long lastPosition = -100;
  public long lastSeekPosition = -100;

  public int playState = 1;

  public BaseVideoController(@NonNull Context context) {
    super(context);
  }

  public BaseVideoController(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Bound to the main looper, so anything posted through it runs on the UI thread, where views may
   * be touched.
   */
  public Handler mainHandler = new Handler(Looper.getMainLooper());

  public class AutoHideRunnable implements Runnable {
    @Override
    public void run() {
      throw new NullPointerException();
    }
  }

  public abstract void cancelAutoHide();

  public abstract void showControls();

  public abstract void hideControls();

  public abstract void updateProgress();

  public float getSpeed() {
    // Reads straight from the player held by videoView, so videoView must be set before this or
    // setSpeed is called.
    return videoView.player.getSpeed(0);
  }

  public void setSpeed(float speed) {
    videoView.player.setSpeed(speed);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returning false leaves each touch unconsumed, so the controller itself receives no further
    // events of that gesture.
    return false;
  }

  @Override
  public void onReleased() {
    markActive();
    hideControls();
    cancelAutoHide();
  }

  @Override
  public void onStopped() {
    markActive();
    hideControls();
    cancelAutoHide();
  }

  @Override
  public void onCompleted() {
    markActive();
    hideControls();
    cancelAutoHide();
  }

  @Override
  public void onPaused() {
    // Unlike the release, stop and completion events, pause does not cancel auto-hide.
    markActive();
    hideControls();
  }

  @Override
  public void onPlayingChanged(boolean isPlaying) {
  }

  @Override
  public void onPrepared() {
  }

  @Override
  public void onStarted() {
    markActive();
    showControls();
  }

  @Override
  public void onProgressUpdated() {
    // Only the timestamp moves here, and active keeps whatever value it had.
    updateLastActiveTime();
    updateProgress();
  }

  /**
   * Volatile, so writes are visible across threads without locking.
   */
  public volatile boolean active = true;
  public volatile long lastActiveTime = -100;

  public void updateLastActiveTime() {
    lastActiveTime = System.currentTimeMillis();
  }

  public void markActive() {
    active = true;
    updateLastActiveTime();
  }

  public void setAutoHideDuration(long duration) {

  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }
}
