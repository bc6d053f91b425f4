/*
 * A second callback that does nothing, for places that require a handler.
 */
package app.episode

internal object NoopCallbackAlt : (() -> Unit) {
    override fun invoke() {}
}
