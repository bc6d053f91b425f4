/*
 * Shows a three-column paged grid of series from viewModel.series under a ResourceFilterHeader,
 * whose channel and show-type groups come from viewModel.conditionResponse. viewModel.condition
 * holds the chosen channel and type. onCreate seeds it from the channelId argument or from the
 * saved bundle, and onSaveInstanceState writes it and the response back. updateChannels refills
 * allChannels and filteredChannels and settles the channel id, and buildChannelItems and
 * buildShowTypeItems then turn that state into header options. filterHeader exists only from
 * createHeaderAdapter until onDestroyView, so the state observer checks it for null.
 */
package com.selrevik.video.fragment

import android.os.Bundle
import android.view.View
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.FilterConditionCollector
import app.ui.callbacks.FilterClickListener
import app.ui.callbacks.FilterObserver
import app.ui.callbacks.FilterSeriesClickAction
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.filter.FilterConditionResponse
import com.selrevik.video.bean.parcel.Channel
import com.selrevik.video.bean.parcel.FilterShowType
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ActivityFilterBinding
import com.selrevik.video.view.PageState
import com.selrevik.video.view.adapter.GridHeaderSpacingItemDecoration
import com.selrevik.video.view.adapter.filter.FilterHeaderAdapter
import com.selrevik.video.view.adapter.filter.FilterListAdapter
import com.selrevik.video.view.filter.ResourceFilterHeader
import com.selrevik.video.viewmodel.filter.FilterViewModel
import app.common.AdultSetting
import app.common.vm
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.storage.SettingsStore

class FilterFragment : HomeStatisticsListFragment<Series, RecyclerView.ViewHolder, FilterListAdapter, ActivityFilterBinding, FilterViewModel>(
    R.layout.activity_filter,
    FilterBindingFactory,
    ::vm
) {
    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Both keys are written in onSaveInstanceState and read back in onCreate when the fragment
         * is recreated.
         */
        private const val KEY_FILTER_CONDITION = "filter_condition"
        private const val KEY_FILTER_CONDITION_RESPONSE = "filter_conditions"
    }

    /**
     * A new map is built on every read.
     */
    override val pageParams: Map<String, String> get() = mapOf("page" to "FILTER")

    var selectedIndex: Int = 0

    /**
     * Set in createHeaderAdapter and cleared in onDestroyView, so the header view is not kept
     * after the view is gone.
     */
    var filterHeader: ResourceFilterHeader? = null

    /**
     * Holds every channel of the last response, while filteredChannels holds the subset that is
     * shown and used to pick the channel.
     */
    private val allChannels = mutableListOf<Channel>()
    val filteredChannels = mutableListOf<Channel>()

    override fun createAdapter(): FilterListAdapter = FilterListAdapter().apply {
        // With PREVENT_WHEN_EMPTY, RecyclerView holds back restoring the scroll position until
        // paged items have arrived.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun createPagingFlow(): Flow<PagingData<Series>> = viewModel.series

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the channel comes from the "channelId" argument, and it falls back to
        // 1 when the argument or the whole arguments bundle is missing.
        if (savedInstanceState == null) {
            viewModel.condition.value!!.changeChannelId(arguments?.getInt("channelId", 1)
                ?: 1, false)
        } else {
            // A null response in the bundle leaves the view model's current response as it is.
            viewModel.condition.value = savedInstanceState.getParcelable(KEY_FILTER_CONDITION)
            val response: FilterConditionResponse? = savedInstanceState.getParcelable(KEY_FILTER_CONDITION_RESPONSE)
            if (response != null) {
                viewModel.conditionResponse.value = response
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The header belongs to the destroyed view, and a new one is made when the header adapter
        // is created again.
        filterHeader = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_FILTER_CONDITION, viewModel.condition.value)
        outState.putParcelable(KEY_FILTER_CONDITION_RESPONSE, viewModel.conditionResponse.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.setOnClickListener {
            activity?.finish()
        }

        binding.ivSearch.setOnClickListener {
            FilterClickListener(this, 1).onClick(it)
        }

        (pagingAdapter as FilterListAdapter).onSeriesClick = FilterSeriesClickAction(this)

        // A new adult level reloads the list; a double tap on the Video tab refreshes it.
        AdultSetting.adultLiveData.observe(viewLifecycleOwner, FilterObserver(this, 2))
        // Each time the page is resumed, its channels are filtered again by the stored adult setting.
        viewLifecycleOwner.lifecycleScope.launch {
            FilterConditionCollector.collectConditions(this@FilterFragment, Lifecycle.State.RESUMED, this@FilterFragment)
        }
        homeViewModel.tabIndex.observe(viewLifecycleOwner, FilterObserver(this, 1))

        // Applies the conditions and builds every group of the header.
        viewModel.conditionResponse.observe(viewLifecycleOwner, FilterObserver(this, 0))

        // On every home state emission, both header groups are rebuilt from the current
        // filteredChannels and response: channels go into group 0 and show types into group 4. The
        // show types are keyed by the current channel id.
        homeViewModel.state.asLiveData().observe(viewLifecycleOwner) {
            val response = viewModel.conditionResponse.value
            filterHeader?.let { header ->
                val channelItems = buildChannelItems(filteredChannels)
                val typeItems = buildShowTypeItems(viewModel.condition.value!!.channelId, response?.showTypeArr)
                header.showGroup(channelItems, 0)
                header.showGroup(typeItems, 4)
            }
        }
        // The page starts in the loading state before any data has arrived.
        showPage(PageState.LOADING)
    }

    /**
     * Refills the channel lists from [response] and settles the selected channel.
     * Returns true when the selected channel had to change.
     */
    fun updateChannels(response: FilterConditionResponse): Boolean {
        // Both lists are cleared first, so repeated responses replace the channels instead of
        // adding duplicates.
        allChannels.clear()
        filteredChannels.clear()

        allChannels.addAll(response.channels)

        // Channels of category 2 are hidden while the setting is 0
        filteredChannels.addAll(
            if (SettingsStore.getCat2Handle() == 0) {
                allChannels.filter { it.catId != 2 }
            } else {
                allChannels
            }
        )

        // Example: with a current id of 5 and shown channels [3, 5], id 5 is kept. If 5 was hidden
        // as category 2, the first shown channel, 3, is chosen. With no shown channels the result
        // is 0, and an id of 0 or below also takes the first shown channel or 0.
        val channelId =
            if (viewModel.condition.value!!.channelId > 0) filteredChannels.filter { it.channelId == viewModel.condition.value!!.channelId }
                .run {
                    if (isNotEmpty()) viewModel.condition.value!!.channelId
                    else if (filteredChannels.isNotEmpty()) filteredChannels[0].channelId
                    else 0
                }
            else {
                if (filteredChannels.isNotEmpty()) {
                    filteredChannels[0].channelId
                } else {
                    0
                }
            }
        // The comparison has to come before changeChannelId, because afterwards the stored id
        // already equals the new one.
        val changed = channelId != viewModel.condition.value!!.channelId
        viewModel.condition.value!!.changeChannelId(channelId, false)
        return changed
    }

    /**
     * Makes one option per channel, in list order. A missing name becomes an empty label, only the
     * channel matching condition.channelId is checked, and an empty list gives an empty result.
     */
    fun buildChannelItems(list: List<Channel>): List<ResourceFilterHeader.FilterOption> {
        return buildList {
            if (list.isNotEmpty()) {
                list.forEachIndexed { index, channel ->
                    add(ResourceFilterHeader.FilterOption(channel.channelName.orEmpty(), channel.channelId, checked = channel.channelId == viewModel.condition.value!!.channelId))
                }
            }
        }
    }

    /**
     * channelIndex is used as a key into typesMap, and the caller passes the channel id. Example:
     * with map {5: [A id 2, B id 7]}, channel 5 and typeId 7, the result is All (id 0), A
     * unchecked, B checked.
     */
    fun buildShowTypeItems(
        channelIndex: Int,
        typesMap: Map<Int, List<FilterShowType>>?
    ): List<ResourceFilterHeader.FilterOption> {
        val buildList = buildList {
            // A null or empty map gives an empty list with no "all" option, so the type group is
            // shown empty.
            if (typesMap.isNullOrEmpty()) return@buildList

            // A channel with no entry in the map gets only the "all" option.
            val typeList = typesMap.get(channelIndex).orEmpty()
            add(ResourceFilterHeader.FilterOption(getString(R.string.filter_all_show), 0, checked = true))
            typeList.forEach {
                add(ResourceFilterHeader.FilterOption(it.showTypeName, it.showTypeId, checked = viewModel.condition.value!!.typeId == it.showTypeId))
            }
        }
        return buildList
    }


    /**
     * Every call builds a new header and stores it in filterHeader, so the observers fill the same
     * view that the header adapter wraps.
     */
    override fun createHeaderAdapter(): LoadStateAdapter<out RecyclerView.ViewHolder> {
        filterHeader = ResourceFilterHeader(requireContext())
        val headerAdapter = FilterHeaderAdapter(filterHeader!!)
        return headerAdapter
    }

    override fun setupViews() {
        super.setupViews()
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // While the list has no items, every position spans all three columns. Otherwise
                // only position 0 spans the full row. Example: with 10 items, position 0 takes 3
                // columns and each later position takes 1.
                return if ((pagingAdapter as FilterListAdapter).itemCount == 0) {
                    gridLayoutManager.spanCount
                } else {
                    if (position == 0) gridLayoutManager.spanCount else 1
                }
            }
        }
        // The first argument, 3, matches the three columns of the layout manager.
        recyclerView.addItemDecoration(
            GridHeaderSpacingItemDecoration(
                3,
                40,
                true
            )
        )
        recyclerView.layoutManager = gridLayoutManager
    }
}
