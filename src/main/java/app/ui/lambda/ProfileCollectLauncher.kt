/*
 * While the activity is at least in minState, each profile message count is fed into setPageIndex.
 * Collection is cancelled below that state and restarts once it is reached again. collectLatest
 * cancels an unfinished handler when a newer count arrives.
 */
package app.ui.lambda

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selrevik.video.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ProfileCollectLauncher(
    private val fragmentActivity: FragmentActivity,
    private val minState: Lifecycle.State,
    private val activity: MainActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        fragmentActivity.repeatOnLifecycle(minState) {
            activity.profileViewModel.messageCountFlow.collectLatest { count: Int ->
                activity.homeViewModel.setPageIndex(count)
            }
        }
    }
}
