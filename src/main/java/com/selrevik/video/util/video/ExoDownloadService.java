/*
 * Hosts ExoPlayer's DownloadService with a process-wide DownloadManager and ExoDownloadTracker
 * that are built together, lazily and under the class lock, the first time a caller asks for
 * either. The service hands that manager to the framework and builds its foreground notification
 * through one shared DownloadNotificationHelper on the download channel.
 * ForegroundNotificationUpdater posts the same progress notification from outside the framework:
 * startPeriodicUpdates shows it at once, then reposts it on the main looper every interval until
 * stopPeriodicUpdates clears the queue. No scheduler is given, so no job is registered to resume
 * downloads that wait on unmet requirements.
 */
package com.selrevik.video.util.video;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.Scheduler;
import com.google.android.exoplayer2.ui.DownloadNotificationHelper;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.selrevik.video.awesome.R;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * Runs the episode downloads in the foreground, with a progress notification. The download
 * manager and its tracker are process-wide, built on first use from ExoComponentProvider's
 * database provider, download cache and HTTP factory.
 */
public class ExoDownloadService extends DownloadService {
    private static final String CHANNEL_ID = "download_channel";
    private static final int FOREGROUND_NOTIFICATION_ID = 1;

    private static DownloadManager downloadManager;
    private static ExoDownloadTracker downloadTracker;
    private static DownloadNotificationHelper notificationHelper;

    public ExoDownloadService() {
        // The channel id and its name resource let the base service create the notification
        // channel; the trailing 0 means no channel description resource.
        super(FOREGROUND_NOTIFICATION_ID, DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL, CHANNEL_ID,
                R.string.download_channel_name, 0);
    }

    /** Null while the download cache can't be had (every folder locked). */
    @Nullable
    public static synchronized DownloadManager getDownloadManager(Context context) {
        // A null return leaves the field null, so a later call tries again and can succeed once
        // the cache becomes available.
        if (downloadManager == null) {
            // The application context is kept because the manager outlives whichever service or
            // activity first asked for it.
            context = context.getApplicationContext();
            Cache cache = ExoComponentProvider.getDownloadCache(context);
            if (cache == null) return null;
            downloadManager = new DownloadManager(context, ExoComponentProvider.getDatabaseProvider(context), cache,
                    ExoComponentProvider.getHttpDataSourceFactory(context), Executors.newFixedThreadPool(6));
            // The tracker is made in the same step as the manager, so both fields are null or both
            // are set.
            downloadTracker = new ExoDownloadTracker(downloadManager);
        }
        return downloadManager;
    }

    @Nullable
    public static synchronized ExoDownloadTracker getDownloadTracker(Context context) {
        // This call only builds the manager and tracker; the tracker is null exactly when the
        // manager could not be built.
        getDownloadManager(context);
        return downloadTracker;
    }

    private static synchronized DownloadNotificationHelper getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            notificationHelper = new DownloadNotificationHelper(context.getApplicationContext(), CHANNEL_ID);
        }
        return notificationHelper;
    }

    @Override
    protected DownloadManager getDownloadManager() {
        // The framework uses the same process-wide manager as the app's screens, so both see the
        // same downloads.
        return getDownloadManager(this);
    }

    @Nullable
    @Override
    protected Scheduler getScheduler() {
        // Without a scheduler, nothing restarts downloads when their requirements become met while
        // the app is not running.
        return null;
    }

    @Override
    protected Notification getForegroundNotification(List<Download> downloads, int notMetRequirements) {
        // The two nulls are the content intent and the message; the framework supplies the
        // downloads and the flags of requirements not met.
        return getNotificationHelper(this).buildProgressNotification(this, R.drawable.ic_download, null, null,
                downloads, notMetRequirements);
    }

    /**
     * Posts the progress notification now and then every updateIntervalMs while started.
     */
    public static final class ForegroundNotificationUpdater {
        private final DownloadService service;
        private final int notificationId;
        private final long updateIntervalMs;
        /**
         * Bound to the main looper, so reposted updates run on the main thread whichever thread
         * started them.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean periodicUpdatesStarted;

        public ForegroundNotificationUpdater(DownloadService service, int notificationId, long updateIntervalMs) {
            this.service = service;
            this.notificationId = notificationId;
            this.updateIntervalMs = updateIntervalMs;
        }

        public void startPeriodicUpdates() {
            periodicUpdatesStarted = true;
            update();
        }

        public void stopPeriodicUpdates() {
            periodicUpdatesStarted = false;
            // A null token removes every callback, which cancels the one pending repost.
            handler.removeCallbacksAndMessages(null);
        }

        public static void triggerUpdate(ForegroundNotificationUpdater updater) {
            updater.update();
        }

        private void update() {
            DownloadManager manager = getDownloadManager(service);
            // With no manager (no cache), nothing is posted and no repost is queued, so periodic
            // updates end here.
            if (manager == null) return;
            Notification notification = getNotificationHelper(service).buildProgressNotification(service,
                    R.drawable.ic_download, null, null, manager.getCurrentDownloads(), manager.getNotMetRequirements());
            ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, notification);
            if (periodicUpdatesStarted) {
                // Clearing first keeps a single pending repost when update runs again before the
                // delay ends, for example when startPeriodicUpdates is called twice.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> triggerUpdate(this), updateIntervalMs);
            }
        }
    }
}
