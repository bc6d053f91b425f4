package app.player;

import com.selrevik.video.module.video.VideoPlayer;

/** Releases a player off the main thread (IjkVideoView.release). */
public class ReleaseTask implements Runnable {
    private final VideoPlayer videoPlayer;

    public ReleaseTask(VideoPlayer videoPlayer) {
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void run() {
        videoPlayer.player.release();
    }
}
