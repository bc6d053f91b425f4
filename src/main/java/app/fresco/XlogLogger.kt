package app.fresco

import com.tencent.mars.xlog.Log
import logging.LogDelegate

class XlogLogger : LogDelegate {
    override fun warnWithThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        // The template uses the throwable's toString, so only its class and message are logged,
        // not the stack trace; a null throwable appears as "null".
        Log.w(tag, "$msg. [Error : $throwable]")
    }

    override fun error(tag: String?, msg: String?) {
        Log.e(tag, msg)
    }

    override fun errorStackTrace(tag: String?, msg: String?, throwable: Throwable?) {
        Log.printErrStackTrace(tag, throwable, msg)
    }

    override fun printErrorStack(tag: String?, msg: String?, throwable: Throwable?) {
        Log.printErrStackTrace(tag, throwable, msg)
    }

    override fun warn(tag: String?, msg: String?) {
        Log.w(tag, msg)
    }

    override fun verbose(tag: String?, msg: String?) {
        Log.v(tag, msg)
    }

    override fun errorMessage(tag: String?, msg: String?) {
        Log.e(tag, msg)
    }

    override fun verboseMessage(tag: String?, msg: String?) {
        Log.v(tag, msg)
    }


    override fun debugWithThrowable(tag: String?, msg: String?, throwable: Throwable?) {
        Log.d(tag, "$msg. [Error : $throwable]")
    }

    override fun isLoggable(level: Int): Boolean {
        // The xlog level is offset by 4 before comparing; with an xlog level of 1, only levels 5
        // and above pass.
        return level >= Log.getLogLevel() + 4
    }
}
