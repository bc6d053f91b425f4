/*
 * Collects the dialogue's comment flow and resets the dialogue for each emission: collapses the
 * input, shows refreshing, clears the reply target and reloads comments.
 */
package app.episode

import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import kotlinx.coroutines.flow.collectLatest

class CollectCommentDeleteFlow(private val dialogue: EpisodeCommentDialogue) {
    suspend operator fun invoke() {
        val flow = dialogue.viewModel.dialogueComments
        // The emitted comment is not read; only its arrival triggers the reset.
        flow.collectLatest { comment ->
            dialogue.setInputHeight(0)
            dialogue.markRefreshing()
            dialogue.viewModel.dialogueReferenceComment.value = null
            dialogue.refreshData()
        }
    }
}
