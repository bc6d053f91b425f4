/*
 * Builds the footer row of a paged list and turns each LoadState into a FooterState stored on the
 * data-bound footer layout. The footer appears while loading, on error and, unlike the library
 * default, once the last page is reached. Three optional lambdas are read on every bind: one
 * chooses between empty and no-more, one supplies the no-more text, and one runs when retry is
 * tapped.
 */
package com.selrevik.video.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.FooterPagingBinding

class CommonFooterAdapter(
    val retryAction: (() -> Unit)? = null,
    val messageResId: (() -> Int)? = null,
    val isContentEmpty: (() -> Boolean)? = null
) : LoadStateAdapter<CommonFooterAdapter.ViewHolder>() {

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // The library default shows a row only for Loading or Error. Adding endOfPaginationReached
        // also keeps the footer visible for NotLoading(endOfPaginationReached = true).
        return super.displayLoadStateAsItem(loadState) || loadState.endOfPaginationReached
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        /**
         * If the row has no binding, or its binding is not a FooterPagingBinding, the bind does
         * nothing and the row keeps its old state.
         */
        val binding = DataBindingUtil.findBinding<ViewDataBinding>(holder.itemView) as? FooterPagingBinding ?: return
        val footerState = when (loadState) {
            is LoadState.NotLoading -> {
                // At the end of paging the state is CONTENT_EMPTY only when isContentEmpty is set
                // and returns true; without it the state is NO_MORE. Before the end the state is
                // CONTENT.
                if (loadState.endOfPaginationReached) {
                    isContentEmpty?.let {
                        if (it()) FooterState.CONTENT_EMPTY else FooterState.NO_MORE
                    } ?: FooterState.NO_MORE
                } else FooterState.CONTENT
            }

            is LoadState.Loading -> FooterState.LOADING
            is LoadState.Error -> FooterState.ERROR
        }
        binding.loadState = footerState
        binding.errorRetryText.setOnClickListener { retryAction?.invoke() }
        /**
         * Without messageResId, noMoreText keeps the text it already has.
         */
        messageResId?.let {
            binding.noMoreText.text = binding.root.context.getString(it.invoke())
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.footer_paging, parent, false
        )
        return ViewHolder(binding.root)
    }

    enum class FooterState {
        CONTENT, NO_MORE, LOADING, ERROR, CONTENT_EMPTY
    }
}
