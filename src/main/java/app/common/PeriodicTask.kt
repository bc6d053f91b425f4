package app.common

import gb.i0_2
import gb.w0_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/**
 * The task receives itself so it can set cancelled.
 */
class PeriodicTask(
    val task: (PeriodicTask) -> Unit,
    val intervalMillis: Long
) : CoroutineScope {

    /**
     * Volatile so a cancel from another thread is seen.
     */
    @Volatile
    var cancelled = false

    var job: w0_2 = d1.p_2.a(null)

    override val coroutineContext: CoroutineContext
        get() = i0_2.a + job

}
