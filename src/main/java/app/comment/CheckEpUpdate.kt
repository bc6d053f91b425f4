/*
 * Fetches play info for a show id code on the IO dispatcher and publishes the result to a LiveData
 * as one of three Resource kinds. Only the network call leaves the caller's context, so the
 * liveData.value assignment must run on the main thread.
 */
package app.comment

import androidx.lifecycle.MutableLiveData
import app.coroutine.AppDispatchers
import app.paging.api.PlayInfoApi
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success
import com.selrevik.video.bean.netapi.response.CheckReqEpUpdateResponse
import kotlinx.coroutines.withContext

class CheckEpUpdate(private val liveData: MutableLiveData<Resource<CheckReqEpUpdateResponse>>,
                    private val showIdCode: String) {
    suspend operator fun invoke() {
        try {
            val response = withContext(AppDispatchers.io) {
                PlayInfoApi.api.fetchPlayInfoByShowId(showIdCode)
            }
            // A response-level failure keeps the server's code and message, while thrown errors
            // become ExceptionResult with code 0.
            liveData.value = if (response.isSucceed) {
                Success(response)
            } else {
                ApiError(response.code, response.msg)
            }
        } catch (t: Throwable) {
            liveData.value = ExceptionResult(0, t, t.message ?: "unkonwn error")
        }
    }
}
