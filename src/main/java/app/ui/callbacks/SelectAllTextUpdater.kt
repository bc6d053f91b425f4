/*
 * Keeps the fifth tab's label in step with the history adapter's selection, showing the
 * unselect-all string when every item is selected and the select-all string otherwise.
 */
package app.ui.callbacks

import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.HistoryFragment
import com.selrevik.video.view.adapter.MultipleSelectAdapter

internal class SelectAllTextUpdater(
    private val fragment: HistoryFragment,
) : MultipleSelectAdapter.SelectionListener {

    /**
     * Ignores selectionMode and recomputes from isAllSelected, so both callbacks give the same
     * label for the same adapter state.
     */
    override fun onSelectionModeChanged(selectionMode: Boolean) {
        if (fragment.pagingAdapter.isAllSelected) {
            fragment.binding.tabFifth.text = fragment.getString(R.string.unselect_all)
        } else {
            fragment.binding.tabFifth.text = fragment.getString(R.string.select_all)
        }
    }

    override fun onSelectionChanged() {
        if (fragment.pagingAdapter.isAllSelected) {
            fragment.binding.tabFifth.text = fragment.getString(R.string.unselect_all)
        } else {
            fragment.binding.tabFifth.text = fragment.getString(R.string.select_all)
        }
    }
}
