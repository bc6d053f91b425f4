/*
 * Routes a click on one of the track-selection dialog's buttons back to that dialog: kind 0 goes
 * to its positive handler, any other kind to its negative handler, with the clicked view passed
 * along.
 */
package com.selrevik.video.util.video;

import android.view.View;

public final class TrackSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final ExoTrackSelectionDialog dialog;

    public TrackSelectionClickListener(ExoTrackSelectionDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ExoTrackSelectionDialog.onPositiveClick(this.dialog, view);
                return;
            default:
                ExoTrackSelectionDialog.onNegativeClick(this.dialog, view);
                return;
        }
    }
}
