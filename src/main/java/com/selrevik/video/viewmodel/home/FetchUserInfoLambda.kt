/*
 * Emits a user-info response meant to serve as a flow builder block. It emits an empty
 * UserInfoResponse when the user is logged out, when the regions request fails, when the view
 * model still reports no data, or when the user-info call fails. Otherwise it emits the fetched
 * response.
 */
package com.selrevik.video.viewmodel.home

import app.paging.api.CommentApi
import app.paging.api.LoginRepo
import app.storage.SessionManager
import com.selrevik.video.bean.netapi.response.UserInfoResponse
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.flow.FlowCollector

class FetchUserInfoLambda(private val viewModel: ProfileViewModel) :
    suspend (FlowCollector<UserInfoResponse>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UserInfoResponse>) {
        if (!SessionManager.isLoggedIn()) {
            Log.w("ProfileViewModel", "user had not logged in.")
            collector.emit(UserInfoResponse())
            return
        }

        // Load the regions first if they are not there yet.
        run {
            // The regions request is skipped when the view model already reports having data.
            if (!viewModel.hasNoData()) {
                return@run
            }

            try {
                viewModel.regionsResponse = CommentApi.api.getRegions(1)
            } catch (exp: Exception) {
                Log.printErrStackTrace("ProfileViewModel", exp, "regions get failed.")
                collector.emit(UserInfoResponse())
                return
            }
        }

        // This is checked again after the request, because a response that leaves the view model
        // without data still blocks the user-info call.
        if (viewModel.hasNoData()) {
            Log.w("ProfileViewModel", "regions result is invalid.")
            collector.emit(UserInfoResponse())
            return
        }

        try {
            collector.emit(LoginRepo.api.getUserInfo())
        } catch (throwable: Exception) {
            Log.printErrStackTrace("ProfileViewModel", throwable, "user info get failed.")
            collector.emit(UserInfoResponse())
        }
    }
}
