/*
 * Reduces each message count response to its user message count, emitting 0 when the call failed
 * or no entity came back.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.MessageCountResponse
import kotlinx.coroutines.flow.FlowCollector

public class MessageCountEmitter(private val collector: FlowCollector<Int>) : FlowCollector<MessageCountResponse> {
    override suspend fun emit(value: MessageCountResponse) {
        collector.emit(if(value.isSucceed) value.entity?.userMsgCount ?: 0 else 0)
    }
}
