package app.startup

import com.tencent.mars.xlog.Log
import xcrash.ILogger

/**
 * Routes crash library logging to xlog; messages with a throwable print its stack trace, while
 * errors without one are logged as errors.
 */
class CrashLogger : ILogger {

    override fun e(tag: String?, msg: String?, tr: Throwable?) {
        Log.printErrStackTrace(tag, tr, msg)
    }

    override fun e(tag: String?, msg: String?) {
        Log.e(tag, msg)
    }

    override fun w(tag: String?, msg: String?, tr: Throwable?) {
        Log.printErrStackTrace(tag, tr, msg)
    }

    override fun i(tag: String?, msg: String?, tr: Throwable?) {
        Log.printErrStackTrace(tag, tr, msg)
    }

    // The rest of xCrash's logger interface, which the obfuscated one had dropped.
    override fun w(tag: String?, msg: String?) {
        Log.w(tag, msg)
    }

    override fun i(tag: String?, msg: String?) {
        Log.i(tag, msg)
    }

    override fun d(tag: String?, msg: String?) {
        Log.d(tag, msg)
    }

    override fun d(tag: String?, msg: String?, tr: Throwable?) {
        Log.printErrStackTrace(tag, tr, msg)
    }

    override fun v(tag: String?, msg: String?) {
        Log.v(tag, msg)
    }

    override fun v(tag: String?, msg: String?, tr: Throwable?) {
        Log.printErrStackTrace(tag, tr, msg)
    }
}
