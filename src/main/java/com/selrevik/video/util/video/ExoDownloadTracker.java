/*
 * Mirrors the download manager's downloads in a concurrent map keyed by request id and forwards
 * each change and removal to its listeners. The constructor registers on the manager first and
 * then loads the stored download index, so the map also holds downloads from earlier runs. A
 * failed read is only logged and leaves the map with whatever had been loaded by then.
 * getDownloads returns the live map itself, so callers see later updates through it.
 */
package com.selrevik.video.util.video;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.tencent.mars.xlog.Log;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the download manager's downloads by request id (the episode's playIdCode) and passes
 * each change or removal on to its listeners.
 */
public class ExoDownloadTracker {

    public interface Listener {
        void onDownloadsChanged(Download download, Exception finalException);

        void onDownloadsRemoved(Download download);
    }

    private static final String TAG = "ExoDownloadTracker";

    private final Map<String, Download> downloads = new ConcurrentHashMap<>();
    /**
     * Copy-on-write lets a listener add or remove listeners while being notified without breaking
     * the loop.
     */
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public ExoDownloadTracker(DownloadManager downloadManager) {
        downloadManager.addListener(new DownloadManager.Listener() {
            @Override
            public void onDownloadChanged(DownloadManager manager, Download download, Exception finalException) {
                // A change replaces the entry under the same id, so each request id holds its
                // latest state.
                downloads.put(download.request.id, download);
                for (Listener listener : listeners) {
                    listener.onDownloadsChanged(download, finalException);
                }
            }

            @Override
            public void onDownloadRemoved(DownloadManager manager, Download download) {
                downloads.remove(download.request.id);
                for (Listener listener : listeners) {
                    listener.onDownloadsRemoved(download);
                }
            }
        });
        // The stored downloads, as they were when the app last ran.
        try (DownloadCursor cursor = downloadManager.getDownloadIndex().getDownloads()) {
            while (cursor.moveToNext()) {
                Download download = cursor.getDownload();
                downloads.put(download.request.id, download);
            }
        } catch (IOException e) {
            Log.e(TAG, "load downloads failed: " + e);
        }
    }

    public Map<String, Download> getDownloads() {
        return downloads;
    }

    public void addListener(Listener listener) {
        // Adding a listener that is already registered keeps a single copy, so it is not notified
        // twice.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }
}
