/*
 * A click handler whose action is fixed by actionType: 0 toggles the emoji popup, 1 submits the
 * typed text, and any other value navigates up. Submitting needs a login and non-blank text. It
 * clears the input and hands the text, with newlines turned into br markup, to the view model as
 * an edit or as a new comment.
 */
package app.episode

import android.view.View
import androidx.navigation.fragment.findNavController
import app.common.newlinesToBr
import app.storage.SessionManager
import app.toast.KeyboardUtils
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDialogue

class EpisodeCommentDialogueClickListener(
    private val dialogue: EpisodeCommentDialogue,
    private val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionType) {
            0 -> dialogue.emojiPopup.toggle()
            1 -> if (!SessionManager.isLoggedIn()) {
                (dialogue.requireActivity() as? MainActivity)?.showLogin()
            } else {
                // The text is trimmed, and whitespace-only input does nothing. The text is read
                // before setText("") clears the input.
                dialogue.binding.emojiInput.text.toString()
                    .trim().takeIf { it.isNotEmpty() }?.also {
                        dialogue.emojiPopup.dismiss()
                        KeyboardUtils.hideKeyboard(dialogue.requireActivity())
                        dialogue.binding.emojiInput.clearFocus()
                        dialogue.binding.emojiInput.setText("")
                        val message = it.newlinesToBr().toString()
                        // A non-null updatingCommentState means an edit is in progress, so the
                        // text replaces that comment's message instead of creating a new
                        // EpComment.
                        if (dialogue.viewModel.updatingCommentState.value != null) {
                            dialogue.viewModel.setUpdatingMessage(message)
                        } else {
                            val comment = EpComment()
                            comment.message = message
                            dialogue.viewModel.sendDialogueState.value = comment
                        }
                    }
            }

            else -> dialogue.findNavController().navigateUp()
        }
    }
}
