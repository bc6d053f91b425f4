package app.toast

/** State checks that throw with the caller's message. */
object Preconditions {
    fun checkState(expression: Boolean, message: String) {
        check(expression) { message }
    }
}
