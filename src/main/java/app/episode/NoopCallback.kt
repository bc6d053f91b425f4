/*
 * A callback that does nothing, for places that require a handler.
 */
package app.episode

internal object NoopCallback : (() -> Unit) {
    override fun invoke() {}
}
