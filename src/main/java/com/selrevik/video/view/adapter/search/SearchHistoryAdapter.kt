/*
 * Shows search-history strings as data-bound rows, and passes taps and long presses to
 * caller-supplied lambdas along with the row's text. onCreateViewHolder inflates the layout
 * through DataBindingUtil, so onBindViewHolder can fetch the same binding back from itemView.
 * isDeleteMode drives each row's selected state, and rows read it only when they are bound.
 */
package com.selrevik.video.view.adapter.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.ItemSearchHistoryBinding
import com.selrevik.video.view.adapter.BaseListAdapter
import app.toast.CollectionUtils

class SearchHistoryAdapter : BaseListAdapter<String, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * 是否为删除模式
     */
    var isDeleteMode: Boolean = false

    /**
     * Made public so code outside the adapter can read an entry by position.
     */
    public override fun getItem(position: Int): String {
        return super.getItem(position) as String
    }

    var onItemClick: ((String) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as ItemSearchHistoryBinding
        val item = getItem(position)
        binding.value.text = item

        holder.itemView.setOnClickListener {
            onItemClick?.invoke(item)
        }

        // isDeleteMode has no custom setter, so changing it alters existing rows only once they
        // are bound again.
        binding.setSelected(isDeleteMode)

        holder.itemView.setOnLongClickListener {
            // With no callback the result is false, which leaves the long press unconsumed.
            onItemLongClick?.invoke(item) ?: false
        }
    }

    var onItemLongClick: ((String) -> Boolean)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemSearchHistoryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_search_history,
            parent,
            false
        )
        return ViewHolder(binding.root)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
            // Identity and contents are both plain string equality, so an edited entry is diffed
            // as a removal plus an insertion rather than as a change.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                return CollectionUtils.equalsNullable(oldItem, newItem)
            }

            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                return areItemsTheSame(oldItem, newItem)
            }
        }
    }

}
