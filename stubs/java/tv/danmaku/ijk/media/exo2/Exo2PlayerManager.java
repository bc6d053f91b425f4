// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2, not served here): the
// player manager that plays through IjkExo2MediaPlayer over the served ExoPlayer 2.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.view.Surface;

import com.google.android.exoplayer2.SeekParameters;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.model.GSYModel;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.BasePlayerManager;

import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class Exo2PlayerManager extends BasePlayerManager {
    private IjkExo2MediaPlayer mediaPlayer;
    private Surface surface;
    private boolean needMute;

    @Override
    public IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    /** Creates the engine; subclasses may return their own IjkExo2MediaPlayer. */
    protected IjkExo2MediaPlayer createMediaPlayer(Context context) {
        return new IjkExo2MediaPlayer(context);
    }

    @Override
    public void initVideoPlayer(Context context, Message msg, List<VideoOptionModel> optionModelList, ICacheManager cacheManager) {
        GSYModel model = (GSYModel) msg.obj;
        mediaPlayer = createMediaPlayer(context);
        mediaPlayer.setLooping(model.isLooping());
        try {
            if (model.isCache() && cacheManager != null) {
                cacheManager.doCacheLogic(context, mediaPlayer, model.getUrl(), model.getMapHeadData(), model.getCachePath());
            } else {
                mediaPlayer.setCache(model.isCache());
                mediaPlayer.setCacheDir(model.getCachePath());
                mediaPlayer.setDataSource(context, Uri.parse(model.getUrl()), model.getMapHeadData());
            }
        } catch (Exception e) {
            throw new IllegalStateException("can't set the data source " + model.getUrl(), e);
        }
        if (model.getSpeed() != 1f && model.getSpeed() > 0) mediaPlayer.setSpeed(model.getSpeed(), 1f);
        setNeedMute(needMute);
    }

    @Override
    public void showDisplay(Message msg) {
        if (mediaPlayer == null) return;
        surface = (Surface) msg.obj;
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        if (mediaPlayer != null && speed > 0) mediaPlayer.setSpeed(speed, 1f);
    }

    @Override
    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        if (mediaPlayer != null) mediaPlayer.setVolume(left, right);
    }

    @Override
    public void releaseSurface() {
        if (surface != null) surface = null;
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
            mediaPlayer.release();
            mediaPlayer = null;
        }
        surface = null;
    }

    @Override
    public int getBufferedPercentage() {
        return mediaPlayer == null ? 0 : mediaPlayer.getBufferedPercentage();
    }

    @Override
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        setSpeed(speed, soundTouch);
    }

    @Override
    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    @Override
    public void stop() {
        if (mediaPlayer != null) mediaPlayer.stop();
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    public int getVideoWidth() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return mediaPlayer == null ? 0 : mediaPlayer.getVideoHeight();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) mediaPlayer.seekTo(time);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    /** How seeks snap, e.g. SeekParameters.NEXT_SYNC for key frames. */
    public void setSeekParameter(SeekParameters seekParameters) {
        if (mediaPlayer != null) mediaPlayer.setSeekParameter(seekParameters);
    }
}
