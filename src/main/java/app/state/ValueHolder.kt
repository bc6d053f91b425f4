package app.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A value that can be read, replaced and collected as a flow. */
class ValueHolder<T>(initial: T?) {
    private val state = MutableStateFlow(initial)
    val flow: StateFlow<T?> = state

    var value: T?
        get() = state.value
        set(value) {
            state.value = value
        }

    fun get(): T? = state.value

    fun set(value: T?) {
        state.value = value
    }

    fun update(value: T?) = set(value)
}
