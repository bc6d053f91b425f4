// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.cache.ICacheManager (GSYVideoPlayer, not
// served here): the cache side of a player manager.
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface ICacheManager {
    /** Points the player at the (cached) source of url. */
    void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String url, Map<String, String> header, File cachePath);

    void clearCache(Context context, File cachePath, String url);

    void release();

    boolean hadCached();

    boolean cachePreview(Context context, File cacheDir, String url);
}
