// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.player.PlayerFactory (GSYVideoPlayer, not
// served here): the player manager class the next preparation uses (ExoPlayer by default).
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PlayerFactory {
    private static Class<? extends IPlayerManager> sPlayerManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayerManager = playManager;
    }

    /** A new instance of the set class. */
    public static IPlayerManager getPlayManager() {
        Class<? extends IPlayerManager> cls = sPlayerManager != null ? sPlayerManager : Exo2PlayerManager.class;
        try {
            return cls.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create " + cls, e);
        }
    }
}
