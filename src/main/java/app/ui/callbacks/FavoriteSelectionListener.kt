/*
 * Keeps the fifth tab's label in step with the adapter's selection. Both callbacks show "unselect
 * all" when the adapter reports every item selected, and "select all" otherwise.
 */
package app.ui.callbacks

import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.FavoriteFragment
import com.selrevik.video.view.adapter.MultipleSelectAdapter

/**
 * 收藏选择监听器
 */
class FavoriteSelectionListener(private val fragment: FavoriteFragment) :
    MultipleSelectAdapter.SelectionListener {
    /**
     * The new mode value is ignored, because the label depends only on whether everything is
     * selected.
     */
    override fun onSelectionModeChanged(selectionMode: Boolean) {
        if (fragment.adapter.isAllSelected()) {
            fragment.historyBinding.tabFifth.text = fragment.getString(R.string.unselect_all)
        } else {
            fragment.historyBinding.tabFifth.text = fragment.getString(R.string.select_all)
        }
    }

    override fun onSelectionChanged() {
        if (fragment.adapter.isAllSelected()) {
            fragment.historyBinding.tabFifth.text = fragment.getString(R.string.unselect_all)
        } else {
            fragment.historyBinding.tabFifth.text = fragment.getString(R.string.select_all)
        }
    }
}
