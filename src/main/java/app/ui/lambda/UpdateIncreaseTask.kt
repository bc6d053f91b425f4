/*
 * Calls the user API's updateIncrease. Only when the response has succeeded is the current
 * versionCode stored under update_incr in prefs. Any exception is logged with the activity's class
 * name and not rethrown.
 */
package app.ui.lambda

import com.selrevik.video.activity.MainActivity
import com.tencent.mars.xlog.Log
import app.common.AppConfig
import app.common.AppConfig as AppInfo
import kotlinx.coroutines.CoroutineScope
import app.paging.api.UserApi

class UpdateIncreaseTask(private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val response = UserApi.api.updateIncrease()
            if (response.isSucceed) {
                AppConfig.prefs.putInt("update_incr", AppInfo.versionCode())
            }
        } catch (e: Exception) {
            Log.printErrStackTrace(activity.simpleClassName, e, "update increase failed.")
        }
    }
}
