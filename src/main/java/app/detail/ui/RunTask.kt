/*
 * Wraps a function and calls it each time this object is invoked.
 */
package app.detail.ui

class RunTask(private val task: () -> Unit) : () -> Unit {
    override fun invoke() {
        this.task()
    }
}
