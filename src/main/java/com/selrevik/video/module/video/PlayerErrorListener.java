/*
 * Callback for player failures, given the state at the time of the error.
 */
package com.selrevik.video.module.video;

public interface PlayerErrorListener {
    void onError(VideoPlayer.PlayerState state, Exception e);
}
