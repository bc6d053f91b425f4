package app.comment

import androidx.lifecycle.MutableLiveData
import app.coroutine.AppDispatchers
import app.paging.api.LoginRepo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The history's "clear all" as a coroutine block: empties the watch history on the server and
 * posts whether it worked.
 */
fun LoadHistoryTask(data: MutableLiveData<Boolean>): suspend CoroutineScope.() -> Unit = {
    val succeeded = try {
        withContext(AppDispatchers.io) { LoginRepo.api.clearHistory().isSucceed }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
    data.postValue(succeeded)
}
