// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener (GSYVideoPlayer, not served here):
// told the playback progress about once a second.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress in percent, positions in ms. */
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
