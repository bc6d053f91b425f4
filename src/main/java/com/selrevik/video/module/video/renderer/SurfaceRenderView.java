/*
 * Video output backed by a SurfaceView. The holder's lifecycle events are relayed to each
 * registered RenderCallback, together with a SurfaceTarget that can hand the holder to a
 * VideoPlayer through setDisplay. A single SurfaceCallback, registered in both constructors, owns
 * the callback set and the current target.
 */
package com.selrevik.video.module.video.renderer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import com.selrevik.video.module.video.VideoPlayer;

import java.util.HashMap;
import java.util.Map;

public class SurfaceRenderView extends SurfaceView implements RenderView {


  public SurfaceRenderView(Context context) {
    super(context);
    // The callback field's initializer runs before this body, so the listener added here is
    // non-null.
    getHolder().addCallback(callback);
  }

  public SurfaceRenderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    getHolder().addCallback(callback);
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void setVideoSize(int videoWidth, int videoHeight) {
    // Fixes the buffer to the video size and sizes the view to match, in pixels. Layout params
    // must already exist, so this is called once the view has a parent.
    getHolder().setFixedSize(videoWidth, videoHeight);
    getLayoutParams().width = videoWidth;
    getLayoutParams().height = videoHeight;
    requestLayout();
  }

  public static class SurfaceTarget implements RenderTarget {
    public SurfaceHolder holder;

    private SurfaceTarget(SurfaceHolder surfaceHolder) {
      this.holder = surfaceHolder;
    }

    @Override
    public void bindPlayer(VideoPlayer videoPlayer) {
      videoPlayer.player.setDisplay(holder);
    }
  }

  public static class SurfaceCallback implements SurfaceHolder.Callback {
    /**
     * Keyed by the callback itself, so adding the same one twice keeps one entry; notification
     * order follows the HashMap, not registration order.
     */
    public Map<RenderCallback, RenderCallback> callbacks = new HashMap<>();
    public SurfaceTarget target;

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
      for (RenderCallback callback : callbacks.keySet()) {
        callback.onSurfaceChanged(target, format, width, height);
      }
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
      target = new SurfaceTarget(holder);
      for (RenderCallback callback : callbacks.keySet()) {
        // Size is passed as 0 by 0 here, and the real dimensions arrive in the following
        // surfaceChanged. A callback added after this point gets no onSurfaceAvailable for the
        // current surface.
        callback.onSurfaceAvailable(target, 0, 0);
      }
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
      for (RenderCallback callback : callbacks.keySet()) {
        callback.onSurfaceDestroyed(target);
      }
    }
  }

  public SurfaceCallback callback = new SurfaceCallback();

  @Override
  public void addRenderCallback(RenderCallback renderCallback) {
    // puts the callback into the registered set
    callback.callbacks.put(renderCallback, renderCallback);
  }

  @Override
  public void removeRenderCallback(RenderCallback renderCallback) {
    // drops the callback from the registered set
    callback.callbacks.remove(renderCallback);
  }
}
