/*
 * Exposes message count responses as a flow of plain counts by collecting the upstream through a
 * new MessageCountEmitter for each collector.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.MessageCountResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MessageCountFlow(private val flow: Flow<MessageCountResponse>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(MessageCountEmitter(collector))
    }
}
