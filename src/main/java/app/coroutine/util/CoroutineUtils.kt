/*
 * Stateless helpers: dp-to-pixel conversion at the system display density, null fallback, string
 * interleaving, state wrapping, and two coroutine routines. runCoroutine invokes a suspend block
 * with a ContinuationHolder as its continuation and yields a value, a thrown exception or
 * COROUTINE_SUSPENDED. handleCoroutineException hands a failure to the context's
 * CoroutineExceptionHandler, or else to CoroutineExceptionPrinter.
 */
package app.coroutine.util

import android.content.res.Resources
import app.flags.PlainWrapper
import app.flags.SerializableState
import app.flags.SerializableWrapper
import continuation.ContinuationHolder
import coroutine.CompletedExceptionally
import coroutine.CoroutineExceptionPrinter
import coroutine.CoroutineScopeContext
import coroutine.CoroutineSupport
import coroutine.EmptyJob
import coroutine.Job
import java.io.Serializable
import java.util.Objects
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineExceptionHandler

object CoroutineUtils {

    // Always creates a new job without a parent; both arguments are ignored.
    fun empty(scope: CoroutineScopeContext, i: Int): Job = EmptyJob(null)

    /**
     * Returns first when it is non-null; only when both are null does requireNonNull throw a
     * NullPointerException with the given message.
     */
    fun <T> firstNonNull(first: T?, second: T?): T {
        return first ?: Objects.requireNonNull(second, "Both parameters are null")!!
    }

    fun dpToPxFloat(dp: Int) = Resources.getSystem().displayMetrics.density * dp

    fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            try {
                // A handler found in the context takes the exception and ends the call; with no
                // handler, the try falls through to the printer call at the end.
                context[CoroutineExceptionHandler]?.let {
                    it.handleException(context, exception)
                    return
                }
            } catch (throwable: Throwable) {

                // The identity check matters: a throwable cannot be added as suppressed to itself,
                // so a rethrown original passes on unchanged. Any other handler failure becomes
                // the cause of a new exception, and the original is attached as suppressed so both
                // reach the printer.
                val result = if (exception === throwable) exception else RuntimeException(
                    "Exception while trying to handle coroutine exception",
                    throwable
                ).apply {
                    addSuppressed(exception)
                }
                CoroutineExceptionPrinter.handleCoroutineExceptionImpl(context, result)
                return
            }
            CoroutineExceptionPrinter.handleCoroutineExceptionImpl(context, exception)


    }

    // Alternates the characters of both strings; the first may be at most one character longer.
    fun interleave(first: String, second: String): String {
        val diff = first.length - second.length
        // Lengths must be equal or first longer by one: "abc" and "de" give "adbec", while "ab"
        // and "abc" throw.
        if (diff < 0 || diff > 1) {
            throw IllegalArgumentException("Invalid input received")
        }

        val builder = StringBuilder(first.length + second.length)

        for (i in first.indices) {
            builder.append(first[i])
            // Guards the last step when first is one longer, so its final character is appended
            // alone.
            if (second.length > i) {
                builder.append(second[i])
            }
        }

        return builder.toString()
    }


    // Runs the block directly on the caller's thread and completes the holder with its result,
    // or returns COROUTINE_SUSPENDED when the result is not available yet.
    fun <T, R> runCoroutine(
        continuationHolder: ContinuationHolder<T>,
        receiver: R,
        block: suspend R.() -> T
    ): Any? {
        // The cast calls the suspend lambda with the holder as its continuation, so a later resume
        // goes through the holder; an exception thrown before any suspension is boxed and
        // completed like a result.
        val resultOrEx = try {
            (block as (R, Continuation<T>) -> Any?).invoke(receiver, continuationHolder)
        } catch (ex: Throwable) {
            CompletedExceptionally(ex)
        }
        if (resultOrEx === (COROUTINE_SUSPENDED)) {
            return COROUTINE_SUSPENDED
        }
        val afterResult = continuationHolder.tryComplete(resultOrEx)
        // If completion still waits for child jobs, the caller is told the block suspended.
        if (afterResult === CoroutineSupport.COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }

        if (afterResult is CompletedExceptionally) throw afterResult.cause
        return CoroutineSupport.unboxState(afterResult)
    }


    fun dpToPx(dp: Float) = Resources.getSystem().displayMetrics.density * dp
    /**
     * toInt truncates toward zero: at density 1.5, 15 dp is 22.5 and becomes 22.
     */
    fun dpToPxInt(dp: Int) = (Resources.getSystem().displayMetrics.density * dp).toInt()

    // Wraps the state unless it is already wrapped; serializable states get a serializable wrapper.
    fun wrapState(input: SerializableState): SerializableState {
        // The wrapper checks come first, so an already wrapped value is returned as is even when
        // it is also Serializable.
        return if (input is PlainWrapper || input is SerializableWrapper) input
        else if (input is Serializable) SerializableWrapper(input) else PlainWrapper(input)

    }


}
