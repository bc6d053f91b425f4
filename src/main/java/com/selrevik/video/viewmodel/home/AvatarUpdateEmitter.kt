/*
 * Passes each upload result downstream unchanged, first writing a successful result's non-empty
 * URL into the view model's update request, when one exists.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.UploadResponse
import com.selrevik.video.bean.parcel.copy
import kotlinx.coroutines.flow.FlowCollector

public class AvatarUpdateEmitter(
        private val collector: FlowCollector<UploadResponse>,
        private val viewModel: ProfileViewModel
) : FlowCollector<UploadResponse> {
    override suspend fun emit(value: UploadResponse) {
        if (value.isSucceed && !value.url.isNullOrEmpty()) {
            // If the trigger holds no request, the URL is dropped, but the result is still passed
            // on.
            viewModel.updateRequestTrigger.get()?.let {
                it.avatar = value.url!!
                viewModel.updateRequestTrigger.set(it.copy())
            }
        }
        collector.emit(value)
    }
}
