/*
 * Flow of the upstream pairs' second values with nulls kept, mapped through SecondValueCollector
 * on each collection.
 */
package app.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class SecondValueFlow(private val upstream: Flow<Pair<*, *>>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(SecondValueCollector(collector))
    }
}
