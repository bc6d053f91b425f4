/*
 * Looks up the process name for a pid among the running app processes from ActivityManager. It
 * returns an empty string when the lookup throws, the list is null or empty, or no entry matches.
 */
package app.toast

import android.app.ActivityManager
import android.content.Context
import android.util.Log

object ProcessUtils {

    fun getProcessName(context: Context, pid: Int): String {
        var processName: String

        val activityManager: ActivityManager
        val activityManagers: List<ActivityManager.RunningAppProcessInfo>? = try {
            activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager!!.runningAppProcesses
        } catch (e: Throwable) {
            Log.e("ProcessUtil", "getAppNameByPid error: $e")
            return ""
        }

        if (activityManagers == null || activityManagers.isEmpty()) {
            return ""
        }

        // Returns the first entry whose pid matches; null entries are skipped.
        for (appProcess in activityManagers!!) {
            if (appProcess != null) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName
                    return processName
                }
            }
        }
        return ""
    }
}
