// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYStateUiListener (GSYVideoPlayer, not served here):
// told each new player state (GSYVideoView.CURRENT_STATE_*).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYStateUiListener {
    void onStateChanged(int state);
}
