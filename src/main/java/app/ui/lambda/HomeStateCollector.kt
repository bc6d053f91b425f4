/*
 * Follows the home view model's state for the owning player view; each emission re-applies the
 * auto-rotate pause and restores video brightness when the mode is Unset.
 */
package app.ui.lambda

import com.selrevik.video.activity.PlayerLogicView
import com.selrevik.video.viewmodel.home.DisplayMode
import kotlinx.coroutines.flow.collectLatest

class HomeStateCollector(
    val owner: PlayerLogicView
) {
    suspend fun collect() {
        owner.run {
            // Suspends for as long as the flow emits, so callers must launch it in its own
            // coroutine.
            homeViewModelLazy.value.state.collectLatest { homeStates ->
                orientationUtils?.setIsPause(!isAutoRotateAllowed())

                if (homeStates == DisplayMode.Unset) {
                    binding.videoView.restoreBrightness()
                }
            }
        }
    }
}
