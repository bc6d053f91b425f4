/*
 * Runs the player's state collectors only while the activity is at least minState.
 * repeatOnLifecycle launches both in parallel, cancels them when the lifecycle drops below that
 * state and relaunches them on return. collect suspends until the activity is destroyed.
 */
package app.ui.lambda

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selrevik.video.activity.PlayerLogicView
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class PlayerLifecycleCollector(
    val activity: FragmentActivity,
    val minState: Lifecycle.State,
    val owner: PlayerLogicView
) {
    suspend fun collect() {
        activity.repeatOnLifecycle(minState) {
            launch { HomeStateCollector(owner).collect() }
            launch { initVideoViewCollector(owner) }
        }
    }

    /** Re-checks the auto-rotate pause whenever the comment sheet state or the episode sort changes. */
    private suspend fun initVideoViewCollector(owner: PlayerLogicView) = with(owner) {
        // merge interleaves both sources, so a change in either one triggers the check.
        merge(commentViewModelLazy.value.detailSheetState.asFlow(), playerViewModel.sortIndexLive.asFlow())
            .collect { orientationUtils?.setIsPause(!isAutoRotateAllowed()) }
    }
}
