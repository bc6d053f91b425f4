/*
 * Adapts a flow of upload results so that, when collected, every item passes through an
 * AvatarUpdateEmitter, which ties avatar URL updates to whoever collects the results.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.UploadResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AvatarUpdateFlow(private val flow: Flow<UploadResponse>, private val viewModel: ProfileViewModel) : Flow<UploadResponse> {
    override suspend fun collect(collector: FlowCollector<UploadResponse>) {
        flow.collect(AvatarUpdateEmitter(collector, viewModel))
    }
}
