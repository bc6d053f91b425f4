// Stand-in for com.tencent.mars.xlog.Xlog (Tencent Mars xlog, not served here; the real one writes
// through a native library). This one appends plain text lines to <logDir>/<prefix>_<yyyyMMdd>.xlog.
package com.tencent.mars.xlog;

import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Unlike the library, whose native appender writes files that need its decoder to read, this class
 * writes readable UTF-8 lines itself.
 */
public class Xlog implements Log.LogImp {

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F"};

    private static final Object LOCK = new Object();

    private static int level = Log.LEVEL_INFO;

    private static boolean consoleLogOpen = true;

    private static File logDir;

    private static String namePrefix;

    private static Writer writer;

    private static String writerDay;

    /**
     * Opens the log: lines at level or above go to files in logDir named after namePrefix.
     * isLoadLib, mode, cacheDir and pubKey concern the native appender and are not used.
     */
    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
            String namePrefix, String pubKey) {
        synchronized (LOCK) {
            closeWriter();
            Xlog.level = level;
            Xlog.logDir = new File(logDir);
            Xlog.namePrefix = namePrefix;
            Xlog.logDir.mkdirs();
        }
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleLogOpen = isOpen;
    }

    @Override
    public void log(int level, String tag, String msg) {
        if (consoleLogOpen) {
            Log.console(level, tag, msg);
        }
        if (level < Xlog.level || level >= Log.LEVEL_NONE) {
            return;
        }
        Date now = new Date();
        String line = "[" + LEVEL_NAMES[level] + "]["
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now) + "]["
                + Process.myPid() + ", " + Thread.currentThread().getId() + "][" + tag + "] "
                + (msg == null ? "" : msg) + "\n";
        synchronized (LOCK) {
            if (logDir == null) {
                return;
            }
            try {
                writerFor(now).write(line);
            } catch (IOException e) {
                android.util.Log.e("Xlog", "write log failed.", e);
            }
        }
    }

    @Override
    public void appenderFlush(boolean isSync) {
        // isSync is ignored here: the flush always finishes before this returns. The library's
        // appenderFlush can also flush asynchronously.
        synchronized (LOCK) {
            if (writer != null) {
                try {
                    writer.flush();
                } catch (IOException e) {
                    android.util.Log.e("Xlog", "flush log failed.", e);
                }
            }
        }
    }

    @Override
    public int getLogLevel() {
        return level;
    }

    /** The writer of today's file, opened for appending. */
    private static Writer writerFor(Date now) throws IOException {
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        if (writer == null || !day.equals(writerDay)) {
            closeWriter();
            File file = new File(logDir, namePrefix + "_" + day + ".xlog");
            writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8);
            writerDay = day;
        }
        return writer;
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                android.util.Log.e("Xlog", "close log failed.", e);
            }
            writer = null;
        }
    }
}
