package coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Installs and restores the thread-local state of every ThreadContextElement in a context, as a
 * dispatcher does around each resumption.
 */
object ThreadContext {

    /** Installs each element's state; the result is what [restoreThreadContext] takes back. */
    @Suppress("UNCHECKED_CAST")
    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        val states = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()
        context.fold(Unit) { _, element ->
            if (element is ThreadContextElement<*>) {
                val e = element as ThreadContextElement<Any?>
                states.add(e to e.updateThreadContext(context))
            }
        }
        return states
    }

    /** Puts the previous states back, last installed first. */
    @Suppress("UNCHECKED_CAST")
    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        val states = oldState as? List<Pair<ThreadContextElement<Any?>, Any?>> ?: return
        for (i in states.indices.reversed()) {
            states[i].first.restoreThreadContext(context, states[i].second)
        }
    }
}
