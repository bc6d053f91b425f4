/*
 * Acts as one Observer for several RecommendFragment streams, with type choosing the branch. Type
 * 0 tracks the default channel id, 1 sets the search hint, 2 marks the visible list page as
 * refreshing, and any other type handles the channel-list Resource.
 */
package app.episode

import androidx.lifecycle.Observer
import app.common.showFailureToast
import app.common.showFailureToastResDefault
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.home.ChannelListResponse
import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.fragment.home.RecommendListFragment
import com.selrevik.video.view.PageState

internal class RecommendObserver(
    private val fragment: RecommendFragment,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(state: Any?) {
        when (type) {
            0 -> {
                val id = state as Int?
                if (fragment.recommendViewModel.defaultChannelId != id || id == null) {
                    fragment.refreshChannelTabs()
                }
                if (id != null) {
                    fragment.recommendViewModel.defaultChannelId = id
                }
            }

            1 -> {
                state as String?
                fragment.recommendViewModel.currentChannel()?.let {
                    // Channel catId 2 always gets a fixed hint, and other channels show the
                    // observed one. Nothing changes without a current channel.
                    if (it.catId == 2) {
                        fragment.binding.etSearch.hint = fragment.getString(R.string.recmd_search_hint_2)
                    } else {
                        fragment.binding.etSearch.hint = state
                    }
                }
            }

            // Only the nav_home id counts. The page is found by the tag "f" plus the ViewPager's
            // current index, so index 2 gives f2.
            2 -> {
                state as Int?
                if (state == R.id.nav_home) {
                    (fragment.childFragmentManager
                        .findFragmentByTag("f${fragment.binding.viewPager.currentItem}")
                            as? RecommendListFragment)?.markRefreshing()
                }
            }

            else -> {
                state as Resource<*>?
                with(fragment) {
                    if (state is Success<*>) {
                        // The old list is cleared before a new ArrayList copy replaces it.
                        // Resource states other than Success, ApiError or ExceptionResult are
                        // ignored.
                        channels?.clear()
                        channels = ArrayList((state.data as ChannelListResponse).list)
                        refreshChannelTabs()
                    } else if (state is ApiError) {
                        showFailureToast(state.msg.orEmpty())
                        binding.setPageState(PageState.ERROR)
                    } else if (state is ExceptionResult) {
                        showFailureToastResDefault(R.string.fbk_failure)
                        binding.setPageState(PageState.ERROR)
                    }
                }
            }
        }
    }


}
