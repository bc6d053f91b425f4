/*
 * Wraps an upstream response flow so that collectors receive only succeeded responses with a
 * non-null entity, via SucceededResponseCollector.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.UserInfoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserInfoResponseFlow(private val upstream: Flow<UserInfoResponse>) :
    Flow<UserInfoResponse> {
    override suspend fun collect(collector: FlowCollector<UserInfoResponse>) {
        upstream.collect(SucceededResponseCollector(collector))
    }
}
