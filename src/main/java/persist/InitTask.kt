package persist

import app.common.AppConfig
import com.tencent.mars.xlog.Log
import database.DbManager

/**
 * Opens the writer's database (attempt counts the tries so far), then tells the listener. A
 * failed open is tried again up to the writer's retry count; after the last, the writer is told.
 */
class InitTask(private val writer: RetryingWriter, private val attempt: Int) : Runnable {

    override fun run() {
        val manager = try {
            DbManager(AppConfig.context, writer.dbConfig, null)
        } catch (e: Exception) {
            Log.printErrStackTrace("RetryingWriter", e, "open db failed, attempt $attempt")
            if (attempt < writer.retries) {
                Thread.sleep(500L * (attempt + 1))
                InitTask(writer, attempt + 1).run()
            } else {
                writer.openFailed()
            }
            return
        }
        writer.opened(manager)
        writer.listener.onStart()
    }
}
