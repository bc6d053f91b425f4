package persist

import com.selrevik.video.util.storage.ormlite.DbHelper
import com.tencent.mars.xlog.Log
import database.DbConfig
import database.DbManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

/**
 * Runs database operations, on the calling thread (sync) or on the executor, once the database is
 * open, or has failed to open (then each of them fails). An operation that fails or throws is run
 * again up to retries times before the listener hears onPersistFailed.
 */
class RetryingWriter(
    val retries: Int,
    val dbConfig: DbConfig,
    val listener: PersistListener,
    val executor: ExecutorService,
) {
    companion object {
        const val DEFAULT_RETRIES = 3
    }

    @Volatile
    var initialized = false

    private val openLatch = CountDownLatch(1)

    @Volatile
    lateinit var dbManager: DbManager
        private set

    val dbHelper: DbHelper
        get() {
            openLatch.await()
            return dbManager.helper as DbHelper
        }

    fun opened(manager: DbManager) {
        dbManager = manager
        openLatch.countDown()
    }

    /** The database could not be opened: the listener hears onStop, and waiting operations fail. */
    fun openFailed() {
        listener.onStop()
        openLatch.countDown()
    }

    /** Queues the operation on the executor. */
    fun save(operation: Operation<*, *, *, *>) = submit(operation, false)

    fun submit(operation: Operation<*, *, *, *>, sync: Boolean) {
        if (sync) {
            run(operation)
        } else {
            executor.execute { run(operation) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(operation: Operation<*, *, *, *>) {
        openLatch.await()
        val op = operation as Operation<Any, Any, Any, DbManager>
        for (attempt in 0..retries) {
            val done = try {
                op.execute(dbManager)
            } catch (e: Exception) {
                Log.printErrStackTrace("RetryingWriter", e, "persist failed, attempt $attempt")
                false
            }
            if (done) {
                listener.onPersistComplete(operation)
                return
            }
        }
        listener.onPersistFailed(operation)
    }
}
