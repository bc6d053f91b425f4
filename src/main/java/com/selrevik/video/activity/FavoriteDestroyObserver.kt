/*
 * Handles the result of a request that removes a favorite. It dismisses the loading dialog first
 * for every result. A Success sets favoriteState to 0, the unstarred value, and shows a success
 * toast. Any result that is not Success, ApiError or ExceptionResult changes nothing beyond
 * closing the dialog.
 */
package com.selrevik.video.activity

import androidx.lifecycle.Observer
import app.common.showFailureToast
import app.common.showFailureToastRes
import app.common.showSuccessToastRes
import com.selrevik.video.awesome.R
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success

class FavoriteDestroyObserver(private val playerLogicView: PlayerLogicView) :
    Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        playerLogicView.loadingDialog.dismiss()
        when (resource) {
            is Success -> {
                playerLogicView.favoriteState.value = 0
                showSuccessToastRes(R.string.play_cancel_star_succeed)
            }

            is ApiError -> {
                showFailureToast(resource.msg.orEmpty())
            }

            is ExceptionResult -> {
                showFailureToastRes(R.string.play_cancel_star_failed)
            }

            else -> {}
        }
    }
}
