/*
 * Logs a failed message-count request with its stack trace, then emits a default-constructed
 * MessageCountResponse in place of the error.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.MessageCountResponse
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.flow.FlowCollector

private suspend fun MessageCountErrorHandler(collector: FlowCollector<MessageCountResponse>, e: Throwable) {
    Log.printErrStackTrace("ProfileViewModel", e, "request message count failed.")
    collector.emit(MessageCountResponse())
}
