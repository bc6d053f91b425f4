package app.episode

import com.selrevik.video.fragment.home.EpisodeComment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The comment list's panel step, as the detail and dialogue screens do theirs: posts the
 * fragment's runnable 100 ms later, once layout has settled.
 */
class EpisodeCommentPanelTask(
    private val comment: EpisodeComment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        comment.binding.inputContainer.postDelayed(comment.backPressRunnable, 100L)
    }
}
