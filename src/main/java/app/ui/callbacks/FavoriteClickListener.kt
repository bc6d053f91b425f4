/*
 * Click listener for the favorite screen whose action code, fixed at construction, picks what a
 * click does: 0 navigates up, 1 turns on selection mode, 2 resets the selection, 3 and 4 show a
 * ConfirmDialog whose callback is FavoriteLoadAction or FavoriteSelectedAction, and any other code
 * toggles select-all. The fragment's paging adapter and binding are cast to SearchListAdapter2 and
 * ActivityVideoHistoryBinding, so the fragment must hold those types or the click throws
 * ClassCastException.
 */
package app.ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.common.showFailureToast
import com.selrevik.video.databinding.ActivityVideoHistoryBinding
import com.selrevik.video.fragment.FavoriteFragment
import com.selrevik.video.view.adapter.search.SearchListAdapter2
import com.selrevik.video.view.dialog.ConfirmDialog

class FavoriteClickListener(
    private val fragment: FavoriteFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                (fragment.pagingAdapter as SearchListAdapter2).setSelectionMode(true)
                (fragment.binding as ActivityVideoHistoryBinding).setEmpty(true)
            }
            2 -> fragment.resetSelection()
            3 -> {
                ConfirmDialog(
                    "\u662f\u5426\u6e05\u7a7a\u6240\u6709\u8bb0\u5f55\uff1f",
                    confirmCallback = FavoriteLoadAction(fragment)
                ).show(fragment.childFragmentManager, null)
            }
            4 -> {
                val adapter = fragment.pagingAdapter as SearchListAdapter2
                val selected = adapter.getSelectedItems()
                // With nothing selected, no dialog opens and a failure toast is the only result.
                if (selected.size != 0) {
                    ConfirmDialog(
                        "\u662f\u5426\u5220\u9664\u6240\u9009\u8bb0\u5f55\uff1f",
                        confirmCallback = FavoriteSelectedAction(fragment, selected)
                    ).show(fragment.childFragmentManager, null)
                } else {
                    showFailureToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6570\u636e")
                }
            }
            else -> {
                val adapter = fragment.pagingAdapter as SearchListAdapter2
                // Select-all toggle: when every item is already selected, the selection set is
                // emptied by hand; otherwise selectAll marks everything.
                if (adapter.isAllSelected()) {
                    val adapter2 = fragment.pagingAdapter as SearchListAdapter2
                    val count = adapter2.itemCount
                    adapter2.selectedPositions.clear()
                    // Every row from 0 to itemCount is rebound, so each one is drawn against the
                    // now empty selection set.
                    adapter2.notifyItemRangeChanged(0, count)
                    // The listener is optional; the ?. call skips the notification when none is
                    // set.
                    adapter2.listener?.onSelectionChanged()
                } else {
                    (fragment.pagingAdapter as SearchListAdapter2).selectAll()
                }
            }
        }
    }
}
