@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.filter

import com.selrevik.video.viewmodel.filter.FilterViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for the view model's suspending filter load.
class FilterViewModelContinuation(
    val viewModel: FilterViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var local0: Any? = null
    var local1: Any? = null
    var label: Int = 0
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry so loadFilter can read the awaited call's outcome.
        this.result = result
        // Marks the state machine as resumed.
        label = label or Int.MIN_VALUE
        // This continuation is passed back so loadFilter continues from its stored label and
        // locals.
        return FilterViewModel.loadFilter(viewModel, null, this)
    }
}
