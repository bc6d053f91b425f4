/*
 * Handles three click actions on one comment in the comment detail screen, chosen by type. Type 0
 * opens the commenter's profile, type 1 passes the comment to the adapter's long-click callback,
 * and any other value opens the video the comment belongs to.
 */
package app.episode

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName
import com.selrevik.video.viewmodel.EntryPoint

class CommentClickHandler(
    private val comment: EpComment,
    private val fragment: EpisodeCommentDetail,
    private val type: Int = 0,
) : View.OnClickListener {
    /**
     * This only swaps the order of the first two arguments; it builds the same handler.
     */
    constructor(fragment: EpisodeCommentDetail, comment: EpComment, type: Int) : this(comment, fragment, type)

    override fun onClick(v: View) {
        when (type) {
            0 -> comment.user?.let {
                // The entry point passed along depends on replyingToDetail; a comment without a
                // user does nothing.
                fragment.commentViewModel.navigate(it.userId, if (fragment.commentViewModel.replyingToDetail) EntryPoint.IN_PROFILE else EntryPoint.IN_POPUP)
            }
            1 -> fragment.pagingAdapter.onCommentLongClick?.invoke(comment)
            // 点击列表中的评论内容, 跳转视频详情页
            else -> if (fragment.commentViewModel.detailInProgress.value == true) {
                val activity = fragment.requireActivity() as? MainActivity
                if (activity != null) {
                    val showIdCode = comment.showIdCode
                    if (showIdCode != null) {
                        // The sheet is hidden only when there is a showIdCode to open, just before
                        // openVideo.
                        fragment.commentViewModel.setSheetState(BottomSheetBehavior.STATE_HIDDEN)
                        activity.openVideo(showIdCode, null, Page(PageName.COMMENT_DETAIL))
                    }
                }
            }
        }
    }
}
