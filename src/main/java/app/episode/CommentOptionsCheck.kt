/*
 * Shows edit and delete options only for a comment written by the signed-in user, and returns true
 * when it shows them and false otherwise. Choosing delete passes the comment to the view model's
 * setUpdateComment. Choosing edit loads the message into the emoji input, passes the comment to
 * setUpdatingComment and flags that the keyboard is needed. The flag is read only when the sheet
 * closes, so the cursor move and the keyboard request come after that choice.
 */
package app.episode

import android.os.Handler
import android.os.Looper
import app.common.brToNewlines
import app.storage.SessionManager
import app.toast.KeyboardUtils
import com.maxkeppeler.sheets.options.OptionsSheet
import com.maxkeppeler.sheets.options.LayoutType
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import dialogaction.Option

internal class CommentOptionsCheck(
    private val dialogue: EpisodeCommentDialogue
) : (EpComment) -> Boolean {

    override fun invoke(comment: EpComment): Boolean {
        val userId = SessionManager.getUserId()
        val userOfComment = comment.user
        // A comment with no user never matches the current user, so no sheet is shown for it.
        if (userOfComment == null || userId != userOfComment.userId) {
            return false
        }
        val sheet = OptionsSheet()
        // Set in the positive callback and read in onClose, so an edit choice reaches the close
        // handler.
        var showkb = false
        sheet.build(dialogue.requireActivity()) {
            displayMode(LayoutType.LIST)
            displayButtons(true)
            onNegative(dialogue.getString(R.string.cancel), NoopCallback)
            // The option order fixes the indexes used below: 0 is delete and 1 is edit.
            with(
                Option(dialogue.getString(R.string.delete)),
                Option(dialogue.getString(R.string.edit))
            )
            onPositive { index, _ ->
                when (index) {
                    0 -> {
                        dialogue.viewModel.setUpdateComment(comment)
                    }

                    1 -> {
                        // A null message leaves whatever text the input already holds.
                        comment.message?.also {
                            dialogue.binding.emojiInput.setText(brToNewlines(it).toString())
                        }
                        showkb = true
                        dialogue.viewModel.setUpdatingComment(comment)
                    }
                }
            }
            onClose {
                if (showkb) {
                    dialogue.binding.emojiInput.run {
                        // Moves the cursor to the end of the text, or to 0 if there is no text.
                        setSelection(text?.length ?: 0)
                        // The request goes through a main-looper handler with a delay of 300.
                        KeyboardUtils.showKeyboardDelayed(
                            Handler(Looper.getMainLooper()),
                            sheet.requireActivity(),
                            dialogue.binding.emojiInput,
                            300
                        )
                    }
                }
            }
        }
        sheet.show()
        // True tells the caller that the comment belonged to the user and the sheet was shown.
        return true
    }
}
