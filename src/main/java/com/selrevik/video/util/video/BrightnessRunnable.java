/*
 * Defers a brightness change to a worker thread: kind 0 writes the given system brightness value,
 * and any other kind switches the brightness mode, both through the synchronous helpers in
 * VideoViewUtil.
 */
package com.selrevik.video.util.video;

import android.content.Context;

public final class BrightnessRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final int value;

    public BrightnessRunnable(Context context2, int i, int kind) {
        this.kind = kind;
        this.context = context2;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoViewUtil.applySystemBrightness(this.context, this.value);
                return;
            default:
                VideoViewUtil.applyBrightnessMode(this.context, this.value);
                return;
        }
    }
}
