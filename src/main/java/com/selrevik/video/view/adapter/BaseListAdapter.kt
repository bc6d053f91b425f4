/*
 * Adds to ListAdapter a submit call that can also force every bound row to redraw.
 */
package com.selrevik.video.view.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, VH>(diffCallback) {
    fun submitItems(list: List<T>?, notifyChanged: Boolean) {
        super.submitList(list)
        if (notifyChanged) {
            // Runs straight after submitList, without waiting for the diff, so rows are rebound
            // even when the item callback reports no change.
            notifyDataSetChanged()
        }
    }
}
