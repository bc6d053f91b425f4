/*
 * Runs when the comment options sheet closes: only if an edit set the shared flag does the comment
 * input get its cursor at the end of its text, and the keyboard is shown with a delay argument of
 * 300.
 */
package com.selrevik.video.fragment.home

import androidx.lifecycle.lifecycleScope
import app.toast.KeyboardUtils
import com.maxkeppeler.sheets.options.OptionsSheet
import kotlin.jvm.internal.Ref

class FocusCommentInputAction(
    private val showIme: Ref.BooleanRef,
    private val episodeComment: EpisodeComment,
    private val sheet: OptionsSheet,
) : Function0<Unit> {
    override fun invoke() {
        if (showIme.element) {
            episodeComment.binding.emojiInput.apply {
                // Null text puts the cursor at 0.
                setSelection(text?.length ?: 0)
                KeyboardUtils.showKeyboard(
                    episodeComment.viewLifecycleOwner.lifecycleScope,
                    sheet.requireActivity(),
                    this,
                    300L
                )
            }
        }
    }
}
