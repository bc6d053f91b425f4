package app.episode

import androidx.lifecycle.lifecycleScope
import com.selrevik.video.fragment.home.RecommendListFragment
import app.coroutine.AppDispatchers
import kotlinx.coroutines.launch

internal class RecommendListLaunchLambda(
    private val fragment: RecommendListFragment,
) : () -> Unit {
    override fun invoke() {
        // Tied to the fragment's lifecycleScope, so loading is cancelled when the fragment is
        // destroyed.
        fragment.lifecycleScope.launch(AppDispatchers.dispatcher) {
            loadRecommendList()
        }
    }
}
