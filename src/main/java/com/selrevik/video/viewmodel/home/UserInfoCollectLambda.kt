/*
 * Pipes a freshly built user-info fetch flow into the given collector and ignores the UserInfo
 * argument. Each call runs FetchUserInfoLambda again, so every upstream value triggers new
 * requests.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.parcel.UserInfo
import com.selrevik.video.bean.netapi.response.UserInfoResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class UserInfoCollectLambda(private val viewModel: ProfileViewModel) :
    suspend (FlowCollector<UserInfoResponse>, UserInfo) -> Unit {
    override suspend fun invoke(first: FlowCollector<UserInfoResponse>, second: UserInfo) {
        first.emitAll(flow(FetchUserInfoLambda(viewModel)))
    }
}
