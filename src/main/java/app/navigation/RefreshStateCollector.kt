package app.navigation

import androidx.paging.LoadState
import androidx.paging.LoadStates
import com.selrevik.video.FSRefreshListBaseFragment
import kotlinx.coroutines.flow.FlowCollector

class RefreshStateCollector(
    private val upstream: FlowCollector<Any?>,
    private val fragment: FSRefreshListBaseFragment<*, *, *, *, *>,
) : FlowCollector<Any?> {
    /**
     * Expects a Pair of LoadStates and a Pair of two Booleans; the cast only checks the outer
     * Pair, so other element types fail later on use.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val (loadStates, snapshot) = value as Pair<LoadStates, Pair<Boolean, Boolean>>

        // forward while the refresh layout is missing or still refreshing after the refresh finished,
        // otherwise only when either flag of the second pair is set
        var hide = loadStates.refresh is LoadState.NotLoading &&
                fragment.refreshLayout?.isRefreshing ?: true

        if (!hide) {
            hide = snapshot.first || snapshot.second
        }
        if (hide) {
            upstream.emit(value)
        }
    }
}
