/*
 * Dismisses the UPnP panel dialog once its bottom sheet is dragged to hidden; sliding alone
 * triggers nothing.
 */
package com.selrevik.video.activity.detail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class UpnpPanelSheetCallback(
    private val dialog: UpnpPanelDialog,
    private val behavior: BottomSheetBehavior<View>
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dialog.dismiss()
            // Leaves the behavior collapsed rather than hidden after the dialog is dismissed.
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

}
