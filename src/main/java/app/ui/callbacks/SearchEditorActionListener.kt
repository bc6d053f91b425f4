/*
 * Treats the keyboard's search key as a search request: it hides the keyboard for the search field
 * and runs a search with INPUT as the source.
 */
package app.ui.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.toast.KeyboardUtils
import com.selrevik.video.fragment.SearchFragment
import com.selrevik.video.statistics.StatisticsSource

class SearchEditorActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true marks the action as consumed; any other action returns false, so default
        // handling still runs.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hide(fragment.requireActivity(), fragment.binding.searchLayout.edtSearch)
            fragment.search(StatisticsSource.INPUT)
            true
        } else {
            false
        }
    }
}
