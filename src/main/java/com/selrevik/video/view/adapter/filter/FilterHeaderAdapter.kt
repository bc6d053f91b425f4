/*
 * Shows one fixed header view given by the caller as its only item in every load state except
 * Error. Binding does nothing, since the header has no per-state content.
 */
package com.selrevik.video.view.adapter.filter

import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

class FilterHeaderAdapter(var headerView: View) : LoadStateAdapter<FilterHeaderAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
    }

    /**
     * The same headerView instance is returned on every call rather than a new view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) = ViewHolder(headerView)

    // The header stays visible in every load state except an error
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return loadState !is LoadState.Error
    }
}
