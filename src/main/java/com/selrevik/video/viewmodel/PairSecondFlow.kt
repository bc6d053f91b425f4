/*
 * Exposes a flow of nested pairs as a flow of their second elements. It wraps each downstream
 * collector in PairSecondCollector, so the unwrapping happens lazily at collection.
 */
package com.selrevik.video.viewmodel

import com.selrevik.video.bean.parcel.Episode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PairSecondFlow(
    private val flow: Flow<Pair<*, Pair<Episode, Boolean>>>
) : Flow<Pair<Episode, Boolean>> {

    suspend override fun collect(collector: FlowCollector<Pair<Episode, Boolean>>) =
        flow.collect(PairSecondCollector(collector))
}
