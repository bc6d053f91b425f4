/*
 * Adapts a collector of Episode–Boolean pairs to accept outer pairs, forwarding only each outer
 * pair's second element and discarding the first.
 */
package com.selrevik.video.viewmodel

import com.selrevik.video.bean.parcel.Episode
import kotlinx.coroutines.flow.FlowCollector

internal class PairSecondCollector(
    private val collector: FlowCollector<Pair<Episode, Boolean>>
) : FlowCollector<Pair<*, Pair<Episode, Boolean>>> {
    suspend override fun emit(value: Pair<*, Pair<Episode, Boolean>>) {
        collector.emit(value.second)
    }
}
