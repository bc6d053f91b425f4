/*
 * Seek bar abstraction whose added listeners hear progress changes, flagged when user-made, and
 * the start and end of scrubbing.
 */
package com.selrevik.video.module.video.timebar;

public interface TimeBar {
  void addListener(TimeBarListener listener);
  void removeListener(TimeBarListener listener);
  
  interface TimeBarListener {
    void onProgressChanged(TimeBar seekBar, long progress, boolean fromUser);
    void onScrubStart(TimeBar seekBar, long scrubPosition);
    void onScrubStop(TimeBar seekBar, long scrubPosition);
  }
}
