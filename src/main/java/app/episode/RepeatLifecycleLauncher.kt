/*
 * Runs the comment detail page's collectors and initial load inside the view lifecycle, restarting
 * them each time the lifecycle reaches the given state again.
 */
package app.episode

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import kotlinx.coroutines.launch

class RepeatLifecycleLauncher(private val fragment: Fragment, private val minState: Lifecycle.State, private val detail: EpisodeCommentDetail) {
    suspend operator fun invoke() {
        val owner = fragment.viewLifecycleOwner.lifecycle
        // repeatOnLifecycle suspends until the view lifecycle is destroyed, so invoke does not
        // return while the view lives; the child launches are cancelled when the state drops below
        // minState and relaunched when it returns.
        owner.repeatOnLifecycle(
            minState,
        ) {
            launch {
                EpisodeCommentDetailFlowCollector(detail)()
            }
            launch {
                EpisodeCommentDetailRefreshCollector(detail)()
            }
            launch {
                CommentReplyCollector(detail)()
            }
            launch {
                CollectDeleteResult(detail)()
            }
            launch {
                CommentDetailCoroutine(detail)
            }
            launch {
                EpisodeCommentDetailLoader(detail).load()
            }
            // EpisodeCommentDetailRefresher repeats the loader above; launching both would toast twice
        }
    }
}
