/*
 * Callback for a boolean state change, given the previous and current values.
 */
package app.toast

interface StateListener {
    fun onStateChanged(prev: Boolean, curr: Boolean)
}
