/*
 * Supplies process-wide ExoPlayer components: an HTTP data source factory, a size-bounded play
 * cache with a caching data source factory over it, a download cache spread over one or more
 * directories, a shared database provider and an event logger factory. Components are built on
 * first request and kept in static fields, so later callers share one instance. Directory lists,
 * the play cache size and the database provider are read only when the matching object is first
 * built, so their setters must run before that to take effect.
 */
package com.selrevik.video.util.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;
import com.selrevik.framework.util.FileUtils;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;

@SuppressWarnings("WeakerAccess")
public class ExoComponentProvider {

    /**
     * Used as the log tag and as the application name passed to Util.getUserAgent.
     */
    private static final String TAG = "ExoComponentProvider";

    public static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";
    /**
     * Subfolder of the play cache directory that holds the play SimpleCache.
     */
    private static final String LIVE_CONTENT_DIRECTORY = "live-cache";
    // 200G
    private static final long DEFAULT_DOWNLOAD_MAX_SIZE = 214748364800L;
    // 1G
    private static final long DEFAULT_PLAY_MAX_SIZE = 1073741824L;

    // 1G
    public static long playCacheSize = 1L << 30;

    /**
     * Shared by the play and download caches; replace it through setDatabaseProvider before either
     * cache is built.
     */
    private static DatabaseProvider sDatabaseProvider;

    /**
     * Holds the "downloads" subfolder of the first directory given to setDownloadDirectory, so it
     * matches the folders the download cache is built from.
     */
    private static File currentDownloadDirectory;
    /**
     * Parent directories of the download cache; if still empty on first use, getDownloadCache adds
     * a default one.
     */
    private static List<File> sDownloadDirectories = new ArrayList<>();

    private static File playCacheDirectory;

    /**
     * Zero or negative values make buildHttpDataSourceFactory use 8000 ms instead.
     */
    private static int sHttpConnectTimeout = -1;
    private static int sHttpReadTimeout = -1;
    private static Cache sDownloadCache;

    @SuppressWarnings("all")
    private static HttpDataSource.Factory sHttpDataSourceFactory;
    /**
     * Built from the download cache and dropped together with it in release, so the next request
     * rebuilds it.
     */
    private static DataSource.Factory sReadOnlyDataSourceFactory;
    /**
     * Stays null while the play cache folder is locked, and the next call tries again.
     */
    private static DataSource.Factory dataSourceFactory;

    private static ExoEventLoggerFactory sLoggerFactory;
    private static Cache playCache;

    /**
     * If release throws, the exception is printed and both fields keep their old values; on
     * success the next getter call opens a new download cache.
     */
    public void release() {
        if (sDownloadCache != null) {
            try {
                sDownloadCache.release();
                sDownloadCache = null;
                sReadOnlyDataSourceFactory = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns true for an empty url and false when the key is empty or no span is cached;
     * otherwise it sums the cached bytes of every span and compares them with the stored "exo_len"
     * length, so spans of 400 and 600 bytes against a length of 1000 give true. With no stored
     * length the default -1 makes any cached span count as complete.
     */
    public static boolean resolveCacheState(Cache cache, String url) {
        if (TextUtils.isEmpty(url)) return true;
        String cacheKey = ExoComponentProvider.buildCacheKey(url);
        if (TextUtils.isEmpty(cacheKey)) return false;
        long totalCacheSize = 0L;
        NavigableSet<CacheSpan> cachedSpans = cache.getCachedSpans(cacheKey);
        if (cachedSpans.size() == 0) {
            return false;
        }

        final long parsedContentLength = cache.getContentMetadata(cacheKey).get("exo_len", -1L);
        for (CacheSpan span : cachedSpans) {
            totalCacheSize += cache.getCachedLength(cacheKey, span.position, span.length);
        }
        return totalCacheSize >= parsedContentLength;
    }

    /**
     * The null write sink makes the source read-only, so data fetched upstream is not stored, and
     * FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache after a cache error; keys come from the same
     * factory as buildCacheKey.
     */
    public static CacheDataSource.Factory buildReadOnlyCacheDataSource(DataSource.Factory upstreamFactory, Cache cache) {
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setCacheKeyFactory(ExoCacheKeyFactory.get())
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    /**
     * Uses the key factory the data sources use, so the keys computed here match those stored in
     * the caches.
     */
    public static String buildCacheKey(String uriString) {
        return ExoCacheKeyFactory.get().buildCacheKey(new DataSpec(Uri.parse(uriString)));
    }

    /**
     * Returns a {@link HttpDataSource.Factory}.
     */
    public static HttpDataSource.Factory buildHttpDataSourceFactory(Context context) {
        String userAgent = Util.getUserAgent(context, TAG);
        // An unset value of -1 becomes 8000 ms here.
        int connectTimeout = sHttpConnectTimeout <= 0 ? 8000 : sHttpConnectTimeout;
        int readTimeout = sHttpReadTimeout <= 0 ? 8000 : sHttpReadTimeout;
        final CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        // Replaces the JVM-wide default cookie handler on every call; the policy accepts cookies
        // only from the server that set them.
        CookieHandler.setDefault(manager);
        return new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(connectTimeout)
                .setReadTimeoutMs(readTimeout)
                .setUserAgent(userAgent)
                .setTransferListener(new DefaultBandwidthMeter.Builder(context).build());
    }

    /**
     * Synchronized so concurrent first calls still create a single provider.
     */
    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (sDatabaseProvider == null) {
            sDatabaseProvider = new ExoDatabaseProvider(context);
        }
        return sDatabaseProvider;
    }

    /**
     * Returns a read-only cache data source factory.
     *
     * @param context The context.
     * @return A read-only cache data source factory.
     */
    @Nullable
    @SuppressWarnings("unused")
    public static synchronized DataSource.Factory getReadOnlyDataSourceFactory(Context context) {
        if (sReadOnlyDataSourceFactory == null) {
            // The factory is kept in a static field, so the application context is used rather
            // than the caller's.
            context = context.getApplicationContext();
            Cache cache = getDownloadCache(context);
            // When the download cache cannot be opened the field stays null and a later call
            // retries.
            if (cache != null) {
                sReadOnlyDataSourceFactory = buildReadOnlyCacheDataSource(null, cache);
            }
        }
        return sReadOnlyDataSourceFactory;
    }

    @Nullable
    public static DataSource.Factory getDataSourceFactoryCache(Context context) {
        if (dataSourceFactory == null) {
            Cache cache = getPlayCache(context);
            if (cache != null) {
                HttpDataSource.Factory upstreamFactory = buildHttpDataSourceFactory(context);
                TransferListener transferListener = new DefaultBandwidthMeter.Builder(context).build();

                // DefaultDataSourceFactory serves local URIs itself and hands network URIs to the
                // HTTP factory, and the cache sits in front of both.
                DefaultDataSourceFactory defaultDataSourceFactory = new DefaultDataSourceFactory(context, transferListener, upstreamFactory);
                // No write sink factory is set, so the default sink stores fetched data in the
                // play cache, unlike the read-only download source.
                dataSourceFactory = new CacheDataSource.Factory()
                        .setCache(cache)
                        .setCacheKeyFactory(ExoCacheKeyFactory.get())
                        .setUpstreamDataSourceFactory(defaultDataSourceFactory)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            }
        }

        return dataSourceFactory;
    }

    /**
     * Returns a {@link HttpDataSource.Factory}.
     */
    public static synchronized HttpDataSource.Factory getHttpDataSourceFactory(Context context) {
        if (sHttpDataSourceFactory == null) {
            // Built with the application context because the result outlives the caller.
            sHttpDataSourceFactory = buildHttpDataSourceFactory(context.getApplicationContext());
        }
        return sHttpDataSourceFactory;
    }

    /**
     * Removes the entries of one URL, or of every key when url is empty; any failure is printed
     * rather than thrown.
     */
    public static void clearDownloadCache(@NonNull Context context, @Nullable String url) {
        try {
            Cache cache = ExoComponentProvider.getDownloadCache(context);
            if (cache == null) return;
            if (!TextUtils.isEmpty(url)) {
                removeCache(cache, url);
            } else {
                Set<String> keys = cache.getKeys();
                for (String key : keys) {
                    removeCache(cache, key);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes each cached span of the URL's key; a span that fails to be removed does not stop the
     * others.
     */
    private static void removeCache(Cache cache, String url) {
        String cacheKey = buildCacheKey(url);
        Set<CacheSpan> cachedSpans = cache.getCachedSpans(cacheKey);
        for (CacheSpan span : cachedSpans) {
            try {
                cache.removeSpan(span);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same clearing rules as clearDownloadCache, but a failure is logged with the url.
     */
    public static void clearPlayCache(@NonNull Context context, @Nullable String url) {
        try {
            Cache cache = ExoComponentProvider.getPlayCache(context);
            if (cache == null) return;
            if (!TextUtils.isEmpty(url)) {
                removeCache(cache, url);
            } else {
                Set<String> keys = cache.getKeys();
                for (String key : keys) {
                    removeCache(cache, key);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "remove play cache failed : " + url);
        }
    }

    @Nullable
    public static synchronized Cache getPlayCache(Context context) {
        if (playCache == null) {
            File f = new File(getPlayCacheDirectory(context), LIVE_CONTENT_DIRECTORY);
            // A folder already locked by another SimpleCache yields null without storing anything,
            // so a later call can retry.
            if (SimpleCache.isCacheFolderLocked(f)) {
                return null;
            } else {
                playCache = new SimpleCache(f, new SafeLeastRecentlyUsedCacheEvictor(playCacheSize), getDatabaseProvider(context));
            }

        }
        return playCache;
    }

    /**
     * Prefers app-specific external storage and falls back to internal storage when
     * getExternalFilesDir returns null; the choice is kept for the rest of the process.
     */
    public static synchronized File getPlayCacheDirectory(Context context) {
        if (playCacheDirectory == null) {
            playCacheDirectory = context.getExternalFilesDir(null);
            if (playCacheDirectory == null) {
                playCacheDirectory = context.getFilesDir();
            }
        }
        return playCacheDirectory;
    }

    public static void setCurrentDownloadDirectory(File directory) {
        // Stores the "downloads" subfolder so it compares equal to the folders built in
        // getDownloadCache.
        ExoComponentProvider.currentDownloadDirectory = new File(directory, DOWNLOAD_CONTENT_DIRECTORY);
    }

    @Nullable
    public static synchronized Cache getDownloadCache(Context context) {
        if (sDownloadCache == null) {
            // Default parent follows the same external-then-internal rule as the play cache
            // directory.
            if (sDownloadDirectories.isEmpty()) {
                File downloadDirectory = context.getExternalFilesDir(null);
                if (downloadDirectory == null) {
                    downloadDirectory = context.getFilesDir();
                }
                sDownloadDirectories.add(downloadDirectory);
            }
            List<File> files = new ArrayList<>();
            // Starts true and is ANDed per folder, so it stays true only when every folder is
            // locked; with two folders of which one is locked it becomes false and the cache is
            // built.
            boolean isLock = true;
            for (File dir : sDownloadDirectories) {
                File downloadCacheDirectory = new File(dir, DOWNLOAD_CONTENT_DIRECTORY);
                files.add(downloadCacheDirectory);
                isLock &= SimpleCache.isCacheFolderLocked(downloadCacheDirectory);
            }
            if (!isLock) {
                // The current download directory is ordered first.
                sDownloadCache = new CascadeCache(files, new SafeLeastRecentlyUsedCacheEvictor(DEFAULT_DOWNLOAD_MAX_SIZE), ExoComponentProvider.getDatabaseProvider(context),
                        (o1, o2) -> {
                            // Returns -1 when the first entry's folder is the current one, 1 when
                            // the second's is, and 0 otherwise, including when the file comparison
                            // throws.
                            try {
                                if (FileUtils.isSameFile(o1.getFirst(), ExoComponentProvider.currentDownloadDirectory)) {
                                    return -1;
                                } else if (FileUtils.isSameFile(o2.getFirst(), ExoComponentProvider.currentDownloadDirectory)) {
                                    return 1;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return 0;
                        });
            }
        }
        return sDownloadCache;
    }

    @SuppressWarnings("all")
    public static List<File> getDownloadDirectories() {
        // Returns the live list, so callers' changes affect the next download cache build.
        return sDownloadDirectories;
    }

    /**
     * Rejects an empty list and makes the first directory current; an already-built download cache
     * keeps its folders until release drops it.
     */
    public static void setDownloadDirectory(List<File> files) {
        if (!(files.size() > 0)) {
            throw new IllegalArgumentException();
        }
        sDownloadDirectories.clear();
        sDownloadDirectories.addAll(files);

        setCurrentDownloadDirectory(files.get(0));
    }

    public static synchronized ExoEventLoggerFactory getLoggerFactory() {
        if (sLoggerFactory == null) {
            // Default factory creates a DefaultPlayerEventLogger for each track selector.
            sLoggerFactory = ExoComponentProvider::createEventLogger;
        }
        return sLoggerFactory;
    }

    public static void setLoggerFactory(ExoEventLoggerFactory factory) {
        // Passing null makes the next getLoggerFactory call install the default again.
        sLoggerFactory = factory;
    }

    public static ExoEventLogger createEventLogger(MappingTrackSelector mappingTrackSelector) {
        return new DefaultPlayerEventLogger(mappingTrackSelector);
    }

    /**
     * Takes effect only for caches created after this call, since each cache receives the provider
     * when it is built.
     */
    public static void setDatabaseProvider(DatabaseProvider sDatabaseProvider) {
        ExoComponentProvider.sDatabaseProvider = sDatabaseProvider;
    }
}
