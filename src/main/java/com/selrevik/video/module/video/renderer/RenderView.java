package com.selrevik.video.module.video.renderer;

import android.view.View;

import androidx.annotation.NonNull;

import com.selrevik.video.module.video.VideoPlayer;

/**
 * A view that shows video frames and reports its drawing surface to listeners.
 */
public interface RenderView {

  View getView();

  void setVideoSize(int videoWidth, int videoHeight);

  /**
   * Width and height may be 0 when the view does not know the size yet.
   */
  interface RenderCallback {
    /**
     * Invoked immediately after the SurfaceHolder is created.
     */
    void onSurfaceAvailable(@NonNull RenderTarget target, int width, int height);

    /**
     * Invoked whenever the surface changes size.
     */
    void onSurfaceChanged(@NonNull RenderTarget target, int format, int width, int height);

    /**
     * Invoked immediately before the SurfaceHolder is destroyed.
     */
    void onSurfaceDestroyed(@NonNull RenderTarget target);
  }

  void addRenderCallback(RenderCallback renderCallback);

  void removeRenderCallback(RenderCallback renderCallback);

  /**
   * Holds a drawing surface; bindPlayer points the given player's output at it.
   */
  interface RenderTarget {
    void bindPlayer(VideoPlayer videoPlayer);
  }
}
