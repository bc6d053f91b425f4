package app.episode

import com.maxkeppeler.sheets.options.a_2
import com.maxkeppeler.sheets.options.OptionsSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import dialogaction.Option
import kotlin.jvm.internal.Ref

internal class CommentOptionsSheetBuilder(
    private val detail: EpisodeCommentDetail,
    private val comment: EpComment,
    private val showIme: Ref.BooleanRef,
) : (OptionsSheet) -> Unit {
    override fun invoke(sheet: OptionsSheet) {
        sheet.p(a_2.LIST)
        sheet.B = true
        sheet.k(detail.getString(R.string.cancel), NoopCallbackAlt.Instance)
        // Order matters: CommentOptionSelectedLambda maps index 0 to delete and 1 to edit.
        sheet.t(
            arrayOf(
                Option(detail.getString(R.string.delete)),
                Option(detail.getString(R.string.edit)),
            ),
        )
        // Both callbacks share showIme: the selection callback sets it and the callback registered
        // next reads it.
        sheet.q(CommentOptionSelectedLambda(detail, comment, showIme))
        sheet.j(ShowImeOnSheetLambda(showIme, detail, sheet))
    }
}
