package app.ui.callbacks

import com.selrevik.video.fragment.SearchFragment

class SearchWordSubmitHandler(private val fragment: SearchFragment) : (String) -> Boolean {
    /**
     * The query is not used, and the call always returns true after setting the loading flag.
     */
    override fun invoke(query: String): Boolean {
        fragment.getBinding().isLoading = true
        return true
    }
}
