/*
 * Wraps ExoPlayer's LeastRecentlyUsedCacheEvictor with a byte limit and forwards each cache
 * callback to it. The calls that can trigger eviction (file start, span added, span touched) catch
 * runtime exceptions and log them, so a failed eviction leaves the cache above its limit instead
 * of aborting the read or write in progress. onSpanRemoved is passed through without a catch.
 */
package com.selrevik.video.util.video;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.tencent.mars.xlog.Log;

/**
 * ExoPlayer's least-recently-used evictor whose eviction never throws into the writer: a span
 * that can't be removed is logged and skipped.
 */
public class SafeLeastRecentlyUsedCacheEvictor implements CacheEvictor {
    private final LeastRecentlyUsedCacheEvictor evictor;

    public SafeLeastRecentlyUsedCacheEvictor(long maxBytes) {
        this.evictor = new LeastRecentlyUsedCacheEvictor(maxBytes);
    }

    @Override
    public boolean requiresCacheSpanTouches() {
        return evictor.requiresCacheSpanTouches();
    }

    @Override
    public void onCacheInitialized() {
        evictor.onCacheInitialized();
    }

    @Override
    public void onStartFile(Cache cache, String key, long position, long length) {
        try {
            // On failure the cache can stay above maxBytes until a later call evicts enough.
            evictor.onStartFile(cache, key, position, length);
        } catch (RuntimeException e) {
            Log.e("SafeLRUCacheEvictor", "evict failed: " + e);
        }
    }

    @Override
    public void onSpanAdded(Cache cache, CacheSpan span) {
        try {
            evictor.onSpanAdded(cache, span);
        } catch (RuntimeException e) {
            Log.e("SafeLRUCacheEvictor", "evict failed: " + e);
        }
    }

    @Override
    public void onSpanRemoved(Cache cache, CacheSpan span) {
        evictor.onSpanRemoved(cache, span);
    }

    @Override
    public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        try {
            // A touch swaps the old span for the new one in the evictor's recency order, and that
            // can evict other spans.
            evictor.onSpanTouched(cache, oldSpan, newSpan);
        } catch (RuntimeException e) {
            Log.e("SafeLRUCacheEvictor", "evict failed: " + e);
        }
    }
}
