/*
 * Sends the given number of seconds to the daily view time API in a fire-and-forget coroutine on
 * the io dispatcher, and only logs failures.
 */
package app.comment

import com.tencent.mars.xlog.Log
import app.coroutine.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.paging.api.LoginRepo

class DailyViewTimeLauncher(private val seconds: Int) {
    //日观看时长上报
   fun  CoroutineScope.report() {
            launch {
            withContext(AppDispatchers.io) {
                runCatching {
                    // Exceptions from the call go to onFailure, while a response that arrives but
                    // fails isSucceed is logged above; the caller gets neither.
                    LoginRepo.api.getDailyViewTime(seconds)
                }.onSuccess { result ->
                    if (!result.isSucceed()) {
                        Log.e("PlayerViewModel", "daily view time failed : $result")
                    }
                }.onFailure { t ->
                    Log.printErrStackTrace("PlayerViewModel", t, "daily view time failed")
                }
            }
        }
    }
}
