/*
 * Flow of the upstream pairs' second values with nulls dropped, filtered through
 * NonNullSecondCollector on each collection.
 */
package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class NonNullSecondFlow(private val upstream: Flow<Pair<*, *>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(NonNullSecondCollector(collector))
    }
}
