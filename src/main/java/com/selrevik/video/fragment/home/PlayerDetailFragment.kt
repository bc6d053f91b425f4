/*
 * Shows the episode detail screen as a two-page pager, with introduction at page 0 and comments at
 * page 1, and tab titles bound to it through TabLayoutMediator. Two activity-scoped view models
 * carry the shared state. CommentViewModel picks the starting and later-requested page and
 * supplies the comment count for the tab title, while PlayerViewModel receives each selected page
 * index. The page callback is registered once the adapter is set and unregistered when the binding
 * is destroyed.
 */
package com.selrevik.video.fragment.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.selrevik.video.FSBaseFragment
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.FragmentEpisodeDetailBinding
import com.selrevik.video.viewmodel.CommentViewModel
import com.selrevik.video.viewmodel.PlayerViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PlayerDetailFragment : FSBaseFragment<FragmentEpisodeDetailBinding>(
    R.layout.fragment_episode_detail,
    FragmentEpisodeDetailBinding::bind
) {

    /**
     * Activity-scoped, so scroll position and comment count are shared with other fragments of the
     * same activity.
     */
    private val commentViewModel by activityViewModels<CommentViewModel>()

    private val playerViewModel by activityViewModels<PlayerViewModel>()

    override fun onBindingDestroy(binding: FragmentEpisodeDetailBinding) {
        super.onBindingDestroy(binding)
        // Pairs with the registration in onViewCreated, so the callback is not left on the pager
        // after the view is gone.
        binding.viewPager.unregisterOnPageChangeCallback(pageCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With only two pages, a limit of one keeps both pages created.
        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                // Any position other than 1 yields the introduction page.
                return if (position == 1) {
                    EpisodeComment()
                } else {
                    EpisodeIntroduction()
                }
            }

            override fun getItemCount() = 2
        }
        binding.viewPager.registerOnPageChangeCallback(pageCallback)
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = if (position == 1) {
                // Titles follow the same position mapping as createFragment.
                getString(R.string.comment)
            } else {
                getString(R.string.introduction)
            }
        }.attach()

        // A negative stored position is clamped to DEFAULT_TAB, so -1 becomes 0, and false skips
        // the scroll animation.
        binding.viewPager.setCurrentItem(
            commentViewModel.scrollPosition.value.coerceAtLeast(DEFAULT_TAB),
            false
        )

        val minState = Lifecycle.State.STARTED
        // repeatOnLifecycle rejects INITIALIZED and DESTROYED, so the state is checked before use.
        require(minState != Lifecycle.State.INITIALIZED && minState != Lifecycle.State.DESTROYED) {
            "minState must be between INITIALIZED and DESTROYED"
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED and are restarted after each
            // return to STARTED.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                launch {
                    commentViewModel.scrollState.collectLatest { position ->
                        binding.viewPager.setCurrentItem(position, false)
                    }
                }
                launch {
                    // Shows the comment count on the comment tab
                    commentViewModel.refreshTriggerFlow.collectLatest { count ->
                        binding.tabLayout.getTabAt(1)?.run {
                            // A count of 5 appends "(5)" to the comment title, while zero or a
                            // negative count shows the plain title.
                            text = if (count > 0) {
                                getString(R.string.comment) + "(${count})"
                            } else {
                                getString(R.string.comment)
                            }
                        }
                    }
                }
            }
        }
    }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Each selected page index is published so PlayerViewModel observers see which tab is
            // showing.
            playerViewModel.detailPageIndexLiveData.value = position
        }
    }

    companion object {
        /**
         * Page 0, the introduction tab.
         */
        const val DEFAULT_TAB = 0
    }
}
