/*
 * Wears or takes off a medal through the login API on the app dispatcher. Unlike activation, it
 * updates no local state on success.
 */
package app.channellist

import app.coroutine.AppDispatchers
import app.paging.api.LoginRepo
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.withContext

class WearMedalLauncher(private val remove: Boolean, private val medalId: Int) {
    suspend operator fun invoke() = withContext(AppDispatchers.context) {
        val resp = try {
            if (remove) LoginRepo.api.takeOffMedal(medalId) else LoginRepo.api.wearMedal(medalId)
        } catch (e: Throwable) {
            Log.printErrStackTrace("ProfileViewModel", e, "wear medal failed")
            // Both thrown errors and unsuccessful responses are only logged, and invoke returns
            // Unit either way, so callers get no outcome.
            return@withContext
        }
        if (!resp.isSucceed()) {
            Log.e("ProfileViewModel", "wear medal failed : $resp")
            return@withContext
        }
    }
}
