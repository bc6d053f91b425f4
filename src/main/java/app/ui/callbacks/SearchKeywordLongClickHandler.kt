package app.ui.callbacks

import com.selrevik.video.fragment.SearchFragment

class SearchKeywordLongClickHandler(private val fragment: SearchFragment) : (String) -> Boolean {
    /**
     * The keyword is not used, and the call always returns true after setting the loading flag.
     */
    override fun invoke(keyword: String): Boolean {
        fragment.binding.setLoading(true)
        // Long press starts the history's delete mode, which the keyword click handler reads.
        fragment.historyAdapter.isDeleteMode = true
        fragment.historyAdapter.notifyDataSetChanged()
        return true
    }
}
