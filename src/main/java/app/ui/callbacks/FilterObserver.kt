/*
 * Reacts to LiveData values for the filter screen, with the handling chosen by the kind given at
 * construction. Kind 0 takes a filter-condition response and stores its channels on the fragment.
 * Unless the channels are empty, it fills the header groups by index (channel 0, sort 1, language
 * 2, region 3, show type 4, year range 5), flags options that match the view model's current
 * condition, and then attaches a change listener. Kind 1 marks a refresh for the video_filter id.
 * Any other kind compares the value with the stored adultLevel.
 */
package app.ui.callbacks

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import app.common.showFailureToastRes
import app.toast.CollectionUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.filter.FilterConditionResponse
import com.selrevik.video.fragment.FilterFragment
import com.selrevik.video.view.filter.ResourceFilterHeader
import kotlinx.coroutines.launch

/**
 * 过滤器观察器
 */
class FilterObserver(private val fragment: FilterFragment, private val kind: Int): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws if a kind-0 observer receives anything other than a
                // FilterConditionResponse, null included.
                val response = value as FilterConditionResponse
                fragment.updateChannels(response)
                // Channels are stored before this check. An empty list therefore still updates the
                // fragment, but it leaves every header group unfilled and attaches no condition
                // listener.
                if (CollectionUtils.isEmpty(response.channels)) {
                    showFailureToastRes(R.string.channel_is_empty)
                    return
                }
                fragment.filterHeader?.showGroup(fragment.buildChannelItems(fragment.filteredChannels), 0)
                fragment.filterHeader?.showGroup(
                    run {
                        // Every option below reads the condition through !!, so the condition
                        // LiveData must already hold a value or this throws.
                        val sorts = response.sorts
                        val options = ArrayList<ResourceFilterHeader.FilterOption>()
                        // Sort has no "all" entry. An option starts selected only when its id
                        // equals the condition's sort, so with no match nothing in this group is
                        // flagged.
                        if (CollectionUtils.isNotEmpty(sorts)) {
                            for (sort in sorts) {
                                options.add(
                                    ResourceFilterHeader.FilterOption(
                                        sort.title,
                                        sort.id,
                                        sort.id == fragment.viewModel.condition.value!!.sort,
                                    )
                                )
                            }
                        }
                        options
                    },
                    1
                )
                fragment.filterHeader?.showGroup(
                    run {
                        val regions = response.regions
                        val options = ArrayList<ResourceFilterHeader.FilterOption>()
                        // The leading all-regions option has id 0 and is always created as
                        // selected, alongside whichever region matches the current regionId.
                        options.add(
                            ResourceFilterHeader.FilterOption(
                                fragment.getString(R.string.filter_all_region),
                                0,
                                true
                            )
                        )
                        if (CollectionUtils.isNotEmpty(regions)) {
                            for (region in regions) {
                                options.add(
                                    ResourceFilterHeader.FilterOption(
                                        region.regionName,
                                        region.regionId,
                                        region.regionId == fragment.viewModel.condition.value!!.regionId,
                                    )
                                )
                            }
                        }
                        options
                    },
                    3
                )
                fragment.filterHeader?.showGroup(
                    fragment.viewModel.condition.value!!.let {
                        // Show types are built from the condition's channelId, so this group
                        // follows the channel currently chosen.
                        fragment.buildShowTypeItems(it.channelId, response.typesMap)
                    },
                    4
                )
                fragment.filterHeader?.showGroup(
                    run {
                        val langs = response.langs
                        val options = ArrayList<ResourceFilterHeader.FilterOption>()
                        options.add(
                            ResourceFilterHeader.FilterOption(
                                fragment.getString(R.string.filter_all_lang),
                                0,
                                true
                            )
                        )
                        if (CollectionUtils.isNotEmpty(langs)) {
                            for (lang in langs) {
                                options.add(
                                    ResourceFilterHeader.FilterOption(
                                        lang.langName,
                                        lang.langId,
                                        lang.langId == fragment.viewModel.condition.value!!.langId,
                                    )
                                )
                            }
                        }
                        options
                    },
                    2
                )
                fragment.filterHeader?.showGroup(
                    run {
                        val yearRanges = response.yearRanges
                        val options = ArrayList<ResourceFilterHeader.FilterOption>()
                        // Year ranges are keyed by String codes rather than Int ids, so this all
                        // option carries a String id as well.
                        options.add(
                            ResourceFilterHeader.FilterOption(
                                fragment.getString(R.string.filter_all_year),
                                "",
                                true
                            )
                        )
                        if (CollectionUtils.isNotEmpty(yearRanges)) {
                            for (yearRang in yearRanges) {
                                options.add(
                                    ResourceFilterHeader.FilterOption(
                                        yearRang.name,
                                        yearRang.code,
                                        yearRang.code == fragment.viewModel.condition.value!!.yearRang,
                                    )
                                )
                            }
                        }
                        options
                    },
                    5
                )
                // The listener receives this same response and is attached only after every group
                // has been filled.
                fragment.filterHeader?.setConditionChangeListener(
                    FilterConditionListener(fragment, response))
            }
            // Kind 1 expects a nullable view id. Only R.id.video_filter triggers markRefreshing,
            // and other ids and null are ignored.
            1 -> {
                val id = value as Int?
                if (id != null && id == R.id.video_filter) {
                    fragment.markRefreshing()
                }
            }
            else -> {
                // Worked example: with a stored level of 1, the value 2 schedules a refresh and
                // stores 2. A second 2 then does nothing. Null schedules a refresh but keeps 2.
                val id = value as Int?
                val state = fragment.viewModel.adultLevel
                // Refresh when the id is null or differs from the stored adultLevel.
                if (id == null || state != id) {
                    val minState = Lifecycle.State.RESUMED
                    if (minState == Lifecycle.State.INITIALIZED || minState == Lifecycle.State.DESTROYED) {
                        throw IllegalArgumentException("minState must be between INITIALIZED and DESTROYED")
                    }
                    // Using the view lifecycle means the coroutine is cancelled along with the
                    // view, and refreshData waits until the view is at least RESUMED.
                    val owner = fragment.viewLifecycleOwner
                    // 视图生命周期至少处于 minState 时再刷新
                    owner.lifecycleScope.launch {
                        owner.lifecycle.whenStateAtLeast(minState) {
                            fragment.refreshData()
                        }
                    }
                }
                // Null never overwrites the stored level, so only a real id is kept for the next
                // comparison.
                if (id != null) {
                    fragment.viewModel.adultLevel = id
                }
            }
        }
    }
}
