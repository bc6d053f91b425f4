/*
 * Builds the list-style options sheet for one comment with a cancel button: detail first, then
 * delete and edit for the user's own comment, or report and block for another's. Selection is
 * handled by CommentOptionsSelectedAction and closing by FocusCommentInputAction; both get the
 * same showIme holder, so picking edit can open the keyboard once the sheet closes.
 */
package com.selrevik.video.fragment.home

import app.storage.SessionManager
import com.maxkeppeler.sheets.options.OptionsSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import dialogaction.Option
import kotlin.jvm.internal.Ref

class CommentOptionsSheetBuilder(
    private val episodeComment: EpisodeComment,
    private val comment: EpComment,
    private val showIme: Ref.BooleanRef,
) : Function1<OptionsSheet, Unit> {
    override fun invoke(sheet: OptionsSheet) {
        sheet.displayMode(com.maxkeppeler.sheets.options.LayoutType.LIST)
        sheet.displayButtons(true)
        sheet.onNegative(
            episodeComment.getString(R.string.cancel),
            CommentOptionsCancelAction
        )
        // Added before the others so it stays at index 0, the position the selection handler
        // relies on.
        sheet.options.add(Option(episodeComment.getString(R.string.detail)))
        if (comment.user?.userId == SessionManager.getUserId()) {
            sheet.with(
                Option(episodeComment.getString(R.string.delete)),
                Option(episodeComment.getString(R.string.edit)),
            )
        } else {
            sheet.with(
                Option(episodeComment.getString(R.string.report_comment)),
                Option(episodeComment.getString(R.string.block_user)),
            )
        }
        sheet.onPositive(
            CommentOptionsSelectedAction(
                episodeComment,
                comment,
                sheet,
                showIme
            )
        )
        sheet.onClose(
            FocusCommentInputAction(showIme, episodeComment, sheet)
        )
    }
}
