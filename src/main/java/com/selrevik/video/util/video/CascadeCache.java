/*
 * A Cache implementation that spreads over one SimpleCache per folder, skipping folders already
 * locked. It fails if no folder remains, and it sorts the caches with the comparator so that index
 * 0 is the preferred one. Operations on a single key go through cacheOf, which picks the first
 * cache in sorted order that holds the key, or the preferred cache for a new key. Queries over all
 * keys, spans and space merge every cache, removals go to every cache, and commitFile picks a
 * cache by the file's folder. release must be called to release each underlying SimpleCache.
 */
package com.selrevik.video.util.video;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheEvictor;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.ContentMetadata;
import com.google.android.exoplayer2.upstream.cache.ContentMetadataMutations;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

import kotlin.Pair;

/**
 * One cache over a SimpleCache per download folder (folders locked by another cache are
 * skipped). A key already held by a folder stays in it; a new key goes to the folder the
 * comparator orders first, the current download folder.
 */
public class CascadeCache implements Cache {
    /**
     * Sorted once in the constructor; this order decides both the preferred cache and the order in
     * which cacheOf searches.
     */
    private final List<Pair<File, Cache>> caches = new ArrayList<>();

    public CascadeCache(List<File> folders, CacheEvictor evictor, DatabaseProvider databaseProvider,
                        Comparator<Pair<File, Cache>> comparator) {
        for (File folder : folders) {
            // A folder in use by another SimpleCache would make that constructor fail, so such
            // folders are left out rather than aborting the whole cache.
            if (SimpleCache.isCacheFolderLocked(folder)) continue;
            caches.add(new Pair<>(folder, new SimpleCache(folder, evictor, databaseProvider)));
        }
        // At least one cache is required, because several methods read caches.get(0)
        // unconditionally.
        if (caches.isEmpty()) throw new IllegalStateException("every cache folder is locked");
        // After the sort, caches.get(0) is whichever folder the comparator orders first.
        Collections.sort(caches, comparator);
    }

    /** The cache holding the key, else the preferred one. */
    private Cache cacheOf(String key) {
        // A linear scan that fetches each cache's key set on every call; for example, a key held
        // only by the second folder resolves to that folder's cache.
        for (Pair<File, Cache> pair : caches) {
            if (pair.getSecond().getKeys().contains(key)) return pair.getSecond();
        }
        // A key that no cache holds yet goes to the preferred cache.
        return caches.get(0).getSecond();
    }

    @Override
    public long getUid() {
        // Only the preferred cache's uid is reported.
        return caches.get(0).getSecond().getUid();
    }

    @Override
    public void release() {
        // Every underlying cache is released, after which none of them can be used.
        for (Pair<File, Cache> pair : caches) pair.getSecond().release();
    }

    @Override
    public NavigableSet<CacheSpan> addListener(String key, Listener listener) {
        // The listener is registered only with the cache that cacheOf picks at this moment, and
        // the spans returned come from that cache alone.
        return cacheOf(key).addListener(key, listener);
    }

    @Override
    public void removeListener(String key, Listener listener) {
        // The listener is removed from every cache, since nothing records which one it was added
        // to.
        for (Pair<File, Cache> pair : caches) pair.getSecond().removeListener(key, listener);
    }

    @Override
    public NavigableSet<CacheSpan> getCachedSpans(String key) {
        NavigableSet<CacheSpan> spans = new TreeSet<>();
        // Spans from all folders are merged into one sorted set.
        for (Pair<File, Cache> pair : caches) spans.addAll(pair.getSecond().getCachedSpans(key));
        return spans;
    }

    @Override
    public Set<String> getKeys() {
        // A HashSet keeps a key held by more than one folder only once.
        Set<String> keys = new HashSet<>();
        for (Pair<File, Cache> pair : caches) keys.addAll(pair.getSecond().getKeys());
        return keys;
    }

    @Override
    public long getCacheSpace() {
        long space = 0;
        // The total is the sum of bytes cached across all folders.
        for (Pair<File, Cache> pair : caches) space += pair.getSecond().getCacheSpace();
        return space;
    }

    @Override
    public CacheSpan startReadWrite(String key, long position, long length) throws InterruptedException, CacheException {
        // Any hole span locked here belongs to the chosen cache, and releaseHoleSpan finds that
        // cache again through the span's key.
        return cacheOf(key).startReadWrite(key, position, length);
    }

    @Override
    public CacheSpan startReadWriteNonBlocking(String key, long position, long length) throws CacheException {
        return cacheOf(key).startReadWriteNonBlocking(key, position, length);
    }

    @Override
    public File startFile(String key, long position, long length) throws CacheException {
        // The file is created inside the chosen cache's folder, and commitFile relies on that to
        // route it back.
        return cacheOf(key).startFile(key, position, length);
    }

    @Override
    public void commitFile(File file, long length) throws CacheException {
        // The file was started in the folder that contains it.
        String path = file.getAbsolutePath();
        for (Pair<File, Cache> pair : caches) {
            // The separator is appended so that a folder such as /a/cache does not match a file
            // under /a/cache2.
            if (path.startsWith(pair.getFirst().getAbsolutePath() + File.separator)) {
                pair.getSecond().commitFile(file, length);
                return;
            }
        }
        // If no folder prefix matches, the commit goes to the preferred cache.
        caches.get(0).getSecond().commitFile(file, length);
    }

    @Override
    public void releaseHoleSpan(CacheSpan holeSpan) {
        // The cache is chosen by the span's key, as it was in startReadWrite.
        cacheOf(holeSpan.key).releaseHoleSpan(holeSpan);
    }

    @Override
    public void removeResource(String key) {
        // The resource is removed from every folder, so no copy of the key remains anywhere.
        for (Pair<File, Cache> pair : caches) pair.getSecond().removeResource(key);
    }

    @Override
    public void removeSpan(CacheSpan span) {
        // A cache that does not hold the span ignores it.
        for (Pair<File, Cache> pair : caches) pair.getSecond().removeSpan(span);
    }

    @Override
    public boolean isCached(String key, long position, long length) {
        // Only the cache holding the key is consulted, or the preferred cache if none holds it.
        return cacheOf(key).isCached(key, position, length);
    }

    @Override
    public long getCachedLength(String key, long position, long length) {
        return cacheOf(key).getCachedLength(key, position, length);
    }

    @Override
    public long getCachedBytes(String key, long position, long length) {
        return cacheOf(key).getCachedBytes(key, position, length);
    }

    @Override
    public void applyContentMetadataMutations(String key, ContentMetadataMutations mutations) throws CacheException {
        // The mutations go to the cache holding the key, or to the preferred cache for a new key,
        // the same cache where getContentMetadata will read them.
        cacheOf(key).applyContentMetadataMutations(key, mutations);
    }

    @Override
    public ContentMetadata getContentMetadata(String key) {
        return cacheOf(key).getContentMetadata(key);
    }
}
