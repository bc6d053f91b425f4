/*
 * Click listener that reverses a BottomSelectDialog's list order. Both types flip sortMode,
 * refresh the sort label, replace items with a reversed copy and submit it to the adapter. They
 * differ only in the BottomSelectDialogRunnable type given as the commit callback, 2 or 1, and
 * each scrolls the list to the top once the new list is applied.
 */
package dialogs

import android.view.View
import com.selrevik.video.view.dialog.BottomSelectDialog

/**
 * 排序监听器
 */
class ReverseOrderListener(
    val dialog: BottomSelectDialog<Any>,
    val adapter: BottomSelectDialog<Any>.SelectAdapter,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // Any non-zero mode becomes 0 and 0 becomes 1; for example, 1 gives 0 and 5 gives
                // 0.
                dialog.sortMode = if (dialog.sortMode != 0) 0 else 1
                dialog.updateSortText()

                // 反转列表
                dialog.items = dialog.items.reversed()
                // items is reassigned before the submit, so the adapter receives the same list the
                // dialog now holds.
                adapter.submitList(dialog.items, BottomSelectDialogRunnable(dialog, 2))
            }

            else -> {
                dialog.sortMode = if (dialog.sortMode == 0) 1 else 0
                dialog.updateSortText()

                // 反转列表
                dialog.items = dialog.items.reversed()
                adapter.submitList(dialog.items, BottomSelectDialogRunnable(dialog, 1))
            }
        }
    }
}
