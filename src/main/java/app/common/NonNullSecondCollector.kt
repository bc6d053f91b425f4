/*
 * Passes each pair's second value to the wrapped collector and skips pairs whose second value is
 * null.
 */
package app.common

import kotlinx.coroutines.flow.FlowCollector
import kotlin.Pair

class NonNullSecondCollector(
    private val collector: FlowCollector<Any?>
) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        if (value.second != null) {
            collector.emit(value.second)
        }
    }
}
