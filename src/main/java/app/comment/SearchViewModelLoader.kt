package app.comment

import app.coroutine.AppDispatchers
import app.storage.SearchHistoryCache
import com.selrevik.video.viewmodel.SearchViewModel
import kotlinx.coroutines.withContext

/**
 * Loads the search history on the IO dispatcher and posts it to
 * [SearchViewModel.queryLiveData].
 */
internal class SearchViewModelLoader(private val viewModel: SearchViewModel) {
    suspend fun load() {
        viewModel.queryLiveData.value = withContext(AppDispatchers.io) {
            // History is loaded before it is read, so the posted value reflects the fresh load.
            SearchHistoryCache.loadHistory()
            SearchHistoryCache.history
        }
    }
}
