// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2, not served here): an
// IMediaPlayer over the served ExoPlayer 2. Subclasses may build the player themselves by
// overriding prepareAsyncInternal() and filling the m* fields.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.video.VideoSize;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Adapts ExoPlayer 2 to IMediaPlayer. setDataSource builds the MediaSource up front, and
 * prepareAsync posts the ExoPlayer's construction to a looper. Settings made before that (surface,
 * speed, looping and seek parameters) are kept in fields and applied once the player exists.
 * ExoPlayer's state, seek, loading, first-frame, size and error events are relayed to the one
 * listener registered for each IMediaPlayer callback.
 */
public class IjkExo2MediaPlayer implements IMediaPlayer, Player.Listener, AnalyticsListener {
    protected Context mAppContext;
    protected ExoPlayer mInternalPlayer;
    protected DefaultRenderersFactory mRendererFactory;
    protected LoadControl mLoadControl;
    protected MappingTrackSelector mTrackSelector;
    protected MediaSource mMediaSource;
    protected PlaybackParameters mSpeedPlaybackParameters;
    protected Surface mSurface;
    protected String mDataSource;
    protected Map<String, String> mHeaders;
    protected File mCacheDir;
    protected boolean isPreparing = true;
    protected boolean isBuffering = false;
    protected boolean isLooping = false;
    protected boolean isCache = false;
    protected int mVideoWidth;
    protected int mVideoHeight;
    protected SeekParameters mSeekParameter;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    public IjkExo2MediaPlayer(Context context) {
        mAppContext = context.getApplicationContext();
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        mDataSource = uri.toString();
        mHeaders = headers;
        mMediaSource = ExoSourceManager.newInstance(context, headers)
                .getMediaSource(mDataSource, false, isCache, isLooping, mCacheDir);
    }

    public void setCache(boolean cache) {
        isCache = cache;
    }

    public void setCacheDir(File cacheDir) {
        mCacheDir = cacheDir;
    }

    @Override
    public String getDataSource() {
        return mDataSource;
    }

    @Override
    public void prepareAsync() {
        if (mInternalPlayer != null) throw new IllegalStateException("can't prepare a prepared player");
        prepareAsyncInternal();
    }

    /** Builds the ExoPlayer on the calling thread's looper (the main one when it has none). */
    protected void prepareAsyncInternal() {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> {
            if (mTrackSelector == null) mTrackSelector = new DefaultTrackSelector(mAppContext);
            if (mRendererFactory == null) mRendererFactory = new DefaultRenderersFactory(mAppContext);
            if (mLoadControl == null) mLoadControl = new DefaultLoadControl();
            ExoPlayer player = new ExoPlayer.Builder(mAppContext, mRendererFactory)
                    .setLooper(looper).setTrackSelector(mTrackSelector).setLoadControl(mLoadControl).build();
            mInternalPlayer = player;
            player.addListener(this);
            player.addAnalyticsListener(this);
            if (mSpeedPlaybackParameters != null) player.setPlaybackParameters(mSpeedPlaybackParameters);
            if (isLooping) player.setRepeatMode(Player.REPEAT_MODE_ALL);
            if (mSurface != null) player.setVideoSurface(mSurface);
            if (mSeekParameter != null) player.setSeekParameters(mSeekParameter);
            player.setMediaSource(mMediaSource);
            player.prepare();
            player.setPlayWhenReady(false);
        });
    }

    @Override
    public void start() {
        if (mInternalPlayer != null) mInternalPlayer.setPlayWhenReady(true);
    }

    @Override
    public void stop() {
        if (mInternalPlayer != null) mInternalPlayer.release();
    }

    @Override
    public void pause() {
        if (mInternalPlayer != null) mInternalPlayer.setPlayWhenReady(false);
    }

    @Override
    public void seekTo(long msec) {
        if (mInternalPlayer != null) mInternalPlayer.seekTo(msec);
    }

    @Override
    public long getCurrentPosition() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mInternalPlayer == null ? 0 : Math.max(0, mInternalPlayer.getDuration());
    }

    @Override
    public boolean isPlaying() {
        if (mInternalPlayer == null) return false;
        int state = mInternalPlayer.getPlaybackState();
        return (state == Player.STATE_BUFFERING || state == Player.STATE_READY) && mInternalPlayer.getPlayWhenReady();
    }

    @Override
    public int getVideoWidth() {
        return mVideoWidth;
    }

    @Override
    public int getVideoHeight() {
        return mVideoHeight;
    }

    @Override
    public void setSurface(Surface surface) {
        mSurface = surface;
        if (mInternalPlayer != null) mInternalPlayer.setVideoSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mInternalPlayer != null) mInternalPlayer.setVolume((leftVolume + rightVolume) / 2);
    }

    @Override
    public void setLooping(boolean looping) {
        isLooping = looping;
        if (mInternalPlayer != null) mInternalPlayer.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
    }

    @Override
    public boolean isLooping() {
        return isLooping;
    }

    public void setSpeed(float speed, float pitch) {
        mSpeedPlaybackParameters = new PlaybackParameters(speed, pitch);
        if (mInternalPlayer != null) mInternalPlayer.setPlaybackParameters(mSpeedPlaybackParameters);
    }

    /** How seeks snap (e.g. to the next key frame). */
    public void setSeekParameter(SeekParameters seekParameters) {
        mSeekParameter = seekParameters;
        if (mInternalPlayer != null) mInternalPlayer.setSeekParameters(seekParameters);
    }

    public int getBufferedPercentage() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getBufferedPercentage();
    }

    public float getSpeed() {
        return mInternalPlayer == null ? 1f : mInternalPlayer.getPlaybackParameters().speed;
    }

    @Override
    public void release() {
        if (mInternalPlayer != null) {
            mInternalPlayer.removeListener(this);
            mInternalPlayer.removeAnalyticsListener(this);
            mInternalPlayer.release();
            mInternalPlayer = null;
        }
        mSurface = null;
        mDataSource = null;
        mVideoWidth = 0;
        mVideoHeight = 0;
    }

    @Override
    public void reset() {
        release();
        isPreparing = true;
        isBuffering = false;
    }

    // ---- ExoPlayer events mapped onto IMediaPlayer callbacks ----

    @Override
    public void onPlaybackStateChanged(int state) {
        if (isPreparing && state == Player.STATE_READY) {
            isPreparing = false;
            if (onPreparedListener != null) onPreparedListener.onPrepared(this);
        }
        // as GSY's engine: buffering is reported once prepared, not while preparing
        if (state == Player.STATE_BUFFERING && !isBuffering && !isPreparing) {
            isBuffering = true;
            notifyOnInfo(MEDIA_INFO_BUFFERING_START, 0);
        } else if (state != Player.STATE_BUFFERING && isBuffering) {
            isBuffering = false;
            notifyOnInfo(MEDIA_INFO_BUFFERING_END, 0);
        }
        if (state == Player.STATE_ENDED && onCompletionListener != null) onCompletionListener.onCompletion(this);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        if (reason == Player.DISCONTINUITY_REASON_SEEK && onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(this);
        }
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (mInternalPlayer != null && onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(this, mInternalPlayer.getBufferedPercentage());
        }
    }

    @Override
    public void onRenderedFirstFrame() {
        notifyOnInfo(MEDIA_INFO_VIDEO_RENDERING_START, 0);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        mVideoWidth = (int) (videoSize.width * videoSize.pixelWidthHeightRatio);
        mVideoHeight = videoSize.height;
        if (onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, mVideoWidth, mVideoHeight, 1, 1);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        notifyOnError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_UNKNOWN);
    }

    protected final void notifyOnError(int what, int extra) {
        if (onErrorListener != null) onErrorListener.onError(this, what, extra);
    }

    protected final void notifyOnInfo(int what, int extra) {
        if (onInfoListener != null) onInfoListener.onInfo(this, what, extra);
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
