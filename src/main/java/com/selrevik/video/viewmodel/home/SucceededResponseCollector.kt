/*
 * Drops user-info responses that are not marked as succeeded or that carry a null entity, so
 * downstream only sees responses with an entity.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.UserInfoResponse
import kotlinx.coroutines.flow.FlowCollector

class SucceededResponseCollector(private val downstream: FlowCollector<UserInfoResponse>) :
    FlowCollector<UserInfoResponse> {
    override suspend fun emit(value: UserInfoResponse) {
        if (!value.isSucceed || value.entity == null) {
            return
        }

        downstream.emit(value)
    }
}
