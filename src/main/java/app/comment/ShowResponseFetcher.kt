package app.comment

import androidx.lifecycle.MutableLiveData
import app.coroutine.AppDispatchers
import app.paging.api.PlayInfoApi
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success
import com.selrevik.video.bean.netapi.BaseResponse
import kotlinx.coroutines.withContext

/**
 * Fetches the [BaseResponse] for [showIdCode] on the IO dispatcher and posts it to [liveData]
 * wrapped in a [Resource]; any failure is posted as an [ExceptionResult].
 */
internal class ShowResponseFetcher(
    private val liveData: MutableLiveData<Resource<BaseResponse>>,
    private val showIdCode: String,
) {
    suspend fun fetch() {
        try {
            val response = withContext(AppDispatchers.io) {
                PlayInfoApi.api.fetchPlayInfo(showIdCode)
            }
            // LiveData.value must be set on the main thread, so fetch() has to run in a
            // main-thread coroutine; withContext returns here on the caller's dispatcher.
            liveData.value =
                if (response.isSucceed()) Success(response) else ApiError(response.code, response.msg)
        } catch (t: Throwable) {
            // Any throwable from the request becomes an ExceptionResult with code 0, and a
            // fallback message when the throwable carries none.
            liveData.value = ExceptionResult(0, t, t.message ?: "unkonwn error")
        }
    }
}
