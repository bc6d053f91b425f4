package com.selrevik.video.util.video;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;

/**
 * Keys cached media by the URL's "uk" query parameter (the key SeriesDownloader clears), so a
 * URL whose host or signature changes still finds its bytes; without it, by the spec's key or URL.
 */
public final class ExoCacheKeyFactory implements CacheKeyFactory {
    private static final ExoCacheKeyFactory INSTANCE = new ExoCacheKeyFactory();

    public static ExoCacheKeyFactory get() {
        return INSTANCE;
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        Uri uri = dataSpec.uri;
        String uk = uri.isHierarchical() ? uri.getQueryParameter("uk") : null;
        if (!TextUtils.isEmpty(uk)) return uk;
        if (dataSpec.key != null) return dataSpec.key;
        return uri.toString();
    }
}
