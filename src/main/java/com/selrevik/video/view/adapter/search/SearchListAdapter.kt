/*
 * Binds paged Series entries into search-result rows that show a cover, title, actors and an
 * optional episodes label, and reports taps through onItemClick. Rows are inflated with
 * DataBindingUtil so onBindViewHolder can read the binding back from itemView. The diff callback
 * keys rows by showIdCode and treats them as unchanged only while every displayed field matches.
 */
package com.selrevik.video.view.adapter.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ItemSearchBinding
import com.selrevik.video.view.adapter.BasePagingAdapter
import screen.ScreenUtils
import app.fresco.FrescoUtil
import app.toast.CollectionUtils
import app.toast.DisplayHelper

class SearchListAdapter : BasePagingAdapter<Series, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    var onItemClick: ((Series) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_search,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // A null item, or a view without an ItemSearchBinding, ends the bind early and leaves the
        // row's previous content and click listener in place.
        val item = getItem(position) as Series? ?: return
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? ItemSearchBinding ?: return

        val showImg = item.showImg
        // Without a cover URL the image is cleared, so a recycled row does not keep the previous
        // entry's cover.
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
        binding.small.subtitle.text = item.actors
        // Setting isVisible to false makes the view GONE, so an empty episodes label also gives up
        // its space.
        if (CollectionUtils.isNotEmpty(item.episodesTxt)) {
            binding.small.episodes.isVisible = true
            binding.small.episodes.text = item.episodesTxt
        } else {
            binding.small.episodes.isVisible = false
        }

        // The listener captures the item bound here, so a tap reports this row's Series until the
        // row is bound again.
        binding.root.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Series>() {
            override fun areItemsTheSame(oldItem: Series, newItem: Series): Boolean {
                // Rows are identified by showIdCode. Contents compare the displayed fields, so a
                // changed title with the same code is rebound by the diff.
                return CollectionUtils.equalsNullable(oldItem.showIdCode, newItem.showIdCode)
            }

            // For example, an item with the same showIdCode but a new actors string passes
            // areItemsTheSame and fails here. The row then stays in place and is rebound with the
            // new subtitle.
            override fun areContentsTheSame(oldItem: Series, newItem: Series): Boolean {
                return areItemsTheSame(oldItem, newItem) &&
                    oldItem.showTitle == newItem.showTitle &&
                    oldItem.actors == newItem.actors &&
                    oldItem.showImg == newItem.showImg &&
                    oldItem.episodesTxt == newItem.episodesTxt
            }
        }
    }
}
