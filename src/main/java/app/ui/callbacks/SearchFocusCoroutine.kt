/*
 * Focuses the given field and then opens the soft keyboard for it in the fragment's activity;
 * invoke calls no suspending functions itself.
 */
package app.ui.callbacks

import android.widget.EditText
import app.toast.KeyboardUtils
import com.selrevik.video.fragment.SearchFragment

class SearchFocusCoroutine(private val text: EditText, private val fragment: SearchFragment) {
    suspend operator fun invoke() {
        text.requestFocus()
        KeyboardUtils.show(fragment.requireActivity(), text)
    }
}
