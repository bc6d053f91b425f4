package com.selrevik.video.viewmodel.home

import app.paging.api.LoginRepo
import com.selrevik.video.bean.netapi.BaseResponse
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUpdateCollector(
    private val collector: FlowCollector<Pair<HashMap<String, String>, BaseResponse>>,
) : FlowCollector<HashMap<String, String>> {
    override suspend fun emit(value: HashMap<String, String>) {
        // An empty change set skips the network call and is paired with a default response.
        val response: BaseResponse = if (value.isEmpty()) {
            BaseResponse()
        } else {
            // Any exception other than cancellation is logged and becomes a default response, so one failed request does
            // not end the flow.
            try {
                LoginRepo.api.updateUserInfo(value)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.printErrStackTrace("ProfileViewModel", e, "update user info failed.")
                BaseResponse()
            }
        }
        val result = value to response
        collector.emit(result)
    }
}
