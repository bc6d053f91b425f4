/*
 * Emits each given list as a single static PagingData built with PagingData.from.
 */
package com.selrevik.video.viewmodel.home

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

public class PagingDataMapper<T: Any> : suspend (FlowCollector<PagingData<T>>, List<T>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<T>>, list: List<T>) {
        collector.emit(PagingData.from(list))
    }
}
