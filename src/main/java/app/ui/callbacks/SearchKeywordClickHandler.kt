/*
 * A history-keyword click either deletes or searches, depending on the history adapter's delete
 * flag; outside delete mode, the keyword fills the search box and a search runs with the HISTORY
 * source.
 */
package app.ui.callbacks

import app.storage.SearchHistoryCache
import com.selrevik.video.fragment.SearchFragment
import com.selrevik.video.statistics.StatisticsSource
import json.JsonUtils

class SearchKeywordClickHandler(private val fragment: SearchFragment) : (String) -> Unit {
    override fun invoke(keyword: String) {
        if (fragment.historyAdapter.isDeleteMode) {
            // The removal and the JSON write-back happen only once the cache is loaded, but the
            // fragment re-observes its view model either way.
            if (SearchHistoryCache.isLoaded()) {
                val set = SearchHistoryCache.history
                set.remove(keyword)
                SearchHistoryCache.store.putString("resource-search-history", JsonUtils.toJson(set))
            }
            fragment.observeViewModel()
        } else {
            fragment.binding.searchLayout.edtSearch.setText(keyword)
            fragment.search(StatisticsSource.HISTORY)
        }
    }
}
