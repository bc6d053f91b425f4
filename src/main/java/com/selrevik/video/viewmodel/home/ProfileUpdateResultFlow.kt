/*
 * Wraps a flow of field-map and response pairs so each pair passes through
 * ProfileUpdateResultCollector, which updates ProfileViewModel before emitting it downstream.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.BaseResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUpdateResultFlow(
    private val flow: Flow<Pair<HashMap<String, String>, BaseResponse>>,
    private val viewModel: ProfileViewModel) : Flow<Pair<HashMap<String, String>, BaseResponse>> {
    override suspend fun collect(collector: FlowCollector<Pair<HashMap<String, String>, BaseResponse>>) {
        flow.collect(ProfileUpdateResultCollector(collector, viewModel))
    }
}
