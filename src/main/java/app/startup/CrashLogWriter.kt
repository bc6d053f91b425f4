/*
 * Crash callback that, on a Java crash (kind 0), a native crash (kind 1) or an ANR (any other
 * kind), overwrites the file held in the shared reference. The new content is a one-line marker
 * naming the kind and the time, formatted yyyyMMdd-HH:mm:ss in GMT+08:00. The file is then passed
 * to FileUtils.archiveFile. logPath and emergency are ignored, and the reference's element is read
 * only when a crash fires.
 */
package app.startup

import com.selrevik.framework.util.FileUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import kotlin.jvm.internal.Ref
import xcrash.ICrashCallback

class CrashLogWriter(private val crashLock: Ref.ObjectRef<File>, private val kind: Int) : ICrashCallback {

    override fun onCrash(logPath: String?, emergency: String?) {
        when (kind) {
            0 -> {
                crashLock.element.writeText("Java crash[" + SimpleDateFormat("yyyyMMdd-HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("GMT+08:00") }.format(Date(System.currentTimeMillis())) + "].")
                FileUtils.archiveFile(crashLock.element)
            }
            1 -> {
                crashLock.element.writeText("Native crash[" + SimpleDateFormat("yyyyMMdd-HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("GMT+08:00") }.format(Date(System.currentTimeMillis())) + "].")
                FileUtils.archiveFile(crashLock.element)
            }
            else -> {
                crashLock.element.writeText("Anr[" + SimpleDateFormat("yyyyMMdd-HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("GMT+08:00") }.format(Date(System.currentTimeMillis())) + "].")
                FileUtils.archiveFile(crashLock.element)
            }
        }
    }

}
