package app.episode

import androidx.lifecycle.lifecycleScope
import com.selrevik.video.fragment.home.RecommendListFragment
import app.coroutine.AppDispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class RecommendListLaunchLambda(
    private val fragment: RecommendListFragment,
) : () -> Unit {
    override fun invoke() {
        // Tied to the fragment's lifecycleScope, so loading is cancelled when the fragment is
        // destroyed.
        fragment.lifecycleScope.launch(AppDispatchers.dispatcher) {
            // Loads the channel's list: its paging flow is handed to the adapter.
            fragment.createPagingFlow().collectLatest { fragment.pagingAdapter.submitData(it) }
        }
    }
}
