/*
 * Renders Series rows for a multi-select list, showing a checkbox driven by the base adapter's
 * selection mode and selected positions next to the cover, title and description. Callers supply
 * the diff callback. Taps on the checkbox and on the container both go to the same
 * onItemClickCallback.
 */
package com.selrevik.video.view.adapter.search

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ItemSearchBinding
import com.selrevik.video.view.adapter.MultipleSelectAdapter
import screen.ScreenUtils
import app.fresco.FrescoUtil
import app.toast.DisplayHelper
import app.view.listener.BindingInflater

open class SearchListAdapter2(itemCallback: DiffUtil.ItemCallback<Series>) : MultipleSelectAdapter<Series, RecyclerView.ViewHolder>(itemCallback) {
    inner class SearchItemView(val rootView: View) : MultipleHolder(rootView)

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BindingInflater.inflate(group, R.layout.item_search, group, false)
        return SearchItemView(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SearchItemView
        holder.checkBox.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
        // Selection is tracked by position, so a row is checked when its current position is in
        // selectedPositions.
        holder.checkBox.isChecked = selectedPositions.contains(position)
        val entry = getItem(position)
        // Both listeners capture position and entry at bind time and report those values until the
        // row is rebound.
        holder.checkBox.setOnClickListener {
            onItemClickCallback?.invoke(position, entry)
        }
        holder.container.setOnClickListener {
            onItemClickCallback?.invoke(position, entry)
        }

        // Selection state is set before the early returns below, so a row without a binding or an
        // item still shows its checkbox correctly.
        val item = getItem(position) as Series?
        val binding = DataBindingUtil.getBinding<ItemSearchBinding>(holder.rootView) ?: return
        if (item == null) return

        val showImg = item.showImg
        if (!showImg.isNullOrEmpty()) {
            FrescoUtil.loadUrl(
                binding.small.ivCover,
                showImg,
                500,
                700,
                ScreenUtils.getScreenWidth() / 4,
                DisplayHelper.dpToPx(120)
            )
        } else {
            binding.small.ivCover.setImageDrawable(null)
        }

        binding.small.title.text = item.showTitle

        // Here the subtitle shows showDesc, while SearchListAdapter shows actors.
        binding.small.subtitle.text = item.showDesc
    }
}
