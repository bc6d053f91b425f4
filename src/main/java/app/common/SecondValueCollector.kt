/*
 * Passes the second value of every pair to the wrapped collector, nulls included.
 */
package app.common

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class SecondValueCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        collector.emit(value.second)
    }
}
