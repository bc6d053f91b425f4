/*
 * Logs a failed avatar upload with its stack trace and emits a default-constructed UploadResponse
 * in place of the error.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.UploadResponse
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.flow.FlowCollector

private suspend fun UploadAvatarErrorHandler(collector: FlowCollector<UploadResponse>, e: Throwable) {
    Log.printErrStackTrace("ProfileViewModel", e, "upload avatar failed.")
    collector.emit(UploadResponse())
}
