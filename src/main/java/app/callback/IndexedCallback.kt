/*
 * Single-method callback that receives a value with its index.
 */
package app.callback

fun interface IndexedCallback<in T> {
    fun accept(value: T, index: Int)
}
