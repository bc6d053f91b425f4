/*
 * Reacts to a long press on a comment: only when its author's id equals the session user id does
 * it build and show an options sheet and return true to mark the press consumed.
 */
package app.episode

import app.storage.SessionManager
import com.maxkeppeler.sheets.options.OptionsSheet
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import kotlin.jvm.internal.Ref

internal class CommentLongClickHandler(
    private val detail: EpisodeCommentDetail,
) : (EpComment) -> Boolean {
    override fun invoke(comment: EpComment): Boolean {
        var handled = false
        if (comment.user?.userId == SessionManager.userId) {
            // Shared flag that the edit choice sets and the sheet's close handler reads.
            val showIme = Ref.BooleanRef()
            val sheet = OptionsSheet()
            sheet.build(detail.requireActivity()) { CommentOptionsSheetBuilder(detail, comment, showIme).invoke(this) }
            sheet.show()
            handled = true
        }
        return handled
    }

}
