/*
 * Refreshes the filter header's channel group each time the owner fragment's view lifecycle
 * reaches the given state, using the condition response the filter view model already holds.
 */
package app.ui.callbacks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selrevik.video.fragment.FilterFragment
import com.selrevik.video.viewmodel.filter.FilterViewModel

internal object FilterConditionCollector {

    suspend fun collectConditions(
        ownerFragment: Fragment,
        minState: Lifecycle.State,
        filterFragment: FilterFragment,
    ) {
        // Suspends until the view lifecycle is destroyed. The block runs again each time minState
        // is reached and is cancelled when the lifecycle drops below it.
        ownerFragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
            // Reads the current value once per run instead of observing it, so later changes show
            // up only after the lifecycle reenters minState.
            val data = (filterFragment.viewModel as FilterViewModel).conditionResponse.value
            if (data != null) {
                filterFragment.updateChannels(data)
                filterFragment.filterHeader?.let { header ->
                    header.groupViews[0]?.visibility = View.GONE
                    header.showGroup(filterFragment.buildChannelItems(filterFragment.filteredChannels), 0)
                }
            }
        }
    }
}
