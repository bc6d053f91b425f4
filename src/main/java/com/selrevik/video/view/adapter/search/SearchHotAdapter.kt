/*
 * Lists hot search words as numbered rows, where each rank badge gets a rounded background tinted
 * with the word's own color. Each bind builds a fresh ShapeDrawable from the shared cornerRadius,
 * takes the color from the item or from a resource fallback, and sends taps to onItemClick. Rows
 * are inflated through DataBindingUtil so onBindViewHolder can fetch their binding back from
 * itemView.
 */
package com.selrevik.video.view.adapter.search

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.SearchHotWord
import com.selrevik.video.databinding.ItemSearchHotBinding
import com.selrevik.video.view.adapter.BaseListAdapter
import app.framework.Framework
import app.toast.CollectionUtils
import app.toast.DisplayHelper

class SearchHotAdapter : BaseListAdapter<SearchHotWord, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    public override fun getItem(position: Int): SearchHotWord {
        return super.getItem(position) as SearchHotWord
    }

    var onItemClick: ((SearchHotWord) -> Unit)? = null

    /**
     * Computed once per adapter instance and reused for every badge.
     */
    private val cornerRadius = DisplayHelper.dpToPx(Framework.contextGetter(), 2)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as ItemSearchHotBinding
        val item = getItem(position)
        binding.value.text = item.keyword
        // The rank comes from the adapter position, not from the item, so the first row reads 1
        // and the tenth reads 10.
        binding.index.text = (position + 1).toString()

        // The eight values are the x and y radii of the four corners, so every corner gets the
        // same rounding. The null arguments mean there is no inner cutout.
        val shape = RoundRectShape(
            floatArrayOf(
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                cornerRadius.toFloat()
            ), null, null
        )
        // A new drawable per bind gives each row its own Paint, so setting one badge's color
        // cannot tint another recycled row.
        val drawable = ShapeDrawable(shape)

        val defaultColor = binding.index.context.resources.getColor(R.color.filter_bg_color)
        val stringColor = item.color
        // A null or empty color string falls back to the resource color. Color.parseColor throws
        // IllegalArgumentException for text it cannot parse.
        val color = if (!stringColor.isNullOrEmpty()) {
            Color.parseColor(item.color)
        } else {
            defaultColor
        }
        drawable.paint.color = color
        binding.index.background = drawable

        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchHotBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_search_hot,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchHotWord>() {
            // Both checks compare whole objects, so they depend on SearchHotWord's own equality.
            override fun areItemsTheSame(oldItem: SearchHotWord, newItem: SearchHotWord): Boolean {
                return CollectionUtils.equalsNullable(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: SearchHotWord, newItem: SearchHotWord): Boolean {
                return areItemsTheSame(oldItem, newItem)
            }
        }
    }
}
