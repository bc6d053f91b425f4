/*
 * Drives a channel tab strip and a ViewPager2 of per-channel list pages through loading, error and
 * content states. loadChannels fetches on an IO coroutine and passes the result through a LiveData
 * to onChannelListLoaded and then refreshChannelTabs. If channels were restored from saved state,
 * it goes straight to refreshChannelTabs. That method prepends the recommend channel, hides catId
 * 2 channels when SettingsStore.cat2Handle is 0, reconciles the adapter's list and rebuilds the
 * tab navigator. Page changes end in selectChannelPage, which may show a notice dialog and sets
 * the selected channel and the search hint.
 */
package com.selrevik.video.fragment.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.common.collect.ImmutableList
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Channel
import com.selrevik.video.databinding.FragmentHomeRecommendBinding
import com.selrevik.video.view.PageState
import com.selrevik.video.view.adapter.home.RecommendListAdapter
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.viewmodel.home.HomeViewModel
import com.selrevik.video.viewmodel.home.RecommendViewModel
import app.channellist.ChannelRepository
import app.episode.RecommendClickListener
import app.episode.RecommendObserver
import app.common.AdultSetting
import app.common.AppConfig
import app.coroutine.AppDispatchers
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import app.storage.SettingsStore
import app.toast.ResourceUtils

class RecommendFragment : FSBaseFragment<FragmentHomeRecommendBinding>(R.layout.fragment_home_recommend, FragmentHomeRecommendBinding::bind) {

    /**
     * Scoped to the activity, so the channelState set in selectChannelPage is visible to other
     * fragments of the same activity.
     */
    val recommendViewModel by activityViewModels<RecommendViewModel>()

    private val homeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Assigned in onViewCreated before loadChannels runs, so refreshChannelTabs can rely on it.
     */
    lateinit var recommendAdapter: RecommendListAdapter

    /**
     * The full list with the recommend channel prepended. Null means not loaded yet or the load
     * failed, and either case makes loadChannels fetch again.
     */
    var channels: ArrayList<Channel>? = null

    /**
     * The visible subset. Its indexes line up with the pager positions and the tab indexes.
     */
    var filteredChannels: ArrayList<Channel>? = null

    /**
     * Makes the first onPageSelected after view creation run selectChannelPage. Later selections
     * go through the idle scroll state instead.
     */
    private var pendingInitialSelect = true

    private fun loadChannels() {
        if (channels == null) {
            binding.setPageState(PageState.LOADING)
            // A new LiveData is made per fetch. postValue hands the result to the main thread, and
            // an observer added after launch still receives the latest value while the view
            // lifecycle is active.
            val channelData = MutableLiveData<ArrayList<Channel>?>()
            recommendViewModel.viewModelScope.launch(AppDispatchers.io) {
                channelData.postValue(ChannelRepository.loadChannels())
            }
            channelData.observe(viewLifecycleOwner, this::onChannelListLoaded)
        } else {
            binding.setPageState(PageState.CONTENT)
            refreshChannelTabs()
        }
    }

    private fun onChannelListLoaded(remoteChannels: ArrayList<Channel>?) {
        if (remoteChannels == null) {
            // Clearing the list makes the retry listener's loadChannels call fetch again instead
            // of reusing stale data.
            channels = null
            binding.setPageState(PageState.ERROR)
            return
        }

        channels = remoteChannels
        refreshChannelTabs()
    }

    fun refreshChannelTabs() {
        val list = channels ?: return
        // The insert happens only when no equal channel exists. This mutates the channels list
        // itself, so later calls keep the recommend tab at index 0 without adding a second copy.
        val indexChannel = Channel(0, getString(R.string.home_tab_recommend), null, 1, 0)
        if (!list.contains(indexChannel)) {
            list.add(0, indexChannel)
        }
        binding.setPageState(PageState.CONTENT)

        // When cat2Handle is 0, catId 2 channels are dropped. For example, [recommend, A(cat 1),
        // B(cat 2)] becomes [recommend, A]. Any other value keeps them all.
        val filtered = ArrayList(
            list.orEmpty().let { channels ->
                if (SettingsStore.cat2Handle == 0) {
                    channels.filterNot { channel -> channel.catId == 2 }
                } else {
                    channels
                }
            }
        )
        filteredChannels = filtered

        // A snapshot of the adapter list, so removals do not change what is compared. When the
        // sizes match, the adapter list is left unchanged.
        val channels = ImmutableList.copyOf(recommendAdapter.mChannel)
        when {
            channels.size > filtered.size -> {
                val removeItems = channels.filterNot { it in filtered }
                recommendAdapter.mChannel.removeAll(removeItems)
                recommendAdapter.notifyDataSetChanged()
            }

            channels.size < filtered.size -> {
                val addItems = filtered.filterNot { it in channels }
                // Positions come from the full list, are sorted ascending and are clamped to the
                // adapter size. For example, list [recommend, A, B], adapter [recommend, A] and
                // missing B give position 2, which is inserted at min(2, 2) = 2.
                addItems
                    .map(list::indexOf)
                    .sorted()
                    .forEachIndexed { index, insertionIndex ->
                        recommendAdapter.mChannel.add(
                            insertionIndex.coerceAtMost(recommendAdapter.mChannel.size),
                            list[insertionIndex]
                        )
                    }
                recommendAdapter.notifyDataSetChanged()
            }
        }

        // Finds each existing page by the tag "f" plus its index. A page whose channel differs
        // from the filtered channel at that index is rebound and reloaded.
        filteredChannels.orEmpty().forEachIndexed { index, channel ->
            val fragment = childFragmentManager.findFragmentByTag("f$index")
            if (fragment is RecommendListFragment && fragment.channel != channel) {
                fragment.channel = channel
                fragment.refreshData(false, true, true)
            }
        }

        // A new navigator is built on every refresh. Its adapter reads filteredChannels when it is
        // called, so the count and titles follow the field's current value.
        val navigator = CommonNavigator(requireContext())
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int = filteredChannels?.size ?: 0

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return ColorTransitionPagerTitleView(context).apply {
                    filteredChannels?.getOrNull(index)?.title?.let { text = it }

                    normalColor = ResourceUtils.getColorCompat(R.color.textPrimary)
                    selectedColor = ResourceUtils.getColorCompat(R.color.colorAccent)
                    setOnClickListener { binding.viewPager.currentItem = index }
                }
            }

            // No indicator line is drawn; only the title colours change.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        binding.magicIndicator.also {
            it.navigator = navigator
            // The new navigator starts without a selection, so it is synced to the pager's current
            // page.
            it.onPageSelected(binding.viewPager.currentItem)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both lists are saved, so a recreated view can show tabs without fetching again.
        outState.putParcelableArrayList("filter-channels", filteredChannels)
        outState.putParcelableArrayList("channels", channels)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, because the fragment can outlive its view.
        pendingInitialSelect = true
        if (savedInstanceState != null) {
            filteredChannels = savedInstanceState.getParcelableArrayList("filter-channels")
            channels = savedInstanceState.getParcelableArrayList("channels")
        }

        // Keeps two pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 2
        recommendAdapter = RecommendListAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = recommendAdapter
        // Search box: search page; search icon: search for the hint; history; downloads.
        binding.etSearch.setOnClickListener(RecommendClickListener(this, 0))
        binding.ivSearch.setOnClickListener(RecommendClickListener(this, 1))
        binding.ivHistory.setOnClickListener(RecommendClickListener(this, 2))
        binding.ivDownload.setOnClickListener(RecommendClickListener(this, 3))

        binding.loadingView.setOnRetryListener {
            loadChannels()
        }
        // Registered before the first load so the indicator follows every page event. It is
        // removed in onBindingDestroy.
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        loadChannels()
        // The adult setting redraws the channel tabs; the hint follows the channel; a double tap
        // on the Home tab refreshes the visible list.
        AdultSetting.adultLiveData.observe(viewLifecycleOwner, RecommendObserver(this, 0))
        AppConfig.searchHint.observe(viewLifecycleOwner, RecommendObserver(this, 1))
        homeViewModel.tabIndex.observe(viewLifecycleOwner, RecommendObserver(this, 2))
    }

    /**
     * The notice dialog appears only for a catId 2 page with a non-empty notice while cat2Handle
     * is -1. Confirming sets cat2Handle to 1. The cancel action changes nothing, so the dialog can
     * return on the next visit.
     */
    private fun selectChannelPage(position: Int) {
        if (isAdded) {
            val currentFragment = childFragmentManager.findFragmentByTag("f$position")
            if (currentFragment is RecommendListFragment) {
                val channel = currentFragment.channel
                if (channel.catId == 2 && !channel.notice.isNullOrEmpty()) {
                    if (SettingsStore.cat2Handle == -1) {
                        // 仅对用户默认状态弹出提示框
                        ConfirmDialog(
                            channel.notice!!,
                            currentFragment.getString(R.string.continue_browser),
                            currentFragment.getString(R.string.close_forever),
                            {
                                SettingsStore.cat2Handle = ADULT_CAT2_HANDLE_BROWSER
                            },
                            {
                            }).apply {
                            cancelTextColor = ResourceUtils.getColorCompat(R.color.textPrimary)
                            confirmTextColor = ResourceUtils.getColorCompat(R.color.colorAccent)
                            autoDismiss = true
                            isCancelable = false
                        }.also {
                            // Showing a dialog after state is saved would commit a fragment
                            // transaction too late, so the dialog is skipped then.
                            if (!currentFragment.childFragmentManager.isStateSaved) {
                                it.show(currentFragment.childFragmentManager, null)
                            }
                        }
                    }
                }
            }
        }
        // position有可能已经被views删除了
        filteredChannels?.getOrNull(position)?.let { selected ->
            recommendViewModel.channelState.set(selected)
            // catId 2 always gets the catId 2 hint. Other channels use the configured search hint,
            // or that same string when none is set.
            if (selected.catId == 2) {
                binding.etSearch.hint = getString(R.string.recmd_search_hint_2)
            } else {
                binding.etSearch.hint = AppConfig.searchHint.value
                    ?: getString(R.string.recmd_search_hint_2)
            }
        }
    }

    /**
     * Forwards scroll events to the tab strip. selectChannelPage runs only when scrolling settles,
     * so a fling across several pages handles only the page it lands on. The first onPageSelected
     * is also handled, for an initial page reached without a scroll.
     */
    private val pageCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            binding.magicIndicator.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                selectChannelPage(binding.viewPager.currentItem)
            }
        }

        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            binding.magicIndicator.onPageSelected(position)
            if (pendingInitialSelect) {
                selectChannelPage(position)
                pendingInitialSelect = false
            }
        }
    }

    override fun onBindingDestroy(binding: FragmentHomeRecommendBinding) {
        super.onBindingDestroy(binding)
        // Removes the callback and the adapter before the binding is released, so the pager no
        // longer refers to the destroyed view's callback or to the child fragments.
        binding.viewPager.unregisterOnPageChangeCallback(pageCallback)
        binding.viewPager.adapter = null
    }

    companion object {
        /** cat2_handle value of a user who chose to browse the adult channels. */
        const val ADULT_CAT2_HANDLE_BROWSER = 1
    }
}
