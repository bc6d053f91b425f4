package persist

/**
 * Told when the writer's database is open (onStart) or closed or failed to open (onStop), and of
 * each operation's end.
 */
interface PersistListener {
    fun onStart()
    fun onStop()
    fun onPersistFailed(operation: Operation<*, *, *, *>)
    fun onPersistComplete(operation: Operation<*, *, *, *>)
    fun onPersistIgnore(operation: Operation<*, *, *, *>, msg: String)
}
