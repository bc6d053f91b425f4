/*
 * Begins a reply from the comment dialogue: the input gets focus and the keyboard, then the tapped
 * EpComment goes into dialogueReferenceComment. Any other item type makes the cast throw.
 */
package app.episode

import app.callback.IndexedCallback
import app.toast.KeyboardUtils
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDialogue

internal class CommentReplyListener(
    private val dialogue: EpisodeCommentDialogue,
) : IndexedCallback<Any?> {

    override fun accept(item: Any?, index: Int) {
        val comment = item as EpComment
        dialogue.binding.emojiInput.requestFocus()
        KeyboardUtils.showSoftInput(dialogue.requireActivity(), dialogue.binding.emojiInput)
        dialogue.viewModel.dialogueReferenceComment.value = comment
    }
}
