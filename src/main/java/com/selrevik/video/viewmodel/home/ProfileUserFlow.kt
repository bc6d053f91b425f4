package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.UserInfoResponse
import com.selrevik.video.bean.parcel.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores every fetched user on the view model and passes it on.
 */
internal class ProfileUserFlow(
    private val flow: Flow<UserInfoResponse>,
    private val viewModel: ProfileViewModel
) : Flow<User> {
    override suspend fun collect(collector: FlowCollector<User>) {
        // Each response is handled in the collecting coroutine, so the view model is updated
        // before the next response arrives.
        flow.collect(ProfileUserCollector(collector, viewModel))
    }
}
