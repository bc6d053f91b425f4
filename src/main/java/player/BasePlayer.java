/*
 * A base for Player2 implementations that holds one PlayerInitListener. initSuccess hands that
 * listener the result of getMediaPlayer() with the given PlaybackInfo, and does nothing while no
 * listener is set.
 */
package player;

import ha.PlaybackInfo;

public abstract class BasePlayer implements Player2 {
    public PlayerInitListener mPlayerInitSuccessListener;

    public PlayerInitListener getPlayerPreparedSuccessListener() {
        return mPlayerInitSuccessListener;
    }

    public void initSuccess(PlaybackInfo playbackInfo) {
        if (mPlayerInitSuccessListener != null) {
            mPlayerInitSuccessListener.onInitSuccess(getMediaPlayer(), playbackInfo);
        }
    }

    @Override
    public void setPlayerInitSuccessListener(PlayerInitListener playerInitListener) {
        mPlayerInitSuccessListener = playerInitListener;
    }
}
