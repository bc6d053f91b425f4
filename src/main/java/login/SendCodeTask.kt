/*
 * Calls LoginRepo.register for one email off the main thread and reports Success, ApiError or
 * ExceptionResult to the supplied LiveData, without touching any stored session.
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

class SendCodeTask(
    private val liveData: MutableLiveData<Resource<LoginResponse>>,
    private val email: String
) {
    suspend fun run() {
        try {
            val resp = withContext(AppDispatchers.IO) {
                LoginRepo.register(email)
            }
            // The value is set after withContext returns, so the caller must be on the main
            // thread; a failure carries the response code and msg.
            liveData.value = if (resp.isSucceed) Success(resp) else ApiError(
                resp.code,
                resp.msg
            )
        } catch (e: Exception) {
            liveData.value = ExceptionResult(0, e, e.message ?: "unkonwn error")
        }
    }
}
