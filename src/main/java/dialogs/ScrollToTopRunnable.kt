/*
 * Runnable that jumps a RecyclerView to its first item without animation, whatever its type.
 */
package dialogs

import androidx.recyclerview.widget.RecyclerView

/**
 * 将列表滚动到顶部
 */
class ScrollToTopRunnable(val recyclerView: RecyclerView, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            0 -> recyclerView.scrollToPosition(0)
            else -> recyclerView.scrollToPosition(0)
        }
    }
}
