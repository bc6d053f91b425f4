/*
 * Forwards a click on one of a comment row's three sub-comment text views to the adapter's
 * subCommentClickListener, but only when that view has no active text selection.
 */
package app.view.listener

import android.view.View
import com.selrevik.video.databinding.ItemEpisodeCommentBinding
import com.selrevik.video.view.adapter.EpCommentAdapter

class CommentBindingClickListener(
    val binding: ItemEpisodeCommentBinding,
    val adapter: EpCommentAdapter,
    private val textIndex: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Index 0 uses firstSon and 1 uses secondSon. Any other value, such as 2 or -1, uses
        // thirdSon.
        when (textIndex) {
            0 -> {
                // Both ends at -1 means nothing is selected, so a tap that comes from selecting
                // text is not forwarded.
                if (binding.firstSon.selectionStart == -1 && binding.firstSon.selectionEnd == -1) {
                    adapter.subCommentClickListener?.onClick(binding.firstSon)
                }
            }
            1 -> {
                if (binding.secondSon.selectionStart == -1 && binding.secondSon.selectionEnd == -1) {
                    adapter.subCommentClickListener?.onClick(binding.secondSon)
                }
            }
            else -> {
                if (binding.thirdSon.selectionStart == -1 && binding.thirdSon.selectionEnd == -1) {
                    adapter.subCommentClickListener?.onClick(binding.thirdSon)
                }
            }
        }
    }
}
