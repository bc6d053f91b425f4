/*
 * Fetches show details for one show code off the main thread and publishes the outcome into the
 * given LiveData as Success, ApiError or ExceptionResult.
 */
package app.comment

import androidx.lifecycle.MutableLiveData
import com.selrevik.video.bean.netapi.BaseResponse
import app.coroutine.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.PlayInfoRepo
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success

class ShowDetailLoader(private val liveData: MutableLiveData<Resource<BaseResponse>>, private val showIdCode: String) {
    /**
     * Being a member extension, load is called as with(loader) { scope.load() }; it returns at
     * once and the result arrives later through liveData.
     */
    fun CoroutineScope.load() {
        launch {
                try {
                    // Only this call runs on io; the assignments below run back on the launching
                    // scope's dispatcher, and LiveData allows setting value only on the main
                    // thread.
                    val result = withContext(AppDispatchers.io) { PlayInfoRepo.api.showDetail(showIdCode) }
                    if (result.isSucceed()) {
                        liveData.value = Success(result)
                    } else {
                        liveData.value = ApiError(result.code, result.msg)
                    }
                } catch (t: Throwable) {
                    // Any thrown error becomes an ExceptionResult with code 0, and a null message
                    // gets a fixed text.
                    liveData.value = ExceptionResult(0, t, t.message ?: "unkonwn error")
                }
            }
    }
}
