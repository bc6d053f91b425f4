/*
 * One touch listener serves three comment screens, and the public constructor chosen sets the
 * integer kind that picks the behaviour. On a move event it clears focus from that screen's emoji
 * input and sets the screen's reference comment to null. For the first screen it also empties the
 * input when clearUpdatingComment returns true. Every branch returns false, so the touch is never
 * consumed and the view still handles it.
 */
package app.episode

import android.view.MotionEvent
import android.view.View
import com.selrevik.video.fragment.home.EpisodeComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import com.selrevik.video.fragment.home.EpisodeCommentDialogue

/**
 * onTouch casts owner by kind, so the private constructor keeps kind matched to owner's type: 0
 * with EpisodeComment, 1 with EpisodeCommentDetail, 2 with EpisodeCommentDialogue.
 */
class CommentTouchListener private constructor(val kind: Int, val owner: Any) :
    View.OnTouchListener {
    constructor(b: EpisodeComment) : this(0, b) {}
    constructor(b: EpisodeCommentDetail) : this(1, b) {}
    constructor(b: EpisodeCommentDialogue) : this(2, b) {}

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                val t = owner as EpisodeComment
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        t.binding.emojiInput.clearFocus()
                        t.viewModel.referenceComment.value = null
                        if (t.viewModel.clearUpdatingComment()) {
                            t.binding.emojiInput.setText("")
                        }
                    }
                }
                return false
            }
            1 -> {
                val t = owner as EpisodeCommentDetail
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        t.binding.emojiInput.clearFocus()
                        t.viewModel.detailReferenceComment.value = null
                    }
                }
                return false
            }
            else -> {
                // Only kind 2 reaches this branch, since no constructor sets any other value.
                val t = owner as EpisodeCommentDialogue
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        t.binding.emojiInput.clearFocus()
                        t.viewModel.dialogueReferenceComment.value = null
                    }
                }
                return false
            }
        }
    }
}
