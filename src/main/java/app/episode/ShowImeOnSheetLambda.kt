/*
 * Close handler for the comment options sheet. Because it checks a flag shared with the option
 * handler, cancel or delete leaves the keyboard hidden.
 */
package app.episode

import android.os.Handler
import android.os.Looper
import app.toast.KeyboardUtils
import com.maxkeppeler.sheets.options.OptionsSheet
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import kotlin.jvm.internal.Ref

// 选择了编辑时，把光标移到文本末尾并弹出键盘
internal class ShowImeOnSheetLambda(
    private val showIme: Ref.BooleanRef,
    private val detail: EpisodeCommentDetail,
    private val sheet: OptionsSheet,
) : () -> Unit {

    override fun invoke() {
        if (showIme.element) {
            // A null text counts as length 0, which puts the cursor at the start.
            detail.binding.emojiInput.setSelection(detail.binding.emojiInput.text?.length ?: 0)
            KeyboardUtils.showSoftInput(
                Handler(Looper.getMainLooper()),
                sheet.requireActivity(),
                detail.binding.emojiInput,
                300
            )
        }
    }
}
