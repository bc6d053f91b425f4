// Stand-in for com.tencent.mars.xlog.Log (Tencent Mars xlog, not served here). Every line goes to
// android.util.Log; once an Xlog is set with setLogImp, it is also written to the xlog file.
package com.tencent.mars.xlog;

import android.os.Build;

public class Log {

    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    /** Where lines are written besides android.util.Log. */
    public interface LogImp {

        /**
         * This LogImp has three methods. The library's LogImp instead has one method per level
         * that also takes the file, function, line, process and thread ids, plus methods that open
         * and close the appender.
         */
        void log(int level, String tag, String msg);

        void appenderFlush(boolean isSync);

        int getLogLevel();
    }

    private static volatile LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    /** The lowest level written; LEVEL_VERBOSE without an Xlog. */
    public static int getLogLevel() {
        LogImp imp = logImp;
        return imp != null ? imp.getLogLevel() : LEVEL_VERBOSE;
    }

    public static void appenderFlush(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    public static void v(String tag, String msg) {
        log(LEVEL_VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(LEVEL_ERROR, tag, msg);
    }

    public static void v(String tag, String format, Object... args) {
        log(LEVEL_VERBOSE, tag, format(format, args));
    }

    public static void d(String tag, String format, Object... args) {
        log(LEVEL_DEBUG, tag, format(format, args));
    }

    public static void i(String tag, String format, Object... args) {
        log(LEVEL_INFO, tag, format(format, args));
    }

    public static void w(String tag, String format, Object... args) {
        log(LEVEL_WARNING, tag, format(format, args));
    }

    public static void e(String tag, String format, Object... args) {
        log(LEVEL_ERROR, tag, format(format, args));
    }

    /** Logs the message (formatted with args, if any) and the stack trace of tr as an error. */
    public static void printErrStackTrace(String tag, Throwable tr, String format, Object... args) {
        String msg = format(format, args);
        String trace = android.util.Log.getStackTraceString(tr);
        log(LEVEL_ERROR, tag, (msg == null ? "" : msg) + "  " + trace);
    }

    /** A line describing the device and build, for the start of a log. */
    public static String getSysInfo() {
        return "VERSION.RELEASE:[" + Build.VERSION.RELEASE + "] VERSION.CODENAME:["
                + Build.VERSION.CODENAME + "] VERSION.INCREMENTAL:[" + Build.VERSION.INCREMENTAL
                + "] BOARD:[" + Build.BOARD + "] DEVICE:[" + Build.DEVICE + "] DISPLAY:["
                + Build.DISPLAY + "] FINGERPRINT:[" + Build.FINGERPRINT + "] HOST:[" + Build.HOST
                + "] MANUFACTURER:[" + Build.MANUFACTURER + "] MODEL:[" + Build.MODEL
                + "] PRODUCT:[" + Build.PRODUCT + "] TAGS:[" + Build.TAGS + "] TYPE:["
                + Build.TYPE + "] USER:[" + Build.USER + "]";
    }

    private static String format(String format, Object... args) {
        if (format == null || args == null || args.length == 0) {
            return format;
        }
        return String.format(format, args);
    }

    private static void log(int level, String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            // Xlog forwards to android.util.Log itself while its console output is on
            imp.log(level, tag, msg);
        } else {
            console(level, tag, msg);
        }
    }

    static void console(int level, String tag, String msg) {
        String text = msg == null ? "" : msg;
        switch (level) {
            case LEVEL_VERBOSE:
                android.util.Log.v(tag, text);
                break;
            case LEVEL_DEBUG:
                android.util.Log.d(tag, text);
                break;
            case LEVEL_INFO:
                android.util.Log.i(tag, text);
                break;
            case LEVEL_WARNING:
                android.util.Log.w(tag, text);
                break;
            default:
                android.util.Log.e(tag, text);
                break;
        }
    }
}
