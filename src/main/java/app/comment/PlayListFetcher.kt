/*
 * Runs one play-list request for a show and posts the outcome to the supplied LiveData as Success,
 * as ApiError with the server code and message, or as ExceptionResult when anything throws.
 */
package app.comment

import androidx.lifecycle.MutableLiveData
import app.coroutine.AppDispatchers
import app.paging.api.PlayInfoApi
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success
import com.selrevik.video.bean.netapi.response.PlayListResponse
import kotlinx.coroutines.withContext

internal class PlayListFetcher(
    private val liveData: MutableLiveData<Resource<PlayListResponse>>,
    private val showIdCode: String,
    private val langId: Int,
    private val sourceId: Int,
    private val resolution: String,
) {
    suspend fun fetch() {
        runCatching {
            val response = withContext(AppDispatchers.io) {
                PlayInfoApi.api.getPlayList(showIdCode, langId, sourceId, resolution)
            }
            // This runs after withContext returns to the caller's context, and LiveData setValue
            // needs the main thread, so fetch must be called from a main-thread coroutine.
            liveData.value = if (response.isSucceed) Success(response)
            else ApiError(response.code, response.msg)
        }.onFailure { e ->
            liveData.value = ExceptionResult(0, e, e.message ?: "unkonwn error")
        }
    }
}
