/*
 * Performs a password login through LoginRepo off the main thread; on success it also saves the
 * session locally, then publishes Success, ApiError or ExceptionResult to the supplied LiveData.
 */
package login

import androidx.lifecycle.MutableLiveData
import app.common.AdultSetting
import app.paging.api.LoginRepo
import app.storage.SessionManager
import com.selrevik.video.bean.netapi.response.login.LoginResponse
import app.coroutine.AppDispatchers
import kotlinx.coroutines.withContext
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success

class EmailLoginTask(
    private val liveData: MutableLiveData<Resource<LoginResponse>>,
    private val email: String,
    private val password: String
) {
    suspend fun run() {
        try {
            val resp = withContext(AppDispatchers.IO) {
                LoginRepo.loginWithPassword(email, password)
            }
            if (resp.isSucceed) {
                // A succeeded response with a null entity still reports Success but skips the
                // local session updates.
                resp.entity?.let {
                    // Remember the account and store the logged-in user before refreshing settings
                    SessionManager.prefs.putString("last_account", email)
                    SessionManager.updateUserInfo(it)
                    AdultSetting.fetchAdultSetting()
                }
            }
            liveData.value = if (resp.isSucceed) Success(resp) else ApiError(
                resp.code,
                resp.msg
            )
        } catch (e: Exception) {
            // Any exception, including one thrown by the session updates after a successful
            // response, reports ExceptionResult instead of Success.
            liveData.value = ExceptionResult(0, e, e.message ?: "unkonwn error")
        }
    }
}
