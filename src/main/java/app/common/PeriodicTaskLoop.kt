/*
 * Waits delayMillis, then runs the task once per intervalMillis. cancelled is checked only before
 * each run, so setting it stops the loop after the current delay.
 */
package app.common

import kotlinx.coroutines.delay

class PeriodicTaskLoop(
    private val delayMillis: Long,
    private val periodicTask: PeriodicTask
) {

    suspend fun run() {
        delay(delayMillis)
        while (true) {
            if (periodicTask.cancelled) {
                return
            }
            periodicTask.task(periodicTask)
            delay(periodicTask.intervalMillis)
        }
    }

}
