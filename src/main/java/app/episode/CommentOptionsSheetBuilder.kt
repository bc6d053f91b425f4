/*
 * Configures the comment options sheet as a list with cancel, delete and edit. The chosen option
 * goes to CommentOptionSelectedLambda and the close event goes to ShowImeOnSheetLambda, and both
 * share one showIme flag.
 */
package app.episode

import com.maxkeppeler.sheets.options.LayoutType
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
        sheet.displayMode(LayoutType.LIST)
        sheet.displayButtons(true)
        sheet.onNegative(detail.getString(R.string.cancel), NoopCallbackAlt)
        // Order matters: the selection handler treats index 0 as delete and 1 as edit.
        sheet.with(
            Option(detail.getString(R.string.delete)),
            Option(detail.getString(R.string.edit)),
        )
        sheet.onPositive(CommentOptionSelectedLambda(detail, comment, showIme))
        sheet.onClose(ShowImeOnSheetLambda(showIme, detail, sheet))
    }
}
