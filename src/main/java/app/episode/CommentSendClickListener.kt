/*
 * Handles the buttons of the comment detail input bar: type 0 toggles the emoji popup, type 1
 * sends or saves the typed text, and any other type hides the sheet.
 */
package app.episode

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import app.toast.KeyboardUtils
import app.storage.SessionManager
import app.common.newlinesToBr

class CommentSendClickListener(private val fragment: EpisodeCommentDetail, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val f = fragment
        when (type) {
            0 -> f.emojiPopup.toggle()
            // A logged-out user gets the login screen and the typed text stays in the field.
            1 -> if (!SessionManager.isLoggedIn()) {
                (f.requireActivity() as? MainActivity)?.showLogin()
            } else {
                val binding = f.binding
                // Whitespace-only input becomes null, so nothing is sent and the field is left as
                // it is.
                val text = binding.emojiInput.text.toString().trim().ifEmpty { null }
                if (text != null) {
                    // The popup, keyboard, focus and field are cleared before the view model is
                    // told, so the input bar is reset immediately.
                    f.emojiPopup.dismiss()
                    KeyboardUtils.hideKeyboard(f.requireActivity())
                    binding.emojiInput.clearFocus()
                    binding.emojiInput.setText("")
                    // Newlines are converted by newlinesToBr before the text goes to the view
                    // model.
                    val message = text.newlinesToBr().toString()
                    f.commentViewModel.run {
                        // When a comment is being edited, the text updates it; otherwise a new
                        // EpComment carrying only the message is placed into sendDetailState.
                        if (editingComment.value != null) {
                            setUpdatingMessage(message)
                        } else {
                            sendDetailState.set(EpComment().apply { this.message = message })
                        }
                    }
                }
            }
            else -> f.commentViewModel.setSheetState(BottomSheetBehavior.STATE_HIDDEN)
        }
    }
}
