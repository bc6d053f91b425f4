/*
 * Shows favorited series as a paged two-column grid built on HomeStatisticsListFragment. The base
 * class receives the layout, the binding factory and Fragment::vm for the view model, and calls
 * createAdapter and createPagingFlow, which supply SearchListAdapter2 and the series flow of
 * VideoFavoriteViewModel. onViewCreated wires the title, back button, tabs and selection listener,
 * while setupViews installs the grid layout and the item click handler. resetSelection takes the
 * adapter out of selection mode and clears the empty-state flag.
 */
package com.selrevik.video.fragment

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.callbacks.FavoriteClickListener
import app.ui.callbacks.FavoriteSelectionListener
import app.ui.callbacks.MultiCallbackHandler
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ActivityVideoHistoryBinding
import com.selrevik.video.view.PageState
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.selrevik.video.view.adapter.search.SearchListAdapter
import com.selrevik.video.view.adapter.search.SearchListAdapter2
import com.selrevik.video.viewmodel.VideoFavoriteViewModel
import util.lifecycleLazy
import dialogs.LoadingDialog
import kotlinx.coroutines.flow.Flow
import app.common.vm

class FavoriteFragment :
    HomeStatisticsListFragment<Series, RecyclerView.ViewHolder, SearchListAdapter2, ActivityVideoHistoryBinding, VideoFavoriteViewModel>(
        R.layout.activity_video_history,
        ActivityVideoHistoryBinding::bind,
        Fragment::vm
    ) {

    override val pageParams: Map<String, String>
        get() = mapOf("page" to "FAVORITE")

    /**
     * Sets isSelectionMode to false, empties selectedPositions and passes false to setEmpty.
     */
    fun resetSelection() {
        adapter.isSelectionMode = false
        adapter.selectedPositions.clear()

        historyBinding.setEmpty(false)
    }

    /**
     * Created with the activity on first use; the lazy cleanup callback dismisses it.
     */
    val loadingDialog by lifecycleLazy({
        it.dismiss()
    }) {
        LoadingDialog(requireActivity())
    }

    override fun createAdapter(): SearchListAdapter2 {
        return SearchListAdapter2(SearchListAdapter.DIFF_CALLBACK)
    }

    override fun createPagingFlow(): Flow<PagingData<Series>> {
        return (viewModel as VideoFavoriteViewModel).series
    }

    /**
     * Casts the base class binding; the cast succeeds only while the base holds an
     * ActivityVideoHistoryBinding.
     */
    val historyBinding: ActivityVideoHistoryBinding
        get() = binding as ActivityVideoHistoryBinding

    val adapter: SearchListAdapter2
        get() = pagingAdapter as SearchListAdapter2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tab state starts at NONE on every view creation.
        historyBinding.setTab(PageState.NONE)
        historyBinding.backButton.setOnClickListener(FavoriteClickListener(this, 0))
        historyBinding.titleText.text = getString(R.string.video_favorite)
        historyBinding.setLoading(false)
        adapter.listener = FavoriteSelectionListener(this)
        // The click codes do not follow tab order: tabFourth gets 1, tabFirst 2, tabSecond 3,
        // tabThird 4 and tabFifth 5.
        historyBinding.tabFourth.setOnClickListener(FavoriteClickListener(this, 1))
        historyBinding.tabFirst.setOnClickListener(FavoriteClickListener(this, 2))
        historyBinding.tabSecond.setOnClickListener(FavoriteClickListener(this, 3))
        historyBinding.tabThird.setOnClickListener(FavoriteClickListener(this, 4))
        historyBinding.tabFifth.setOnClickListener(FavoriteClickListener(this, 5))
    }

    override fun setupViews() {
        super.setupViews()
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // The row after the last item takes the full width
            override fun getSpanSize(position: Int): Int {
                // itemCount counts only items. With 7 items, positions 0 to 6 take one column each
                // and position 7 spans both.
                val footer = adapter.itemCount
                if (position == footer) {
                    return layoutManager.spanCount
                }
                return 1
            }
        }
        // Item changes on this list run without animations.
        historyBinding.historyList.itemAnimator = null
        historyBinding.historyList.layoutManager = layoutManager
        // Item clicks go to MultiCallbackHandler, while selection changes go to the
        // FavoriteSelectionListener set in onViewCreated.
        adapter.setClickListener(MultiCallbackHandler(this))
    }
}
