/*
 * Runs ChannelAdultFilter.filter on the IO dispatcher and publishes the outcome to the LiveData as
 * Success, as ApiError with the response code and message, or as ExceptionResult for any other
 * exception.
 */
package app.channellist

import androidx.lifecycle.MutableLiveData
import app.coroutine.AppDispatchers
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success
import com.selrevik.video.bean.netapi.response.home.ChannelListResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext

class ChannelListLoader(private val liveData: MutableLiveData<Resource<ChannelListResponse>>) {

  suspend fun load() {
    try {
      val response = withContext(AppDispatchers.io) { ChannelAdultFilter.filter() }
      if (response.isSucceed) {
        liveData.value = Success(response)
      } else {
        liveData.value = ApiError(response.code, response.msg)
      }
    } catch (c: CancellationException) {
      // Rethrown so that coroutine cancellation is not reported as an error.
      throw c
    } catch (t: Exception) {
      liveData.value = ExceptionResult(0, t, t.message ?: "unkonwn error")
    }
  }
}
