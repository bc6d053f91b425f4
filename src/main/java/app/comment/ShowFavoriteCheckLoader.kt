/*
 * Runs the favorite check request for one show code off the main thread and delivers the typed
 * ShowFavoriteCheck response, or its error, through the given LiveData.
 */
package app.comment

import androidx.lifecycle.MutableLiveData
import com.selrevik.video.bean.netapi.response.home.ShowFavoriteCheck
import app.coroutine.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.PlayInfoRepo
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success

class ShowFavoriteCheckLoader(private val liveData: MutableLiveData<Resource<ShowFavoriteCheck>>, private val showIdCode: String) {

    /**
     * Each call writes its outcome to the same LiveData, so overlapping calls may finish in either
     * order and whichever finishes last decides the value observers see.
     */
    fun CoroutineScope.load() {
        launch {
                try {
                    val result = withContext(AppDispatchers.io) {
                        PlayInfoRepo.api.showFavoriteCheck(showIdCode)
                    }
                    // A response that came back but reports no success is passed on with its code
                    // and msg instead of as Success.
                    if (result.isSucceed()) {
                        liveData.value = Success(result)
                    } else {
                        liveData.value = ApiError(result.code, result.msg)
                    }
                } catch (t: Throwable) {
                    // Errors thrown inside the io block are caught here too, and are reported with
                    // code 0.
                    liveData.value = ExceptionResult(0, t, t.message ?: "unkonwn error")
                }
            }
    }
}
