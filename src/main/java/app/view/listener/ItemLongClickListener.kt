package app.view.listener

import android.view.View
import com.selrevik.video.view.adapter.MultipleSelect2Adapter

/**
 * Long press on a row of a multi-select list. Only lists with a long-click listener react: the
 * press enters selection mode and selects the pressed item.
 */
class ItemLongClickListener(
    private val adapter: MultipleSelect2Adapter<*, *>,
    private val data: Any?
) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        if (adapter.longClickListener == null) return false
        adapter.setSelectionMode(true)
        val position = adapter.items.indexOfFirst { it == data }
        if (position >= 0 && adapter.selectedPositions.add(position)) {
            adapter.notifyItemChanged(position)
            adapter.listener?.onSelectionChanged()
        }
        return true
    }
}
