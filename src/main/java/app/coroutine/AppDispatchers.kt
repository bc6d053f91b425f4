package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers the app runs its work on, under the names its callers use. */
object AppDispatchers {
    val io: CoroutineDispatcher = Dispatchers.IO
    val IO get() = io
    val background get() = io
    val context get() = io
    val dispatcher get() = io
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val callback get() = main
}
