/*
 * Generic LoadStateAdapter that inflates a given data-binding layout as a header or footer row.
 * The row is shown for every load state except Error. Subclasses fill the row by overriding the
 * typed onBindViewHolder.
 */
package com.selrevik.video.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

open class CustomViewHeaderAdapter<T : ViewDataBinding>(@LayoutRes val layoutResId: Int) :
	LoadStateAdapter<RecyclerView.ViewHolder>() {

	class ViewHolder<T : ViewDataBinding>(val binding: T) : RecyclerView.ViewHolder(binding.root)

	override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
		/**
		 * The row shows during Loading and any NotLoading, whether or not paging has reached its
		 * end.
		 */
		return loadState !is LoadState.Error
	}

	@Suppress("UNCHECKED_CAST")
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {
		// The unchecked cast holds because onCreateViewHolder only creates ViewHolder<T>.
		onBindViewHolder(holder as ViewHolder<T>, loadState)
	}

	@Suppress("UNUSED_PARAMETER", "UnusedParameter")
	open fun onBindViewHolder(holder: ViewHolder<T>, loadState: LoadState) {

	}

	override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {
		val binding = DataBindingUtil.inflate<T>(LayoutInflater.from(parent.context), layoutResId, parent, false)
		return ViewHolder(binding)
	}
}
