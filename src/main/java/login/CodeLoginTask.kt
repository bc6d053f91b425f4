/*
 * Sends a login with email, password and vcode through LoginRepo off the main thread and publishes
 * the outcome to the supplied LiveData as Success, ApiError or ExceptionResult.
 */
package login

import androidx.lifecycle.MutableLiveData
import app.paging.api.LoginRepo
import com.selrevik.video.bean.netapi.response.login.LoginResponse
import app.coroutine.AppDispatchers
import kotlinx.coroutines.withContext
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success

class CodeLoginTask(
    private val liveData: MutableLiveData<Resource<LoginResponse>>,
    private val email: String,
    private val password: String,
    private val vcode: String
) {
    suspend fun run() {
        try {
            val resp = withContext(AppDispatchers.IO) {
                LoginRepo.loginWithCode(email, password, vcode)
            }
            // withContext resumes on the caller's dispatcher, so run must be called from the main
            // thread, where LiveData.value may be set.
            liveData.value = if (resp.isSucceed) Success(resp) else ApiError(
                resp.code,
                resp.msg
            )
        } catch (e: Exception) {
            liveData.value = ExceptionResult(0, e, e.message ?: "unkonwn error")
        }
    }
}
