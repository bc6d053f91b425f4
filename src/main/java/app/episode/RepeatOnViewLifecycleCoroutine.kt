/*
 * Launches the dialogue's five flow collectors in parallel coroutines, bound to the fragment's
 * view lifecycle rather than its own.
 */
package app.episode

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import kotlinx.coroutines.launch

// 视图生命周期达到 minState 时启动各个收集协程
internal suspend fun repeatOnViewLifecycle(
    fragment: Fragment,
    minState: Lifecycle.State,
    dialogue: EpisodeCommentDialogue,
) {
    val lifecycle = fragment.viewLifecycleOwner.lifecycle
    // Each time the view lifecycle reaches minState the block starts anew. Falling below cancels
    // every collector, and the call suspends until the lifecycle is destroyed.
    lifecycle.repeatOnLifecycle(minState) {
        launch { commentSubmitFlowCoroutine(dialogue) }
        launch { CollectCommentDeleteFlow(dialogue)() }
        launch { CollectDeleteResult(dialogue)() }
        launch { EpisodeCommentDialogueFlowCollector(dialogue)() }
        launch { EpisodeCommentDialogueKeyboardCollector(dialogue)() }
    }
}
