/*
 * Handles the result of a request that adds a favorite. It closes the player's loading dialog
 * first for every result. A Success sets favoriteState to 1, which the star button shows as
 * starred, and shows a success toast. An ApiError shows the server's message, and an
 * ExceptionResult shows a fixed failure text.
 */
package com.selrevik.video.activity

import androidx.lifecycle.Observer
import app.common.showFailureToast
import app.common.showSuccessToastRes
import app.common.showFailureToastRes
import com.selrevik.video.awesome.R
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success

class FavoriteCreateObserver(private val playerLogicView: PlayerLogicView) :
    Observer<Resource<*>> {
    override fun onChanged(resource: Resource<*>) {
        playerLogicView.loadingDialog.dismiss()
        when (resource) {
            is Success -> {
                playerLogicView.favoriteState.value = 1
                showSuccessToastRes(R.string.play_star_succeed)
            }

            is ApiError -> {
                showFailureToast(resource.msg.orEmpty())
            }

            is ExceptionResult -> {
                showFailureToastRes(R.string.play_star_failed)
            }

            else -> {}
        }
    }
}
