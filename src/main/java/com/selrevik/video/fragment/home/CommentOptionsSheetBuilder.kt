package com.selrevik.video.fragment.home

import app.storage.SessionManager
import com.maxkeppeler.sheets.options.OptionsSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import dialogaction.Option
import kotlin.jvm.internal.Ref

/**
 * showIme is shared by both actions, letting the chosen option tell the later focus step to open
 * the keyboard.
 */
class CommentOptionsSheetBuilder(
    private val episodeComment: EpisodeComment,
    private val comment: EpComment,
    private val showIme: Ref.BooleanRef,
) : Function1<OptionsSheet, Unit> {
    override fun invoke(sheet: OptionsSheet) {
        sheet.p(com.maxkeppeler.sheets.options.a_2.LIST)
        sheet.B = true
        sheet.k(
            episodeComment.getString(R.string.cancel),
            CommentOptionsCancelAction
        )
        // Detail is always index 0; the two options added below become 1 and 2, as
        // CommentOptionsSelectedAction expects.
        sheet.N.add(Option(episodeComment.getString(R.string.detail)))
        // This owner check must match the one in the selected action, or labels and actions
        // disagree.
        if (comment.user?.userId == SessionManager.getUserId()) {
            sheet.t(
                Option(episodeComment.getString(R.string.delete)),
                Option(episodeComment.getString(R.string.edit)),
            )
        } else {
            sheet.t(
                Option(episodeComment.getString(R.string.report_comment)),
                Option(episodeComment.getString(R.string.block_user)),
            )
        }
        sheet.q(
            CommentOptionsSelectedAction(
                episodeComment,
                comment,
                sheet,
                showIme
            )
        )
        sheet.j(
            FocusCommentInputAction(showIme, episodeComment, sheet)
        )
    }
}
