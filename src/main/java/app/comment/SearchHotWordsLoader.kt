package app.comment

import androidx.lifecycle.MutableLiveData
import app.coroutine.AppDispatchers
import com.selrevik.video.bean.parcel.SearchHotWord
import kotlinx.coroutines.withContext
import tracking.TrackerRegistry

/**
 * Fetches the hot search words and posts the cleaned list to [liveData].
 * Drops blank keywords and sorts by `seq`; failures and unsuccessful responses
 * collapse to an empty list.
 */
internal class SearchHotWordsLoader(private val liveData: MutableLiveData<List<SearchHotWord>>) {
    suspend fun load() {
        liveData.value = try {
            withContext(AppDispatchers.io) {
                // A null response, a null list and an unsuccessful response all give an empty
                // list. Null or empty keywords are dropped, and sortedBy keeps equal seq values in
                // their order.
                TrackerRegistry.eventTracker.fetchSearchHotWords()?.let { response ->
                    if (response.isSucceed()) {
                        (response.list?.filter { !it.keyword.isNullOrEmpty() }
                            ?.sortedBy { it.seq } ?: emptyList<SearchHotWord>())
                    } else {
                        emptyList()
                    }
                }
            } ?: emptyList()
        } catch (e: Throwable) {
            // Failures replace any earlier hot words with an empty list instead of keeping them.
            emptyList()
        }
    }
}
