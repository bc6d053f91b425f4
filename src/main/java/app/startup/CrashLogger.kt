package app.startup

import com.tencent.mars.xlog.Log
import xcrash.ILogger

/**
 * Routes crash library logging to xlog; a, c and d print stack traces, while b logs an error.
 */
class CrashLogger : ILogger {

    override fun a(tag: String?, msg: String?, tr: Throwable?) {
        Log.printErrStackTrace(tag, tr, msg)
    }

    override fun b(tag: String?, msg: String?) {
        Log.e(tag, msg)
    }

    override fun c(tag: String?, msg: String?, tr: Throwable?) {
        Log.printErrStackTrace(tag, tr, msg)
    }

    override fun d(tag: String?, msg: String?, tr: Throwable?) {
        Log.printErrStackTrace(tag, tr, msg)
    }

}
