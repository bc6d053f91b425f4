/*
 * Wraps one of two targets so either can be posted as a Runnable. The constructor used fixes kind,
 * and run casts instance back to the matching type before calling that type's static entry point.
 */
package com.selrevik.video.util.video;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object instance;

    public DispatchRunnable(Exo2MediaPlayer player) {
        this.kind = 1;
        this.instance = player;
    }

    public DispatchRunnable(ExoDownloadService.ForegroundNotificationUpdater foregroundNotificationUpdater) {
        this.kind = 0;
        this.instance = foregroundNotificationUpdater;
    }

    @Override
    public final void run() {
        // Only the notification-updater constructor sets kind 0, so each branch's cast matches the
        // stored object.
        switch (this.kind) {
            case 0:
                ExoDownloadService.ForegroundNotificationUpdater.triggerUpdate((ExoDownloadService.ForegroundNotificationUpdater) this.instance);
                return;
            default:
                Exo2MediaPlayer.runPrepareAsync((Exo2MediaPlayer) this.instance);
                return;
        }
    }
}
