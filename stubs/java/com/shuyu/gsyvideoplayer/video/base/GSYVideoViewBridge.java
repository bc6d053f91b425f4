// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge
// (GSYVideoPlayer, not served here): what a video view asks of the shared player manager.
package com.shuyu.gsyvideoplayer.video.base;

import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;
import java.util.Map;

public interface GSYVideoViewBridge {
    IPlayerManager getPlayer();

    GSYMediaPlayerListener listener();

    GSYMediaPlayerListener lastListener();

    void setListener(GSYMediaPlayerListener listener);

    void setLastListener(GSYMediaPlayerListener lastListener);

    String getPlayTag();

    void setPlayTag(String playTag);

    int getPlayPosition();

    void setPlayPosition(int playPosition);

    void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension);

    void releaseMediaPlayer();

    void setDisplay(Surface holder);

    void releaseSurface(Surface surface);

    void setSpeed(float speed, boolean soundTouch);

    void setSpeedPlaying(float speed, boolean soundTouch);

    int getBufferedPercentage();

    void start();

    void stop();

    void pause();

    int getVideoWidth();

    int getVideoHeight();

    boolean isPlaying();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    int getCurrentVideoWidth();

    int getCurrentVideoHeight();
}
