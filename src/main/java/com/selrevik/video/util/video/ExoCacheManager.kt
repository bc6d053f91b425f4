package com.selrevik.video.util.video

import android.content.Context
import android.net.Uri
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.io.File

/**
 * GSY cache side over the app's Exo play cache: a cached source is played with the cache flag,
 * and the media source supplier then reads and fills the play cache.
 */
class ExoCacheManager : ICacheManager {
    private var cached = false

    override fun doCacheLogic(context: Context, mediaPlayer: IMediaPlayer, url: String, header: MutableMap<String, String>?, cachePath: File?) {
        val player = mediaPlayer as? IjkExo2MediaPlayer
            ?: throw UnsupportedOperationException("ExoCacheManager only supports IjkExo2MediaPlayer")
        player.setCache(true)
        player.setCacheDir(cachePath)
        cached = ExoComponentProvider.resolveCacheState(ExoComponentProvider.getPlayCache(context), url)
        player.setDataSource(context, Uri.parse(url), header)
    }

    override fun clearCache(context: Context, cachePath: File?, url: String?) {
        ExoComponentProvider.clearPlayCache(context, url)
    }

    override fun release() {
        cached = false
    }

    override fun hadCached(): Boolean = cached

    override fun cachePreview(context: Context, cacheDir: File?, url: String?): Boolean =
        url != null && ExoComponentProvider.resolveCacheState(ExoComponentProvider.getPlayCache(context), url)
}
