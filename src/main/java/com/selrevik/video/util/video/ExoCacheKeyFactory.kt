package com.selrevik.video.util.video

import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory

/**
 * Cache keys of media urls: the "uk" query parameter when present (the same media under changing
 * hosts or signatures), else the default key.
 */
object ExoCacheKeyFactory {
    private val factory = CacheKeyFactory { dataSpec ->
        val uk = dataSpec.uri.getQueryParameter("uk")
        if (uk.isNullOrEmpty()) CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec) else uk
    }

    @JvmStatic
    fun get(): CacheKeyFactory = factory
}
