package app.toast

object Preconditions {

    /** Throws IllegalStateException with the message when the state is false. */
    fun checkState(state: Boolean, message: String) {
        check(state) { message }
    }
}
