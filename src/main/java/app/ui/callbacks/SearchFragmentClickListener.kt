/*
 * Click listener for the search screen, where kind picks the action: leave the screen, clear the
 * query, run a search, wipe the saved history, or leave history delete mode.
 */
package app.ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.toast.KeyboardUtils
import app.storage.SearchHistoryCache
import com.selrevik.video.fragment.SearchFragment
import com.selrevik.video.statistics.StatisticsSource
import com.selrevik.video.viewmodel.SearchViewModel

class SearchFragmentClickListener(private val fragment: SearchFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                KeyboardUtils.hide(fragment.requireActivity())
                fragment.findNavController().navigateUp()
            }
            1 -> {
                (fragment.viewModel as SearchViewModel).queryState.value = null
                fragment.binding.searchLayout.edtSearch.setText("")
            }
            2 -> {
                KeyboardUtils.hide(fragment.requireActivity(), fragment.binding.searchLayout.edtSearch)
                fragment.search(StatisticsSource.INPUT)
            }
            3 -> {
                // History is cleared both in memory and under its store key, and then
                // observeViewModel is called again so the screen reflects the empty history.
                SearchHistoryCache.history.clear()
                SearchHistoryCache.store.remove("resource-search-history")
                fragment.observeViewModel()
            }
            else -> {
                // Any kind above 3 turns loading off, leaves delete mode and redraws the history
                // list.
                fragment.binding.setLoading(false)
                fragment.historyAdapter.isDeleteMode = false
                fragment.historyAdapter.notifyDataSetChanged()
            }
        }
    }
}
