/*
 * Dismisses the UPnP search dialog, which also drops its device observer, when the sheet is
 * dragged hidden, then sets the behavior back to collapsed.
 */
package com.selrevik.video.activity.detail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UpnpSearchSheetCallback(
    private val dialog: UpnpSearchDialog,
    private val behavior: BottomSheetBehavior<View>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

}
