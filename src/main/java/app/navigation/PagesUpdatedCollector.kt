/*
 * Each time the paging adapter reports updated pages, the fragment's current load states are
 * applied again and the optional footer adapter is refreshed. A null loadStates skips only the
 * update, and the footer is still notified.
 */
package app.navigation

import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.FSRefreshListBaseFragment
import kotlinx.coroutines.flow.collectLatest

class PagesUpdatedCollector(
    private val fragment: FSRefreshListBaseFragment<*, *, *, *, *>,
    private val footer: LoadStateAdapter<*>?
) {
    suspend fun collect() {
        val pagingAdapter = fragment.pagingAdapter
        pagingAdapter.onPagesUpdatedFlow.collectLatest {
            val loadState = fragment.loadStates
            if (loadState != null) {
                fragment.updateLoadStates(loadState)
            }
            footer?.notifyDataSetChanged()
        }
    }
}
