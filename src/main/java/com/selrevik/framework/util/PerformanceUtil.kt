package com.selrevik.framework.util

import android.app.ActivityManager
import android.content.Context
import java.io.File

/** Device facts for the start-up diagnostics log. */
object PerformanceUtil {

    /** Paths whose presence marks a rooted device. */
    val rootFiles = arrayOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/system/app/Superuser.apk",
    )

    /** In KB; filled in by getTotalMemory, 0 until then. */
    @Volatile
    var lowMemoryThreshold = 0L

    /** Total memory in KB; also records the system's low-memory threshold. */
    fun getTotalMemory(context: Context): Long {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        lowMemoryThreshold = info.threshold / 1024L
        return info.totalMem / 1024L
    }

    /** Cores in a cpu range file such as "0-7" or "0,2-3"; 0 when it can't be read. */
    fun getCoresFromFile(path: String): Int = try {
        readFile(path).trim().split(",").filter { it.isNotEmpty() }.sumOf { range ->
            val bounds = range.split("-")
            if (bounds.size == 2) bounds[1].trim().toInt() - bounds[0].trim().toInt() + 1 else 1
        }
    } catch (e: Exception) {
        0
    }

    fun readFile(path: String): String = File(path).readText()
}
