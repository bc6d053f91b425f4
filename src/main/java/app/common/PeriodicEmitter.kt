/*
 * Emits Unit after initialDelay, then once per period, until the collecting coroutine is
 * cancelled.
 */
package app.common

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Unit>.periodicEmit(initialDelay: Long, period: Long) {
    delay(initialDelay)
    emit(Unit)
    while (true) {
        delay(period)
        emit(Unit)
    }
}
