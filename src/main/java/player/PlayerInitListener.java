/*
 * A callback that BasePlayer.initSuccess invokes with the media player and its PlaybackInfo.
 */
package player;

import ha.PlaybackInfo;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface PlayerInitListener {
    void onInitSuccess(IMediaPlayer player, PlaybackInfo playbackInfo);
}
