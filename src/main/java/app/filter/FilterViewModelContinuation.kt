@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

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
        // Stored before re-entry so loadConditions can read the awaited call's outcome.
        this.result = result
        // Marks the state machine as resumed.
        label = label or Int.MIN_VALUE
        // This continuation is passed back so loadConditions continues from its stored label and
        // locals.
        // The view model's suspending condition load, called with this continuation as its last
        // argument, the way compiled suspend calls pass it.
        val load = FilterViewModel::loadConditions as (FilterViewModel, Any?, Continuation<Any?>) -> Any?
        return load(viewModel, null, this)
    }
}
