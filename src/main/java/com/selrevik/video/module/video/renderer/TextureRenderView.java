/*
 * Video output backed by a TextureView. Surface texture events become RenderCallback calls, and
 * each available texture is wrapped in a Surface inside a TextureTarget that binds to a
 * VideoPlayer through setSurface. The single TextureCallback listener keeps the current target and
 * the last known size, reuses them for size changes and for every frame update, and releases the
 * wrapping Surface once the callbacks have heard of its destruction.
 */
package com.selrevik.video.module.video.renderer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrevik.video.module.video.VideoPlayer;

import java.util.HashMap;
import java.util.Map;

@TargetApi(14)
public class TextureRenderView extends TextureView implements RenderView {

  public TextureRenderView(@NonNull Context context) {
    super(context);
    setSurfaceTextureListener(callback);
  }

  @Override
  public View getView() {
    return this;
  }

  @Override
  public void setVideoSize(int videoWidth, int videoHeight) {
    // Unlike the SurfaceView variant, no buffer size is fixed and only the view's layout size
    // changes, so layout params must already be set.
    getLayoutParams().width = videoWidth;
    getLayoutParams().height = videoHeight;
    requestLayout();
  }

  public TextureRenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setSurfaceTextureListener(callback);
  }

  public static class TextureTarget implements RenderTarget {
    public final Surface surface;

    private TextureTarget(SurfaceTexture surface) {
      this.surface = new Surface(surface);
    }

    @Override
    public void bindPlayer(VideoPlayer videoPlayer) {
      videoPlayer.player.setSurface(surface);
    }
  }

  public static class TextureCallback implements SurfaceTextureListener {
    public final Map<RenderCallback, RenderCallback> callbacks = new HashMap<>();
    public TextureTarget target;
    public int width;
    public int height;

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
      target = new TextureTarget(surface);
      // The size is kept so per-frame updates can report it: after a texture becomes available at
      // 1080 by 608, each frame reports 1080 by 608 until a size change arrives.
      this.width = width;
      this.height = height;
      for (RenderCallback callback : callbacks.keySet()) {
        callback.onSurfaceAvailable(target, width, height);
      }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
      this.width = width;
      this.height = height;
      for (RenderCallback callback : callbacks.keySet()) {
        callback.onSurfaceChanged(target, 0, width, height);
      }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
      for (RenderCallback callback : callbacks.keySet()) {
        callback.onSurfaceDestroyed(target);
      }
      // The Surface is released only after every callback has been told, so none receives a target
      // whose Surface is already gone. Returning true lets the TextureView release the
      // SurfaceTexture itself.
      target.surface.release();
      return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
      for (RenderCallback callback : callbacks.keySet()) {
        // This fires on each new frame, so callbacks get onSurfaceChanged with format 0 once per
        // frame, not only on resize.
        callback.onSurfaceChanged(target, 0, width, height);
      }
    }
  }

  public final TextureCallback callback = new TextureCallback();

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
