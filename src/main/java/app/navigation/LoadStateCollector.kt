/*
 * Turns changes in the paging adapter's refresh load state, together with the fragment's
 * refreshingState and emptyState flags, into scroll requests on the fragment's RecyclerView.
 * collect combines the three flows into a pair of load states and a pair of flags, passes each
 * value through mapLatest, and hands it to a RefreshStateCollector that wraps a LoadStateEmitter.
 * The emitter clears both flags, then posts a runnable that scrolls to the top when the refreshing
 * flag was set, or to the last item when the second flag was set. Each runnable runs in the
 * fragment's lifecycleScope.
 */
package app.navigation

import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadStates
import androidx.recyclerview.widget.RecyclerView
import app.common.syncRemoteStates
import com.selrevik.video.FSRefreshListBaseFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.mapLatest

class LoadStateCollector(
    private val fragment: FSRefreshListBaseFragment<*, *, *, *, *>
) {
    class LoadStateEmitter(
        private val fragment: FSRefreshListBaseFragment<*, *, *, *, *>
    ) : FlowCollector<Pair<LoadStates, Pair<Boolean, Boolean>>> {
        override suspend fun emit(value: Pair<LoadStates, Pair<Boolean, Boolean>>) {
            // Both flags are cleared first. The choice below reads the values already carried in
            // value, and refreshing wins when both are true.
            fragment.refreshingState.value = false
            fragment.emptyState.value = false
            
            val refreshing = value.second.first
            if (refreshing) {
                fragment.recyclerView.post(ScrollToTopRunnable(fragment))
            } else if (value.second.second) {
                fragment.recyclerView.post(ScrollToEndRunnable(fragment))
            }
        }
    }

    class ScrollToTopRunnable(
        private val fragment: FSRefreshListBaseFragment<*, *, *, *, *>
    ) : Runnable {
        override fun run() {
            // The post defers the scroll to a later pass of the view's message queue, and
            // launchWhenCreated waits until the lifecycle is at least CREATED. viewDestroyed then
            // drops the scroll if the view went away in the meantime.
            fragment.lifecycleScope.launchWhenCreated {
                if (!fragment.viewDestroyed) {
                    fragment.recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    class ScrollToEndRunnable(
        private val fragment: FSRefreshListBaseFragment<*, *, *, *, *>
    ) : Runnable {
        override fun run() {
            fragment.lifecycleScope.launchWhenCreated {
                if (!fragment.viewDestroyed) {
                    val pagingAdapter = fragment.pagingAdapter
                    // For an adapter holding 10 items, this scrolls to position 9.
                    fragment.recyclerView.scrollToPosition(pagingAdapter.itemCount - 1)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun collect() {
        val pagingAdapter = fragment.pagingAdapter
        val loadStateFlow = pagingAdapter.loadStateFlow

        // Pair each distinct refresh state with the two pending scroll flags
        combine(
            loadStateFlow.syncRemoteStates().distinctUntilChangedBy { it.refresh },
            fragment.refreshingState,
            fragment.emptyState
        ) { loadStates, refreshing, empty ->
            loadStates to (refreshing to empty)
        }
            .mapLatest { it }
            .collect(RefreshStateCollector(LoadStateEmitter(fragment) as FlowCollector<Any?>, fragment))
    }
}
