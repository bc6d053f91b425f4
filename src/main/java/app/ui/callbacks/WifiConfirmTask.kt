/*
 * Wraps a callback so that invoking it always passes true.
 */
package app.ui.callbacks

class WifiConfirmTask(private val callback: (Boolean) -> Unit): () -> Unit {
    override fun invoke() {
        callback(true)
    }
}
