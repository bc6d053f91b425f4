/*
 * Shows viewModel.historyList in a two-column paged grid and lets the user select entries to
 * delete them. The tab buttons turn selection mode on or off, select or deselect everything,
 * delete the selected entries, or clear the whole history. The adapter's isSelectionMode and
 * selectedPositions are the shared state that these listeners and clearHistory change. Each delete
 * shows loadingDialog and dismisses it in the view model's completion callback, which then resets
 * the selection.
 */
package com.selrevik.video.fragment

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.callbacks.MultiCallbackHandler
import app.ui.callbacks.SelectAllTextUpdater
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ActivityVideoHistoryBinding
import com.selrevik.video.view.PageState
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.selrevik.video.view.adapter.search.SearchListAdapter
import com.selrevik.video.view.adapter.search.SearchListAdapter2
import com.selrevik.video.viewmodel.VideoHistoryViewModel
import app.common.vm
import dialogs.LoadingDialog
import kotlinx.coroutines.flow.Flow
import util.lifecycleLazy

class HistoryFragment : HomeStatisticsListFragment<Series, RecyclerView.ViewHolder, SearchListAdapter2, ActivityVideoHistoryBinding, VideoHistoryViewModel>(
    R.layout.activity_video_history,
    HistoryBindingFactory,
    ::vm
) {
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * The cast succeeds because createAdapter always returns a SearchListAdapter2. It is done
         * again on every read.
         */
        private val HistoryFragment.adapter: SearchListAdapter2 get() = pagingAdapter as SearchListAdapter2
    }

    override val pageParams: Map<String, String> get() = mapOf("page" to "HISTORY")

    /**
     * The dialog is built on first read with requireActivity, so that first read must happen while
     * the fragment is attached.
     */
    val loadingDialog by lifecycleLazy(DialogDismisser) {
        LoadingDialog(requireActivity())
    }

    /**
     * Leaves selection mode and drops every selected position, with the same steps as the tabFirst
     * button.
     */
    fun clearHistory() {
        adapter.run {
            isSelectionMode = false
            selectedPositions.clear()
        }
        binding.setEmpty(false)
    }

    /**
     * The property loadingDialog already gives a JVM getter named getLoadingDialog, so this
     * function needs another JVM name to avoid a signature clash.
     */
    @JvmName("loadingDialogOrCreate")
    fun getLoadingDialog(): LoadingDialog {
        return loadingDialog
    }

    override fun createAdapter(): SearchListAdapter2 {
        return SearchListAdapter2(SearchListAdapter.DIFF_CALLBACK)
    }

    override fun createPagingFlow(): Flow<PagingData<Series>> {
        return viewModel.historyList
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setLoading(true)
        binding.setTab(PageState.NONE)
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener {
            activity?.finish()
        }
        binding.titleText.setText(getString(R.string.video_history))
        adapter.listener = SelectAllTextUpdater(this)
        binding.tabThird.setOnClickListener {
            getLoadingDialog().show(
                getString(R.string.deleting)
            )
            // Selected positions are turned into items with peek, which reads loaded items without
            // starting a page load. The !! throws if a selected position has no loaded item.
            viewModel.deleteMultipleHistory(adapter.selectedPositions.map {
                adapter.peek(
                    it
                )!!
            }) {
                getLoadingDialog().dismiss()
                clearHistory()
            }
        }

        binding.tabSecond.setOnClickListener {
            getLoadingDialog().show(
                getString(R.string.deleting)
            )
            viewModel.clearAllHistory() {
                getLoadingDialog().dismiss()
                clearHistory()
            }
        }

        binding.tabFirst.setOnClickListener {
            adapter.isSelectionMode = false
            adapter.selectedPositions.clear()
            binding.setEmpty(false)
        }

        binding.tabFourth.setOnClickListener {
            adapter.isSelectionMode = true
            binding.setEmpty(true)
        }

        // This function's existing comment follows below.
        binding.tabFifth.setOnClickListener {
            // Works as a toggle. Example: with itemCount 5, five selected clears everything, and
            // fewer selects positions 0 to 4.
            if (adapter.selectedPositions.size == adapter.itemCount) {
                adapter.selectedPositions.clear()
            } else {
                adapter.selectedPositions.clear()
                adapter.selectedPositions.addAll(0 until adapter.itemCount)
            }
            // Every row's selected state may have changed, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
        }
    }

    override fun setupViews() {
        super.setupViews()
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The position equal to itemCount is one past the last item, so it spans both
                // columns. Example: with 6 items, positions 0 to 5 take one column each and
                // position 6 takes two.
                return if (position == adapter.itemCount) gridLayoutManager.spanCount else 1
            }
        }
        binding.historyList.itemAnimator = null
        binding.historyList.layoutManager = gridLayoutManager
        adapter.setClickListener(MultiCallbackHandler(this))
    }
}
