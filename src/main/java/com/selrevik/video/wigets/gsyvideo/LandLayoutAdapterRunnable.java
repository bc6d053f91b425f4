/*
 * Runnable whose constructor overload selects what run does. Kind 0 calls
 * LandLayoutVideo$2.updateBrightnessFromSettings, and kind 1 calls
 * LandLayoutVideo.expandInitialSections on a FlexibleAdapter.
 */
package com.selrevik.video.wigets.gsyvideo;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class LandLayoutAdapterRunnable implements Runnable {
    // Selects which callback runs.
    public final int kind;
    /**
     * Its runtime type matches kind, so the cast in run succeeds.
     */
    public final Object target;

    public LandLayoutAdapterRunnable(LandLayoutVideo$2 target) {
        kind = 0;
        this.target = target;
    }

    public LandLayoutAdapterRunnable(FlexibleAdapter target) {
        kind = 1;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LandLayoutVideo$2.updateBrightnessFromSettings((LandLayoutVideo$2) target);
                break;
            default:
                LandLayoutVideo.expandInitialSections((FlexibleAdapter) target);
                break;
        }
    }
}
