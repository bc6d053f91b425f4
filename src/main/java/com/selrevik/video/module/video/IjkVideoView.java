/*
 * Hosts a VideoPlayer built on IjkMediaPlayer inside a FrameLayout, with a TextureRenderView
 * centered as the video surface and an optional controller overlay stretched over it. Construction
 * builds the render view, registers a SurfaceCallback and creates the first player. The first
 * surface that becomes available is bound to that player once, and every surface event is
 * forwarded to renderListeners. Most public methods call mediaPlayer.player, then update
 * mediaPlayer.state and notify its PlayerListeners, and they report exceptions through notifyError
 * instead of throwing. release() swaps in a fresh VideoPlayer, so callers should fetch it again
 * with getMediaPlayer rather than keep an old reference. A CoverListener is told when a cover
 * should be shown (before the first frame, after surface loss or detach) or hidden.
 */
package com.selrevik.video.module.video;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.ui.callbacks.MultiCallbackHandler;

import com.selrevik.video.module.video.controller.BaseVideoController;
import com.selrevik.video.module.video.renderer.RenderView;
import com.selrevik.video.module.video.renderer.TextureRenderView;

import executors.AppExecutors;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import app.player.PlayerListener;
import app.player.ReleaseTask;

import render.VideoSize2;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkVideoView extends FrameLayout implements LifecycleObserver {

    /**
     * Replaced by a new instance each time initPlayer runs, and release() always triggers that.
     */
    public VideoPlayer mediaPlayer;
    public RenderView renderView;
    /**
     * Latest render target reported by SurfaceCallback; set to null once the surface is destroyed.
     */
    public RenderView.RenderTarget surface;
    public SurfaceCallback renderCallback;
    // render 回调 列表，对外提供
    public final List<RenderView.RenderCallback> renderListeners = new ArrayList<>();
    public BaseVideoController videoController;
    public CoverListener coverCallback;
    /**
     * Main-looper handler whose pending messages are cleared on release and on detach.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Start as WRAP_CONTENT for the render view's layout params; setRendererSize overwrites them
     * with the size it passes to the render view.
     */
    public int rendererWidth = LayoutParams.WRAP_CONTENT;
    public int rendererHeight = LayoutParams.WRAP_CONTENT;
    /**
     * Milliseconds to seek to once the first frame renders; 0 means nothing is queued, so a seek
     * to position 0 cannot be queued this way.
     */
    public long pendingSeekPosition = 0;
    /**
     * True until the player reports rendering start; setVisibility reads it to decide whether
     * becoming visible should show the cover.
     */
    public boolean coverShown = true;
    /**
     * Cleared by the first onSurfaceAvailable, which is the only place bindPlayer is called;
     * nothing in this class sets it true again.
     */
    public boolean needsSurfaceAttach = true;
    /**
     * Recorded on ON_PAUSE and read on ON_RESUME to decide whether playback restarts.
     */
    public boolean wasPlayingOnPause = false;

    public IjkVideoView(Context context) {
        super(context);
        initView(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * init video view
     */
    public final void initView(Context context) {
        // The render view must exist before initPlayer runs, and the surface callback is
        // registered before addView, so it is in place before the view can be attached and given a
        // surface.
        renderView = new TextureRenderView(context);
        // video view
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                rendererWidth,
                rendererHeight,
                Gravity.CENTER);
        View videoView = renderView.getView();
        videoView.setLayoutParams(layoutParams);
        // surface callback to bind player
        renderCallback = new SurfaceCallback();
        renderView.addRenderCallback(renderCallback);
        addView(videoView);

        // The player is created last and is bound to a surface only later, when SurfaceCallback
        // first sees one.
        initPlayer();
    }

    /**
     * 监听整个播放过程中的BufferUpdate情况。
     */
    public void addOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        // The add methods register on the current mediaPlayer only; a release() creates a player
        // with fresh lists, so registrations must be repeated after it.
        mediaPlayer.addOnBufferingUpdateListener(listener);
    }

    /**
     * 监听播放结束事件
     */
    public void addOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        mediaPlayer.addOnCompletionListener(listener);
    }

    /**
     * 监听播放过程中的信息事件
     */
    public void addOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        mediaPlayer.addOnInfoListener(listener);
    }

    /**
     * 监听视频prepare事件。
     */
    public void addOnPrepareListener(IMediaPlayer.OnPreparedListener listener) {
        mediaPlayer.addOnPrepareListener(listener);
    }

    /**
     * 监听视频的seek complete事件
     */
    public void addOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        mediaPlayer.addOnSeekCompleteListener(listener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The cover is signalled visible because the player and surface are about to be torn down.
        if (coverCallback != null) {
            coverCallback.onCoverVisibilityChanged(true);
        }
        // Queued main-thread work is dropped before stopping, so nothing posted earlier runs
        // during teardown.
        mainHandler.removeCallbacksAndMessages(null);
        stop();
        release();
        // Nothing binds the player made by release() after detach, so it is released as well.
        AppExecutors.background.execute(new ReleaseTask(mediaPlayer));
        // Marks the replacement player RELEASED without sending onReleased to its listeners.
        mediaPlayer.state = VideoPlayer.PlayerState.RELEASED;
        // With the callback unregistered and coverCallback and renderListeners cleared, a later
        // reattach gets no surface binding or cover events until these are set again.
        renderView.removeRenderCallback(renderCallback);
        coverCallback = null;
        renderListeners.clear();
    }

    /**
     * Runs only when this view is registered as an observer of a Lifecycle; stop then release
     * leaves a new player in NONE state in place.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onLifecycleDestroy() {
        stop();
        release();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onLifecyclePaused() {
        // Must be read before pausing, because pause() changes the state to PAUSED.
        wasPlayingOnPause = mediaPlayer.isPlaying();
        if (mediaPlayer.isPlaybackActive() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onLifecycleResume() {
        // For example, a video the user had already paused stays paused on resume, because
        // wasPlayingOnPause is false.
        if (wasPlayingOnPause) {
            // Besides PLAYING and PAUSED, the STOPPED and COMPLETED states also let start() be
            // tried.
            EnumSet<VideoPlayer.PlayerState> resumableStates = EnumSet.of(
                    VideoPlayer.PlayerState.PLAYING,
                    VideoPlayer.PlayerState.PAUSED,
                    VideoPlayer.PlayerState.STOPPED,
                    VideoPlayer.PlayerState.COMPLETED);
            if (resumableStates.contains(mediaPlayer.state)) {
                // The labelled block lets a failed start() skip the state change and onStarted
                // callbacks, while the cover is still hidden afterwards.
                resume:
                {
                    if (!resumableStates.contains(mediaPlayer.state)) {
                        mediaPlayer.notifyError(new IllegalStateException(
                                "player can not resume, current state is: " + mediaPlayer.state.name()));
                    } else {
                        try {
                            mediaPlayer.player.start();
                        } catch (Exception e) {
                            mediaPlayer.notifyError(e);
                            break resume;
                        }
                        // The state becomes PLAYING only after start() returns without throwing.
                        mediaPlayer.state = VideoPlayer.PlayerState.PLAYING;
                        for (PlayerListener listener : mediaPlayer.playerListeners) {
                            listener.onStarted();
                        }
                    }
                }
                if (coverCallback != null) {
                    coverCallback.onCoverVisibilityChanged(false);
                }
            }
        }
    }

    /**
     * 进行资源释放工作。
     */
    public void release() {
        try {
            // 在后台线程释放播放器
            AppExecutors.background.execute(new ReleaseTask(mediaPlayer));
            mediaPlayer.state = VideoPlayer.PlayerState.RELEASED;
            for (PlayerListener listener : mediaPlayer.playerListeners) {
                listener.onReleased();
            }
            // Clears the old player's main-looper queue so its pending messages do not fire after
            // release.
            mediaPlayer.handler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            mediaPlayer.notifyError(e);
        }
        mainHandler.removeCallbacksAndMessages(null);
        // Runs even if the steps above threw, so after this call the view always holds a new,
        // unbound player in NONE state.
        initPlayer();
    }

    /**
     * 停止播放器运行
     */
    public void stop() {
        // pause() reports its own failure and stop carries on either way, so listeners can get
        // onPaused before onStopping.
        mediaPlayer.pause();
        try {
            for (PlayerListener listener : mediaPlayer.playerListeners) {
                listener.onStopping();
            }
            mediaPlayer.player.stop();
            // STOPPED is set only if player.stop() does not throw; on failure onStopping has
            // already been sent but onStopped is skipped.
            mediaPlayer.state = VideoPlayer.PlayerState.STOPPED;
            for (PlayerListener listener : mediaPlayer.playerListeners) {
                listener.onStopped();
            }
        } catch (Exception e) {
            mediaPlayer.notifyError(e);
        }
    }

    /**
     * 获取当前播放位置
     */
    public long getCurrentPosition() {
        // Reads straight from the IjkMediaPlayer with no state check.
        return mediaPlayer.player.getCurrentPosition();
    }

    /**
     * Get the duration of the file.
     */
    public long getDuration() {
        return mediaPlayer.player.getDuration();
    }

    public VideoPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public VideoPlayer.PlayerState getState() {
        return mediaPlayer.state;
    }

    public int getVideoHeight() {
        return mediaPlayer.player.getVideoHeight();
    }

    public int getVideoWidth() {
        return mediaPlayer.player.getVideoWidth();
    }

    public void setCoverCallback(CoverListener callback) {
        this.coverCallback = callback;
    }

    public void setDataSource(FileDescriptor fd) {
        try {
            mediaPlayer.player.setDataSource(fd);
            // The state goes to IDLE only from NONE, RESETED, RELEASED or ERROR; from any other
            // state the source is still passed to the player but the state is left as it was.
            if (mediaPlayer.isResettable()) {
                mediaPlayer.state = VideoPlayer.PlayerState.IDLE;
            }
        } catch (Exception e) {
            mediaPlayer.notifyError(e);
        }
    }

    public void setDataSource(String path) {
        try {
            mediaPlayer.player.setDataSource(path);
            if (mediaPlayer.isResettable()) {
                mediaPlayer.state = VideoPlayer.PlayerState.IDLE;
            }
        } catch (Exception e) {
            mediaPlayer.notifyError(e);
        }
    }

    public void setDataSource(Uri uri) {
        Context context = getContext();
        try {
            // The view's Context is used to resolve the Uri.
            mediaPlayer.player.setDataSource(context, uri);
            if (mediaPlayer.isResettable()) {
                mediaPlayer.state = VideoPlayer.PlayerState.IDLE;
            }
        } catch (Exception e) {
            mediaPlayer.notifyError(e);
        }
    }

    /**
     * 设置播放完成后的行为
     *
     * @param looping 是否循环播放
     */
    public void setLooping(boolean looping) {
        mediaPlayer.player.setLooping(looping);
    }

    /**
     * 设置静音
     *
     * @param mute 是否静音
     */
    public void setMute(boolean mute) {
        // Both channels get the same value: 0 silences, 1 is full volume, so unmuting always
        // restores full volume rather than any earlier level.
        float volume = mute ? 0.0F : 1.0F;
        mediaPlayer.player.setVolume(volume, volume);
        for (PlayerListener listener : mediaPlayer.playerListeners) {
            listener.onMuteChanged(mute);
        }
    }

    /**
     * 窗口大小
     */
    public void setRendererSize(@NonNull VideoSize2 size) {
        // Stores the size and passes it to the render view; the layout params set in initView are
        // not changed here.
        rendererWidth = size.width;
        rendererHeight = size.height;
        renderView.setVideoSize(rendererWidth, rendererHeight);
    }
    
    /**
     * 设置在播放过程中屏幕保持亮屏
     *
     * @param screenOn 是否保持亮屏
     */
    public void setScreenOnWhilePlaying(boolean screenOn) {
        mediaPlayer.player.setScreenOnWhilePlaying(screenOn);
    }

    /**
     * 设置prepare后自动播放
     *
     * @param startOnPrepared 是否自动开始播放视频
     */
    public void setStartOnPrepared(boolean startOnPrepared) {
        // Writes the player option start-on-prepared as 1 or 0.
        mediaPlayer.player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", startOnPrepared ? 1 : 0);
    }

    /**
     * 设置视频播放需显示的控制UI
     */
    public void setVideoController(BaseVideoController controller) {
        // The previous controller leaves both the view tree and the player's listeners before the
        // new one is taken; passing null only removes it.
        if (videoController != null) {
            mediaPlayer.playerListeners.remove(videoController);
            removeView(videoController);
        }
        videoController = controller;
        if (controller != null) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            videoController.setLayoutParams(lp);
            addView(videoController);
            // Links the controller to the current mediaPlayer only; a later release() replaces
            // that player without linking again.
            controller.videoView = mediaPlayer;
            // The contains check keeps the controller in the listener list at most once.
            if (!mediaPlayer.playerListeners.contains(controller)) {
                mediaPlayer.playerListeners.add(controller);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (videoController != null) {
            videoController.setVisibility(visibility);
        }
        renderView.getView().setVisibility(visibility);
        // The cover is shown only when becoming VISIBLE before the first frame; INVISIBLE or GONE,
        // or VISIBLE after rendering has started, all hide it.
        if (coverShown && visibility == View.VISIBLE) {
            if (coverCallback != null) {
                coverCallback.onCoverVisibilityChanged(true);
            }
        } else if (coverCallback != null) {
            coverCallback.onCoverVisibilityChanged(false);
        }
    }

    public final void initPlayer() {
        // Each call makes a new VideoPlayer in NONE state carrying only these internal prepare and
        // info listeners; it does not release the previous player.
        mediaPlayer = new VideoPlayer();
        // mediacodec set to 0, so hardware MediaCodec decoding is not requested.
        mediaPlayer.player.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        mediaPlayer.addOnPrepareListener(new MultiCallbackHandler(this));
        mediaPlayer.addOnInfoListener(new InfoListener());
    }

    /**
     * Gets true when a cover should be shown over the video and false when frames are being
     * displayed.
     */
    public interface CoverListener {
        void onCoverVisibilityChanged(boolean visible);
    }

    public class SurfaceCallback implements RenderView.RenderCallback {
        @Override
        public void onSurfaceAvailable(@NonNull RenderView.RenderTarget se, int width, int height) {
            surface = se;
            if (needsSurfaceAttach) {
                needsSurfaceAttach = false;
                // Binds only on the first surface; if that surface is destroyed and another
                // arrives, the new one is stored in surface but bindPlayer is not called.
                se.bindPlayer(mediaPlayer);
            }
            for (RenderView.RenderCallback observer : renderListeners) {
                observer.onSurfaceAvailable(se, width, height);
            }
        }

        @Override
        public void onSurfaceChanged(@NonNull RenderView.RenderTarget se, int format, int width, int height) {
            surface = se;
            for (RenderView.RenderCallback observer : renderListeners) {
                observer.onSurfaceChanged(se, format, width, height);
            }
        }

        @Override
        public void onSurfaceDestroyed(@NonNull RenderView.RenderTarget se) {
            // stop and release run before renderListeners hear of the loss, so those listeners
            // already see the new player in NONE state.
            surface = null;
            if (coverCallback != null) {
                coverCallback.onCoverVisibilityChanged(true);
            }
            coverShown = true;
            stop();
            release();
            for (RenderView.RenderCallback observer : renderListeners) {
                observer.onSurfaceDestroyed(se);
            }
        }
    }

    /**
     * Handles only the first-frame event and returns false for every other info code.
     */
    public class InfoListener implements IMediaPlayer.OnInfoListener {

        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            boolean handled = false;
            // On rendering start the cover is hidden, the render view shown and any queued seek
            // applied; for example, a pendingSeekPosition of 5000 calls seekTo(5000) and is reset
            // to 0, though seekTo acts only if the state counts as active.
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                coverShown = false;
                renderView.getView().setVisibility(VISIBLE);
                if (coverCallback != null) {
                    coverCallback.onCoverVisibilityChanged(false);
                }
                if (pendingSeekPosition != 0) {
                    mediaPlayer.seekTo(pendingSeekPosition);
                    pendingSeekPosition = 0;
                }
                handled = true;
            }
            return handled;
        }
    }
}
