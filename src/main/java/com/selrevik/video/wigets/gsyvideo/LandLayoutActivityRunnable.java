/*
 * Runnable that calls one of two static LandLayoutVideo brightness methods with a stored owner,
 * context and factor. The constructor overload picks the branch at compile time: an argument typed
 * as Activity gives kind 0 and applyWindowBrightnessAdjust, while one typed as Context, even an
 * Activity instance, gives kind 1 and applySystemBrightnessStep.
 */
package com.selrevik.video.wigets.gsyvideo;

import android.app.Activity;
import android.content.Context;

public final class LandLayoutActivityRunnable implements Runnable {
    // Selects which LandLayoutVideo callback runs.
    public final int kind;
    public final LandLayoutVideo owner;
    /**
     * Stored as Object so both overloads share the field; run casts it back according to kind.
     */
    public final Object context;
    public final float factor;

    public LandLayoutActivityRunnable(LandLayoutVideo owner, Activity context, float factor) {
        kind = 0;
        this.owner = owner;
        this.context = context;
        this.factor = factor;
    }

    public LandLayoutActivityRunnable(LandLayoutVideo owner, Context context, float factor) {
        kind = 1;
        this.owner = owner;
        this.context = context;
        this.factor = factor;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LandLayoutVideo.applyWindowBrightnessAdjust(owner, (Activity) context, factor);
                break;
            default:
                LandLayoutVideo.applySystemBrightnessStep(owner, (Context) context, factor);
                break;
        }
    }
}
