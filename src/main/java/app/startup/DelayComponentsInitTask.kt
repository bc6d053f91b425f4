/*
 * Fills the statistics module's shared parameters and user properties with app identity, then
 * writes a block of startup diagnostics to the xlog log. The diagnostics cover version, process
 * name, whether this is the main process, system info, CPU core count, memory figures, the
 * open-file limit, a root check and on-disk usage of the app's directories. The private helpers
 * each read one figure from ActivityManager, /proc, /sys or PerformanceUtil. Most of them swallow
 * failures and return a fallback value, so a failed probe never aborts the task. The only shared
 * state is the low-memory threshold inside PerformanceUtil, which the total-memory call fills in.
 */
package app.startup

import android.app.ActivityManager
import android.content.Context
import app.common.AppConfig
import app.framework.Framework
import app.storage.SessionManager
import app.toast.CpuDirFilter
import app.toast.FileUtils
import app.toast.ProcessUtils
import app.util.InitTask
import com.selrevik.framework.util.PerformanceUtil
import com.tencent.mars.xlog.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.regex.Pattern

object DelayComponentsInitTask : InitTask(
    name = "DelayComponentsInitTask",
    isAsyncInit = false,
    isAsyncAwait = false
) {

    override fun execute() {
        // Parameters identify the build: channel, version code and name, and package name.
        statistics.StatisticsManager.setParams(
            HashMap<String, String>().apply {
                put("market_id", AppConfig.channel)
                put("versioncode", AppConfig.versionCode.toString())
                put("app_version", AppConfig.versionName)
                put("app_name", AppConfig.context.packageName)
            }
        )


        statistics.StatisticsManager.setUserProperties(
            mutableMapOf<String, String>().apply {
                put("vCode", AppConfig.versionCode.toString())
                put("vName", AppConfig.versionName)
                put("client", AppConfig.client)
                put("channel", AppConfig.channel)
                // Only a positive userId is reported; with no signed-in user (0 or less) the
                // "user" key is left out entirely rather than sent empty.
                val userId = SessionManager.userId.takeIf { it > 0 }
                userId?.let { put("user", it.toString()) }
            }
        )
        Log.i(
            AppConfig.tag,
            String.format("------%s init------", AppConfig.tag)
        )
        Log.i(
            AppConfig.tag, "app version: " + AppConfig.versionName
                    + ", app code: " + AppConfig.versionCode
                    + ", process: " + ProcessUtils.getProcessName(
                AppConfig.context,
                android.os.Process.myPid()
            )
                    + ", is mainprocess: " + isMainProcess(AppConfig.context)
        )
        Log.i(AppConfig.tag, Log.getSysInfo())

        val context = AppConfig.context
        // Free memory and process max memory are both divided by 1024, so they are logged in KB.
        Log.i(
            AppConfig.tag,
            "device core number: " + getCoreNumber() + ", total memory: " + PerformanceUtil.getTotalMemory(context)
                    + ", free memory: " + getFreeMemory(context) + ", low memory threadhold: "
                    + getLowMemoryThreshold(context) + ", is low memory: " + isLowMemory(context) + ", process max memory: "
                    + (Runtime.getRuntime().maxMemory() / 1024L) + ", limited fd size: " + getLimitFdSize() + ", is root: " + isRoot()
        )

        // externalCacheDir is null when external storage isn't available, in which case only the
        // internal line is logged. The size logged is that of its parent, the app's whole external
        // folder.
        val externalCacheDir = Framework.context.externalCacheDir
        if (externalCacheDir != null) {
            Log.i(
                AppConfig.tag,
                "external directory : " + externalCacheDir.parent!!
                        + " exhaust : " + FileUtils.directorySize(File(externalCacheDir.parent!!))
            )
        }
        // Logs the size of the app's internal files directory.
        Log.i(
            AppConfig.tag,
            "internal directory : " + Framework.context.filesDir.absolutePath
                    + " exhaust : " + FileUtils.directorySize(File(Framework.context.filesDir.absolutePath))
        )


        Log.i(AppConfig.tag, "--------------------")



    }

    // Falls back to the name in /proc/<pid>/cmdline when the looked-up process name doesn't match.
    private fun isMainProcess(context: Context): Boolean {
        val myPid = android.os.Process.myPid()
        val packageName = context.packageName
        if (packageName == ProcessUtils.getProcessName(context, myPid)) {
            return true
        }
        // The main process's name is the bare package name; other processes carry a ":suffix" and
        // fail both checks.
        return packageName == readCmdlineProcessName()
    }

    /**
     * Reads /proc/<pid>/cmdline one byte per char (ISO-8859-1) until the first NUL (read returns
     * 0) or end of file (-1). The file is NUL-separated, so only the first argument, the process
     * name, is kept. On any Throwable it returns "", which never equals a package name, so
     * isMainProcess then yields false.
     */
    private fun readCmdlineProcessName(): String {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(
                InputStreamReader(
                    FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"),
                    "iso-8859-1"
                )
            )
            val processName = StringBuilder()
            while (true) {
                val read = reader.read()
                if (read <= 0) {
                    break
                }
                processName.append(read.toChar())
            }
            return processName.toString()
        } catch (e: Throwable) {
            android.util.Log.e("ProcessUtil", "read process name failed: $e")
            return ""
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    android.util.Log.e("ProcessUtil", "close cmd reader failed: $e")
                }
            }
        }
    }

    /**
     * Tries "possible", then "present", then counts CPU directories that pass CpuDirFilter. Each
     * step is used only if the one before gave 0, and any exception counts as 0. A final 0 is
     * reported as 1.
     */
    private fun getCoreNumber(): Int {
        var coreNumber: Int
        try {
            coreNumber = PerformanceUtil.getCoresFromFile("/sys/devices/system/cpu/possible")
            if (coreNumber == 0) {
                coreNumber = PerformanceUtil.getCoresFromFile("/sys/devices/system/cpu/present")
            }
            if (coreNumber == 0) {
                val files = File("/sys/devices/system/cpu/").listFiles(CpuDirFilter)
                coreNumber = files?.size ?: 0
            }
        } catch (e: Exception) {
            coreNumber = 0
        }
        return if (coreNumber == 0) 1 else coreNumber
    }

    private fun getFreeMemory(context: Context): Long {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService("activity") as ActivityManager).getMemoryInfo(info)
        // availMem is in bytes; for example 2147483648 bytes becomes 2097152 KB.
        return info.availMem / 1024L
    }

    // The threshold is filled in as a side effect of reading the total memory.
    private fun getLowMemoryThreshold(context: Context): Long {
        var threshold = PerformanceUtil.lowMemoryThreshold
        // A threshold of 0 means it hasn't been filled yet; the total-memory result itself is
        // discarded. If the threshold is still 0 after the call, 0 is returned.
        if (0L == threshold) {
            PerformanceUtil.getTotalMemory(context)
            threshold = PerformanceUtil.lowMemoryThreshold
        }
        return threshold
    }

    private fun isLowMemory(context: Context): Boolean {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService("activity") as ActivityManager).getMemoryInfo(info)
        return info.lowMemory
    }

    /**
     * Returns -1 when the limits file can't be read or has no "Max open files" line.
     */
    private fun getLimitFdSize(): Long {
        var limitFdSize = -1L
        try {
            for (line in PerformanceUtil.readFile("/proc/self/limits").trim().split("\n")) {
                if (line.startsWith("Max open files")) {
                    // The label has no digits, so the first number on the line is the soft limit.
                    // For example, "Max open files 32768 65536 files" gives 32768.
                    val matcher = Pattern.compile("\\d+").matcher(line)
                    if (matcher.find()) {
                        limitFdSize = matcher.group().toLong()
                        break
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("PerformanceUtil", "getLimitFdSize failed: " + e.toString())
        }
        return limitFdSize
    }

    /**
     * Reports root if any path in PerformanceUtil.rootFiles exists; an exception during the check
     * yields false.
     */
    private fun isRoot(): Boolean {
        try {
            for (path in PerformanceUtil.rootFiles) {
                if (File(path).exists()) {
                    return true
                }
            }
        } catch (e: Exception) {
        }
        return false
    }
}
