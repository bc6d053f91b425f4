/*
 * Reacts to LiveData changes for the comment dialogue, with type deciding what the emitted value
 * means. It can be a bottom-sheet state (0), a refresh signal (1), a hint trigger (2), an input
 * height (3), or any other type's value used for page tracking.
 */
package app.episode

import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import statistics.PageTracker

class CommentDialogueObserver(
    private val dialogue: EpisodeCommentDialogue,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(state: Any?) {
        when (type) {
            // A null value or a state not listed below does nothing.
            0 -> when (state as Int?) {
                // Hiding resets focus, the comment being replied to and the keyboard and emoji
                // flags, so the next opening starts empty.
                BottomSheetBehavior.STATE_HIDDEN -> {
                    dialogue.binding.emojiInput.clearFocus()
                    dialogue.commentViewModel.dialogueReferenceComment.value = null
                    dialogue.keyboardVisible = false
                    dialogue.emojiPopupShowing = false
                }
                BottomSheetBehavior.STATE_COLLAPSED -> if (dialogue.isCommentDialogue()) {
                    dialogue.emojiPopup.dismiss()
                }
                BottomSheetBehavior.STATE_EXPANDED -> if (dialogue.isCommentDialogue()) {
                    dialogue.emojiPopup.dismiss()
                }
            }
            1 -> {
                dialogue.pagingAdapter.notifyDataSetChanged()
            }
            2 -> {
                dialogue.updateHint()
            }
            3 -> {
                // The value must be a non-null Int here; null makes the cast throw.
                dialogue.setInputHeight(state as Int)
            }
            else -> if (dialogue.isCommentDialogue()) {
                // Resumption is reported whenever isCommentDialogue is true, whatever the state;
                // pausing is reported only otherwise, and only when hidden.
                PageTracker.onPageResumed(dialogue)
            } else if (state == BottomSheetBehavior.STATE_HIDDEN) {
                PageTracker.onPagePaused(dialogue)
            }
        }
    }
}
