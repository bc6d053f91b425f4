/*
 * Asks the login API to activate a medal on the app dispatcher. On success it stores the level in
 * the profile model's icon cache and increments its refresh counter.
 */
package app.channellist

import app.coroutine.AppDispatchers
import app.paging.api.LoginRepo
import com.selrevik.video.viewmodel.home.ProfileViewModel
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.withContext

class ActivateMedalLauncher(
    private val medalId: Int,
    private val model: ProfileViewModel,
    private val level: Int,
) {
    suspend operator fun invoke() = withContext(AppDispatchers.context) {
        val resp = try {
            LoginRepo.api.activateMedal(medalId)
        } catch (e: Throwable) {
            Log.printErrStackTrace("ProfileViewModel", e, "activate medal failed")
            // Thrown errors are logged and swallowed here, so the cache and counter stay
            // unchanged.
            return@withContext
        }
        if (!resp.isSucceed()) {
            Log.e("ProfileViewModel", "activate medal failed : $resp")
            return@withContext
        }
        model.iconCache[medalId] = level
        // The counter gets a new value on every success, so its observers react even when the same
        // medal is activated again.
        model.medalRefreshState.value++
    }
}
