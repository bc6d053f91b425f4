// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.BasePlayerManager (GSYVideoPlayer,
// not served here): the shared base of the player managers.
package com.shuyu.gsyvideoplayer.player;

public abstract class BasePlayerManager implements IPlayerManager {
}
