/*
 * Wraps a lambda as a function object that runs it when invoked.
 */
package app.detail.ui

class TaskAction(private val task: () -> Unit) : () -> Unit {

    override fun invoke() {
        task()
    }
}
