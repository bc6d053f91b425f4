package app.callback

/**
 * Callback that is handed a value together with its index.
 */
interface IndexedCallback<T> {
    fun accept(value: T, index: Int)
}
