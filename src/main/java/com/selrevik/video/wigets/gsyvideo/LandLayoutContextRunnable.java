/*
 * Runnable that stores a target and a float factor. Run dispatches on kind, which the constructor
 * overload sets: a Context target calls applyWindowBrightness, and a LandLayoutVideo target calls
 * showBrightnessDialogAsync.
 */
package com.selrevik.video.wigets.gsyvideo;

import android.content.Context;

public final class LandLayoutContextRunnable implements Runnable {
    // Selects which LandLayoutVideo callback runs.
    public final int kind;
    /**
     * Held as Object; run casts it to the type that matches kind.
     */
    public final Object target;
    public final float factor;

    public LandLayoutContextRunnable(Context target, float factor) {
        kind = 0;
        this.target = target;
        this.factor = factor;
    }

    public LandLayoutContextRunnable(LandLayoutVideo target, float factor) {
        kind = 1;
        this.target = target;
        this.factor = factor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LandLayoutVideo.applyWindowBrightness((Context) target, factor);
                break;
            default:
                LandLayoutVideo.showBrightnessDialogAsync((LandLayoutVideo) target, factor);
                break;
        }
    }
}
