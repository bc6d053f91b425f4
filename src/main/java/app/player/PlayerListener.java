package app.player;

/** Events of a VideoPlayer, sent to its controllers as IjkVideoView drives the player. */
public interface PlayerListener {
    void onPrepared();

    void onStarted();

    void onPlayingChanged(boolean isPlaying);

    void onPaused();

    void onSeeking();

    void onStopping();

    void onStopped();

    void onCompleted();

    void onReleased();

    void onProgressUpdated();

    void onMuteChanged(boolean mute);

    void onError();
}
