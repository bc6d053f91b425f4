package app.episode

import android.view.View
import app.common.newlinesToBr
import app.storage.SessionManager
import app.toast.KeyboardUtils
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeComment

/**
 * Clicks of the comment list: 0 a reply under a comment (opens the comment's detail), 1 the
 * emoji toggle, 2 send, 3 the sort label (hot or newest).
 */
class EpisodeCommentClickListener(
    private val fragment: EpisodeComment,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (actionType) {
            // The adapter tags each reply view with its EpComment.
            0 -> (view.tag as? EpComment)?.let { viewModel.setDetailComment(EpComment(it.rootId), false) }
            1 -> fragment.emojiPopup.toggle()
            // A logged-out user gets the login dialog, and the typed text stays in the input.
            2 -> if (!SessionManager.isLoggedIn()) {
                (fragment.requireActivity() as? MainActivity)?.showLogin()
            } else {
                fragment.binding.emojiInput.text.toString().trim().takeIf { it.isNotEmpty() }?.also {
                    fragment.emojiPopup.dismiss()
                    KeyboardUtils.hideKeyboard(fragment.requireActivity())
                    fragment.binding.emojiInput.clearFocus()
                    fragment.binding.emojiInput.setText("")
                    val message = it.newlinesToBr().toString()
                    // While a comment is being edited the text replaces its message; otherwise a
                    // new comment goes out (replying to referenceComment, if set).
                    if (viewModel.updatingCommentState.value != null) {
                        viewModel.setUpdatingMessage(message)
                    } else {
                        viewModel.createRootState.value = EpComment().apply { this.message = message }
                    }
                }
            }
            // Switching the order starts a new pager (loadingMore true = by hotness).
            else -> viewModel.loadingMore.value = !viewModel.loadingMore.value
        }
    }
}
