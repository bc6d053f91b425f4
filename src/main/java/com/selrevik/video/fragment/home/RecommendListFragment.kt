/*
 * Shows a paged list of recommendation blocks for one channel and keeps the adapter's banner
 * scrolling in step with whether this page is the visible one. onCreate reads the channel from
 * saved state or arguments, and it must be set before createAdapter, createPagingFlow or
 * pageParams run, since they all read it. The adapter and paging flow come from per-channel state
 * held in RecommendViewModel, so a recreated fragment reuses the cached flow and position map.
 * While the view is started, a change of channel, display mode or current index recomputes
 * needsRefresh and passes it to updateBannerScroll, and reaching RESUMED passes it once more.
 */
package com.selrevik.video.fragment.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Channel
import com.selrevik.video.bean.parcel.RecommendBlockItem
import com.selrevik.video.databinding.FragmentRecommendListBinding
import com.selrevik.video.fragment.HomeStatisticsListFragment
import com.selrevik.video.view.adapter.home.RecommendResourceAdapter
import com.selrevik.video.viewmodel.home.DisplayMode
import com.selrevik.video.viewmodel.home.RecommendViewModel
import app.channellist.RecommendResourceFactory
import app.episode.ShowClickHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.paging.api.PagingSpecFactory
import app.common.vm

class RecommendListFragment : HomeStatisticsListFragment<RecommendBlockItem, RecommendResourceAdapter.ViewHolder, RecommendResourceAdapter, FragmentRecommendListBinding, RecommendViewModel>(
    R.layout.fragment_recommend_list,
    FragmentRecommendListBinding::bind,
    ::vm,
) {
    /**
     * Recomputed on every read from resumed, the view model's current channel, and homeViewModel's
     * mode and index. For example, resumed on the same channel in a non-portrait mode gives false
     * at index 0 and true at index 1.
     */
    val needsRefresh: Boolean
        // false only while this fragment shows the first page of the current channel outside portrait mode
        get() {
            return if (resumed) {
                val recommendViewModel = viewModel
                val currentChannel = recommendViewModel.currentChannel()
                if (currentChannel != channel ||
                    homeViewModel.displayMode() == DisplayMode.Portrait ||
                    homeViewModel.currentIndex.value != DEFAULT_INDEX
                ) {
                    true
                } else {
                    false
                }
            } else {
                true
            }
        }

    override fun activityCache() = true

    /**
     * Assigned in onCreate; since it is lateinit, reading it earlier throws.
     */
    lateinit var channel: Channel

    /** Names this page in logs: class, instance and channel. */
    var fragmentTag: String? = null

    /**
     * channelId is turned into text so it fits the String map of tracking parameters.
     */
    override val pageParams get() = hashMapOf("home_src_channel" to channel.channelId.toString(), "page" to "HOME_RECOMMEND")

    /**
     * Resume is tracked only when needsRefresh is false and the base class also allows it.
     */
    override val isResumeTracked get() = !needsRefresh && super.isResumeTracked

    private val recommendViewModel get() = viewModel

    private val resourceAdapter: RecommendResourceAdapter get() = pagingAdapter

    override fun createAdapter(): RecommendResourceAdapter {
        // The position map is created on first use for a channel and then shared by every adapter
        // later built for that channel.
        return RecommendResourceAdapter(
            viewLifecycleOwner,
            channel.channelName,
            recommendViewModel.indexPositionCache.getOrPut(channel.channelId) { HashMap() },
            ShowClickHandler(this)
        )
    }

    @OptIn(ExperimentalPagingApi::class)
    override fun createPagingFlow(): Flow<PagingData<RecommendBlockItem>> {
        val model = recommendViewModel
        val channelId = channel.channelId
        // paging flows are cached per channel in the view model
        return model.pagingFlows.getOrPut(channelId) {
            // cachedIn on viewModelScope keeps the loaded pages alive beyond this fragment's view,
            // so a new adapter can collect them again.
            PagingSpecFactory.create(RecommendResourceFactory(model, channelId)).flow.cachedIn(model.viewModelScope)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments; if neither holds the parcel, !! throws.
        channel = if (savedInstanceState != null) {
            savedInstanceState.getParcelable("channel")!!
        } else {
            arguments?.getParcelable("channel")!!
        }

        // hashCode tells apart two fragments showing the same channel.
        fragmentTag = "${RecommendListFragment::class.java.simpleName}@${hashCode()}@${channel.channelName}"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored so that onCreate can restore the channel after recreation.
        outState.putParcelable("channel", channel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // with binds the minimum state once, so the require check and repeatOnLifecycle use the
        // same value.
        with(Lifecycle.State.STARTED) {
            require(this != Lifecycle.State.INITIALIZED && this != Lifecycle.State.DESTROYED) {
                "minState must be between INITIALIZED and DESTROYED"
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // The three collectors are cancelled when the view drops below STARTED and are
                // relaunched when it returns.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(this@with) {
                    launch {
                        // The emitted value is ignored; each emission only triggers a fresh read
                        // of needsRefresh.
                        recommendViewModel.channelFlow.collectLatest {
                            resourceAdapter.updateBannerScroll(needsRefresh)
                        }
                    }

                    launch {
                        homeViewModel.displayModeFlow.collectLatest {
                            resourceAdapter.updateBannerScroll(needsRefresh)
                        }
                    }
                    launch {
                        homeViewModel.currentIndexFlow.collectLatest {
                            resourceAdapter.updateBannerScroll(needsRefresh)
                        }
                    }
                }
            }
        }

        with(Lifecycle.State.RESUMED) {
            require(this != Lifecycle.State.INITIALIZED && this != Lifecycle.State.DESTROYED) {
                "minState must be between INITIALIZED and DESTROYED"
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // needsRefresh depends on resumed, which none of the three flows above emits, so
                // this pushes the value each time the view resumes.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(this@with) {
                    launch {
                        resourceAdapter.updateBannerScroll(needsRefresh)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Compared with homeViewModel.currentIndex; needsRefresh can be false only at this index.
         */
        const val DEFAULT_INDEX = 0
    }
}
