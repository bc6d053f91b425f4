/*
 * Acts as one Observer for several EpisodeCommentDetail streams, with the constructor's type
 * choosing the reaction. Type 0 refreshes the paging adapter, 1 updates the input hint, 2 applies
 * a list height and 3 reports the page to PageTracker. Any other type treats the value as a sheet
 * state. Values are cast inside each branch, so each instance must observe a stream whose values
 * have the matching type.
 */
package app.episode

import androidx.lifecycle.Observer
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import com.selrevik.video.view.adapter.EpCommentDetailAdapter
import statistics.PageTracker

internal class CommentDetailObserver(
    private val detail: EpisodeCommentDetail,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                (detail.pagingAdapter as EpCommentDetailAdapter).notifyDataSetChanged()
            }

            1 -> {
                detail.updateInputHint()
            }

            2 -> {
                // t must be a non-null Int here, or the cast throws.
                detail.applyListHeight(t as Int)
            }

            3 -> {
                // The page is resumed whenever isCommentDetailPage is true, whatever t holds. It
                // is paused only when that check is false and t equals 5.
                if (detail.isCommentDetailPage()) {
                    PageTracker.onPageResumed(detail)
                } else if (t as Int? == 5) {
                    PageTracker.onPagePaused(detail)
                }
            }

            else -> {
                // Sheet state: 5 resets the input, 4 and 3 restyle the title bar
                when (t as Int?) {
                    5 -> {
                        detail.apply {
                            binding.emojiInput.clearFocus()
                            // Clearing the reply target together with focus and both flags returns
                            // the input to its plain state before the title background is reset.
                            viewModel.replyReference.value = null
                            keyboardVisible = false
                            emojiVisible = false
                            binding.titleContainer.setBackgroundDrawable(
                                this.resources.getDrawable(R.drawable.sheet_rounded_dialog)
                            )
                        }
                    }

                    4 -> {
                        detail.apply {
                            if (isCommentDetailPage()) emojiPopup.dismiss()
                            binding.titleContainer.setBackgroundDrawable(
                                this.resources.getDrawable(R.drawable.sheet_rounded_dialog)
                            )
                        }
                    }

                    3 -> {
                        detail.apply {
                            if (isCommentDetailPage()) emojiPopup.dismiss()
                            binding.titleContainer.setBackgroundDrawable(
                                this.resources.getDrawable(R.drawable.bg_comment_detail_title_rect)
                            )
                        }
                    }
                }
            }
        }
    }


}
