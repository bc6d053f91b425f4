/*
 * Runs a deferred step for a BottomSelectDialog, chosen by type: 0 refreshes the dialog, and any
 * other value schedules its list to jump to the top. ReverseOrderListener passes instances as the
 * submitList completion callback, so the step runs after the reversed list has been applied.
 */
package dialogs

import com.selrevik.video.view.dialog.BottomSelectDialog

class BottomSelectDialogRunnable(val dialog: BottomSelectDialog<Any>, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // The refresh is skipped when the dialog is not showing, so a dialog closed before
                // this callback runs is left alone.
                if (dialog.isShowing) {
                    dialog.refresh()
                }
            }

            1 -> {
                val recyclerView = dialog.binding.recyclerView
                // 延迟 200ms 后滚动到顶部
                recyclerView.postDelayed(ScrollToTopRunnable(recyclerView, 1), 200L)
            }

            else -> {
                val recyclerView = dialog.binding.recyclerView
                // 延迟 200ms 后滚动到顶部
                recyclerView.postDelayed(ScrollToTopRunnable(recyclerView, 0), 200L)
            }
        }
    }
}
