// Stand-in for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2, not served here): the cache
// manager that lets IjkExo2MediaPlayer play a url through a cache directory.
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.net.Uri;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Hands a url to an IjkExo2MediaPlayer with caching on and the given directory; clearCache empties
 * that whole directory, and hadCached and cachePreview only check that the directory exists,
 * ignoring the url.
 */
public class ExoPlayerCacheManager implements ICacheManager {
    private boolean cached;

    @Override
    public void doCacheLogic(Context context, IMediaPlayer mediaPlayer, String url, Map<String, String> header, File cachePath) {
        if (!(mediaPlayer instanceof IjkExo2MediaPlayer)) {
            throw new UnsupportedOperationException("ExoPlayerCacheManager only supports IjkExo2MediaPlayer");
        }
        IjkExo2MediaPlayer player = (IjkExo2MediaPlayer) mediaPlayer;
        player.setCache(true);
        player.setCacheDir(cachePath);
        cached = cachePath != null && cachePath.isDirectory();
        try {
            player.setDataSource(context, Uri.parse(url), header);
        } catch (Exception e) {
            throw new IllegalStateException("can't set the data source " + url, e);
        }
    }

    /** Deletes the cache directory's files (the whole given directory's content). */
    @Override
    public void clearCache(Context context, File cachePath, String url) {
        if (cachePath == null || !cachePath.isDirectory()) return;
        File[] files = cachePath.listFiles();
        if (files == null) return;
        for (File f : files) deleteTree(f);
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    @Override
    public void release() {
    }

    @Override
    public boolean hadCached() {
        return cached;
    }

    @Override
    public boolean cachePreview(Context context, File cacheDir, String url) {
        return cacheDir != null && cacheDir.isDirectory();
    }
}
