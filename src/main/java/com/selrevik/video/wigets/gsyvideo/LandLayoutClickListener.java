/*
 * Click listener that forwards to a static LandLayoutVideo handler. Kind 0 calls
 * hideChooseEpisodesOnClick, and any other value calls hideSpeedSelectOnClick.
 */
package com.selrevik.video.wigets.gsyvideo;

import android.view.View;

public final class LandLayoutClickListener implements View.OnClickListener {
    // Selects which LandLayoutVideo click handler runs.
    public final int kind;
    public final View view;

    public LandLayoutClickListener(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Passes both the view given at construction and the view that was clicked, which
                // may differ.
                LandLayoutVideo.hideChooseEpisodesOnClick(this.view, view);
                break;
            default:
                LandLayoutVideo.hideSpeedSelectOnClick(this.view, view);
                break;
        }
    }
}
