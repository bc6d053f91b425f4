package app.util

import android.util.Log
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * A start-up task. The tasks name the same two choices in three ways: whether it runs off the main
 * thread (runOnMainThread = false, isAsyncInit, immediate = false) and whether the start waits for
 * it (needWait, isAsyncAwait, needBlock). Its work is [run], which calls [execute] unless overridden.
 */
abstract class InitTask(
    taskId: String? = null,
    runOnMainThread: Boolean? = null,
    needWait: Boolean? = null,
    name: String? = null,
    isAsyncInit: Boolean? = null,
    isAsyncAwait: Boolean? = null,
    immediate: Boolean? = null,
    needBlock: Boolean? = null,
) {
    val taskName: String = taskId ?: name ?: javaClass.simpleName
    val async: Boolean = runOnMainThread?.not() ?: isAsyncInit ?: immediate?.not() ?: false
    val await: Boolean = needWait ?: isAsyncAwait ?: needBlock ?: true

    open fun run() = execute()

    open fun execute() {}

    companion object {
        private val executor = Executors.newCachedThreadPool()

        /**
         * Runs the tasks in order: main-thread ones in place, the others on a worker; returns once
         * every task that is waited for has finished, and rethrows the first failure among them.
         */
        fun runAll(vararg tasks: InitTask) {
            val waits = ArrayList<Future<*>>()
            for (task in tasks) {
                if (!task.async) {
                    task.run()
                    continue
                }
                val future = executor.submit {
                    try {
                        task.run()
                    } catch (t: Throwable) {
                        Log.e("InitTask", "${task.taskName} failed", t)
                        throw t
                    }
                }
                if (task.await) waits.add(future)
            }
            waits.forEach { it.get() }
        }
    }
}
