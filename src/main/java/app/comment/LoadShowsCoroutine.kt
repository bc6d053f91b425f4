/*
 * A suspend function object makes one delete-history call with the comma-joined ids and posts a
 * BatchResult holding the success flag and the same ids.
 */
package app.comment

import androidx.lifecycle.MutableLiveData
import app.paging.api.LoginRepo
import app.ui.callbacks.BatchResult
import com.selrevik.video.bean.parcel.Series
import kotlinx.coroutines.CancellationException

/**
 * Deletes the shows [ids] (comma-joined codes) from the watch history and posts the outcome.
 */
class LoadShowsCoroutine(
    private val result: MutableLiveData<BatchResult<Series>>,
    private val ids: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val succeeded = try {
            LoginRepo.api.deleteHistory(ids).isSucceed
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        result.postValue(BatchResult(succeeded, ids))
    }
}
