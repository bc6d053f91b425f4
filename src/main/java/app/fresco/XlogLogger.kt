/*
 * Routes Fresco's logging calls to the xlog Log class, one method per Fresco level. Most calls
 * with a throwable fold its toString into the message, while error and wtf hand it to
 * printErrStackTrace. The threshold is read from xlog's current level, not kept as state, so
 * setting a minimum level changes nothing.
 */
package app.fresco

import com.facebook.common.logging.LoggingDelegate
import com.tencent.mars.xlog.Log

class XlogLogger : LoggingDelegate {
    override fun w(tag: String?, msg: String?, throwable: Throwable?) {
        // Only the throwable's toString is appended, so no stack trace is written, and a null
        // throwable prints as "null".
        Log.w(tag, "$msg. [Error : $throwable]")
    }

    override fun e(tag: String?, msg: String?) {
        Log.e(tag, msg)
    }

    override fun e(tag: String?, msg: String?, throwable: Throwable?) {
        Log.printErrStackTrace(tag, throwable, msg)
    }

    override fun wtf(tag: String?, msg: String?, throwable: Throwable?) {
        Log.printErrStackTrace(tag, throwable, msg)
    }

    override fun w(tag: String?, msg: String?) {
        Log.w(tag, msg)
    }

    override fun v(tag: String?, msg: String?) {
        Log.v(tag, msg)
    }

    override fun wtf(tag: String?, msg: String?) {
        Log.e(tag, msg)
    }

    override fun log(priority: Int, tag: String?, msg: String?) {
        // The priority argument is ignored, and every message is logged as verbose.
        Log.v(tag, msg)
    }


    override fun d(tag: String?, msg: String?, throwable: Throwable?) {
        Log.d(tag, "$msg. [Error : $throwable]")
    }

    override fun isLoggable(level: Int): Boolean {
        // Example: with xlog level 2, levels 6 and above are loggable.
        return level >= Log.getLogLevel() + 4
    }

    // The rest of Fresco's logging interface, which the obfuscated one had dropped.
    override fun setMinimumLoggingLevel(level: Int) {}

    override fun getMinimumLoggingLevel(): Int = Log.getLogLevel() + 4

    override fun v(tag: String?, msg: String?, throwable: Throwable?) {
        Log.v(tag, "$msg. [Error : $throwable]")
    }

    override fun d(tag: String?, msg: String?) {
        Log.d(tag, msg)
    }

    override fun i(tag: String?, msg: String?) {
        Log.i(tag, msg)
    }

    override fun i(tag: String?, msg: String?, throwable: Throwable?) {
        Log.i(tag, "$msg. [Error : $throwable]")
    }
}
