/*
 * Applies a share's outcome to MainActivity's player. On success it shows a toast, closes a
 * showing confirm dialog, adds the current series' showIdCode to shownIds and may resume play.
 * Failure only shows a toast.
 */
package com.selrevik.video.activity

import app.common.showFailureToastResDefault
import app.common.showSuccessToastRes
import com.selrevik.video.awesome.R

fun ShareResultCoroutine(success: Boolean, activity: MainActivity) {
    if (success) {
        showSuccessToastRes(R.string.share_success_1)
        activity.playerLogicView.apply {
            if (confirmDialog?.isAdded == true) {
                confirmDialog?.dismiss()
            }
            playerViewModel.seriesLiveData.value?.let { series_ ->
                playerViewModel.shownIds.add(series_.showIdCode)
                // keepRecord is cleared first, so only the first success resumes playback.
                if (keepRecord) {
                    keepRecord = false
                    if (isPlayAllowed()) {
                        currentPlayer.startPlayLogic()
                    }
                }
            }
        }
    } else {
        showFailureToastResDefault(R.string.share_failed)
    }
}
