// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoBaseManager (GSYVideoPlayer, not
// served here): owns the one playing engine (from PlayerFactory/CacheFactory) and forwards its
// events, on the main thread, to the video view it currently plays for.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class GSYVideoBaseManager implements GSYVideoViewBridge, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnErrorListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnInfoListener {

    protected Context context;
    protected final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    protected GSYMediaPlayerListener listener;
    protected GSYMediaPlayerListener lastListener;
    protected List<VideoOptionModel> optionModelList = new ArrayList<>();
    protected IPlayerManager playerManager;
    protected ICacheManager cacheManager;
    protected String playTag = "";
    protected int playPosition = -22;
    protected int currentVideoWidth;
    protected int currentVideoHeight;
    protected int bufferPoint;
    protected boolean needMute;

    /**
     * This is empty in this stub, so no worker thread exists, whereas the library's init() starts
     * a HandlerThread that runs engine preparation and release.
     */
    protected void init() {
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public IPlayerManager getPlayer() {
        return playerManager;
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener;
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener;
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener;
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) playerManager.setNeedMute(needMute);
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    /** Drops the engine in use and prepares url on a new one. */
    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        if (url == null || url.isEmpty()) return;
        // Release, engine creation and prepareAsync all run on the calling thread here, whereas
        // the library posts this work to its worker handler.
        releasePlayer();
        currentVideoWidth = 0;
        currentVideoHeight = 0;
        bufferPoint = 0;
        playerManager = PlayerFactory.getPlayManager();
        cacheManager = CacheFactory.getCacheManager();
        Message msg = Message.obtain();
        msg.obj = new GSYModel(url, mapHeadData, loop, speed, cache, cachePath, overrideExtension);
        try {
            playerManager.initVideoPlayer(context, msg, optionModelList, cacheManager);
            playerManager.setNeedMute(needMute);
            IMediaPlayer mediaPlayer = playerManager.getMediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Debuger.printfLog("prepare failed: " + e);
            mainThreadHandler.post(() -> {
                if (listener != null) listener.onError(IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            });
        }
    }

    private void releasePlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        if (cacheManager != null) {
            cacheManager.release();
            cacheManager = null;
        }
    }

    @Override
    public void releaseMediaPlayer() {
        releasePlayer();
        bufferPoint = 0;
    }

    @Override
    public void setDisplay(Surface holder) {
        if (playerManager == null) return;
        Message msg = Message.obtain();
        msg.obj = holder;
        playerManager.showDisplay(msg);
    }

    @Override
    public void releaseSurface(Surface surface) {
        if (playerManager != null) playerManager.releaseSurface();
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        if (playerManager != null) playerManager.setSpeed(speed, soundTouch);
    }

    @Override
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        if (playerManager != null) playerManager.setSpeedPlaying(speed, soundTouch);
    }

    @Override
    public int getBufferedPercentage() {
        return playerManager == null ? 0 : playerManager.getBufferedPercentage();
    }

    @Override
    public void start() {
        if (playerManager != null) playerManager.start();
    }

    @Override
    public void stop() {
        if (playerManager != null) playerManager.stop();
    }

    @Override
    public void pause() {
        if (playerManager != null) playerManager.pause();
    }

    @Override
    public int getVideoWidth() {
        return playerManager == null ? 0 : playerManager.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return playerManager == null ? 0 : playerManager.getVideoHeight();
    }

    @Override
    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (playerManager != null) playerManager.seekTo(time);
    }

    @Override
    public long getCurrentPosition() {
        return playerManager == null ? 0 : playerManager.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return playerManager == null ? 0 : playerManager.getDuration();
    }

    @Override
    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    @Override
    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    /** Bytes received by this process so far (the engine's network speed is not tracked). */
    public long getNetSpeed() {
        // TrafficStats.getUidRxBytes gives a running total of bytes received since device boot, or
        // TrafficStats.UNSUPPORTED, so callers get a growing count, not the rate the library reads
        // from its engine.
        return TrafficStats.getUidRxBytes(android.os.Process.myUid());
    }

    // ---- engine events, passed to the current view on the main thread ----

    /** Runs r on a later turn of the main looper, so the view hears of an event (and may release the
     * engine) only once the engine has told all of its own listeners. */
    private void post(Runnable r) {
        mainThreadHandler.post(r);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        post(() -> {
            if (listener != null) listener.onPrepared();
        });
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        post(() -> {
            if (listener != null) listener.onAutoCompletion();
        });
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        post(() -> {
            if (listener != null && percent > bufferPoint) {
                bufferPoint = percent;
                listener.onBufferingUpdate(percent);
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        post(() -> {
            if (listener != null) listener.onSeekComplete();
        });
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        post(() -> {
            if (listener != null) listener.onError(what, extra);
        });
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {
        post(() -> {
            if (listener != null) listener.onInfo(what, extra);
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        currentVideoWidth = mp.getVideoWidth();
        currentVideoHeight = mp.getVideoHeight();
        post(() -> {
            if (listener != null) listener.onVideoSizeChanged();
        });
    }
}
