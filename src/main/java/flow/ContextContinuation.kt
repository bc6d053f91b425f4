package flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A continuation that runs under the given context and hands its result to [uCont]. */
class ContextContinuation<T>(
    private val uCont: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T> {
    override fun resumeWith(result: Result<T>) = uCont.resumeWith(result)
}
