/*
 * Holds a repeating task, its interval and a cancel flag read by PeriodicTaskLoop; its coroutines
 * run on Dispatchers.Default.
 */
package app.common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class PeriodicTask(
    val task: (PeriodicTask) -> Unit,
    val intervalMillis: Long
) : CoroutineScope {

    @Volatile
    var cancelled = false

    /**
     * A standalone job with no parent.
     */
    var job: Job = Job(null)

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

}
