/*
 * Runnable that calls LandLayoutVideo$1$1.resetTapFor on its target. The switch has only a default
 * branch, so every kind value leads to the same call.
 */
package com.selrevik.video.wigets.gsyvideo;

public final class LandLayoutCallbackRunnable implements Runnable {
    public final int kind;
    public final LandLayoutVideo$1$1 target;

    public LandLayoutCallbackRunnable(LandLayoutVideo$1$1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                LandLayoutVideo$1$1.resetTapFor(target);
                break;
        }
    }
}
