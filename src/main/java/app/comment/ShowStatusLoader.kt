/*
 * Loads the status of one show code through PlayInfoRepo and publishes Success, ApiError or
 * ExceptionResult into the given LiveData, in the same steps as the detail and favorite loaders.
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

class ShowStatusLoader(private val liveData: MutableLiveData<Resource<BaseResponse>>, private val showIdCode: String) {

    /**
     * Call inside with(loader) { ... } on a scope whose dispatcher is the main thread, because
     * liveData.value is assigned after the io block returns.
     */
    fun CoroutineScope.load() {
        launch {
                try {
                    val result = withContext(AppDispatchers.io) {
                        PlayInfoRepo.api.showStatus(showIdCode)
                    }
                    if (result.isSucceed()) {
                        liveData.value = Success(result)
                    } else {
                        liveData.value = ApiError(result.code, result.msg)
                    }
                } catch (t: Throwable) {
                    // The 0 fills the code slot because a thrown error carries no server code; a
                    // null message falls back to a fixed text.
                    liveData.value = ExceptionResult(0, t, t.message ?: "unkonwn error")
                }
            }
    }
}
