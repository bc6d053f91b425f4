/*
 * Handles each fetched user response. The entity becomes the view model's stored profile, a copy
 * goes to updateRequestTrigger for editing, and the original is emitted downstream.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.UserInfoResponse
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.bean.parcel.copy
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUserCollector(
    private val collector: FlowCollector<User>,
    private val viewModel: ProfileViewModel,
) : FlowCollector<UserInfoResponse> {
    override suspend fun emit(value: UserInfoResponse) {
        // A null entity throws here.
        val entity = value.entity!!
        viewModel.profile = entity
        // The edited state gets its own copy of the fetched user
        viewModel.updateRequestTrigger.update(entity.copy())
        collector.emit(entity)
    }
}
