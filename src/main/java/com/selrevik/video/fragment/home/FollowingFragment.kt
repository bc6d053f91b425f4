/*
 * Shows a paged list of the accounts a given user follows, using the same layout, adapter, view
 * model type and row behaviour as the followers screen. The only differences are the page tag, a
 * fixed title, followingTrigger and the following flow. The user id comes from the "user_id"
 * argument or from the signed-in session user. Tapping a row opens that user's page, and the
 * action button flips followState, calls followUser and redraws the row.
 */
package com.selrevik.video.fragment.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.databinding.FragmentSwipeListWithTopbarBinding
import com.selrevik.video.fragment.HomeStatisticsListFragment
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.selrevik.video.view.adapter.FollowersAdapter
import com.selrevik.video.viewmodel.FollowersViewModel
import com.selrevik.video.viewmodel.home.ProfileViewModel
import app.common.vm
import kotlinx.coroutines.flow.Flow
import app.navigation.ActionGlobalUserDirections
import app.callback.IndexedCallback
import app.storage.SessionManager

class FollowingFragment : HomeStatisticsListFragment<User, FollowersAdapter.ViewHolder, FollowersAdapter, FragmentSwipeListWithTopbarBinding, FollowersViewModel>(
    R.layout.fragment_swipe_list_with_topbar,
    FragmentSwipeListWithTopbarBinding::bind,
    Fragment::vm,
) {
    override val pageParams get() = mapOf("page" to "USER_FOLLOWING")
    private val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * Reading is deferred until first use. A missing Bundle or a missing key both mean the
     * signed-in user, so no arguments gives the user's own following list.
     */
    val userId: Int by lazy { arguments?.getInt("user_id", SessionManager.getUserId()) ?: SessionManager.getUserId() }

    /**
     * The adapter flag is true only when viewing the signed-in user's own list.
     */
    override fun createAdapter() = FollowersAdapter(userId == SessionManager.getUserId())

    override fun createPagingFlow(): Flow<PagingData<User>> = viewModel.following

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the followers screen, the title is the same whether or not the list is the user's
        // own.
        binding.titleText.text = getString(R.string.user_following)
        // The id is written to the following trigger, not the followers one, before the following
        // flow is used.
        viewModel.followingTrigger.value = userId
        binding.backButton.setOnClickListener { findNavController().navigateUp() }
        pagingAdapter.onItemClick = IndexedCallback { item, _ ->
            findNavController().navigate(
                ActionGlobalUserDirections(item.userId)
            )
        }
        (pagingAdapter as FollowersAdapter).onUserAction = {item, position ->

            if(userId == SessionManager.getUserId()){
                // This bump on the activity-scoped profile view model happens only for the user's
                // own list.
                profileViewModel.increaseRefreshCounter()
            }
            // Switch between the paired follow states 0/1 and 2/3
            when(item.followState){
                // followUser gets false when leaving state 0 or 2 and true when leaving state 1 or
                // 3. For example, state 1 becomes 0 with true. Unmatched states are left unchanged
                // and send nothing.
                0 -> {
                    item.followState = 1
                    viewModel.followUser(item.userId, false)
                }
                1 -> {
                    item.followState = 0
                    viewModel.followUser(item.userId, true)
                }
                2 -> {
                    item.followState = 3
                    viewModel.followUser(item.userId, false)
                }
                3 -> {
                    item.followState = 2
                    viewModel.followUser(item.userId, true)
                }
            }
            pagingAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Clearing both callbacks stops the adapter from keeping lambdas that reference this fragment.
     */
    override fun onAdapterDestroy(adapter: FollowersAdapter) {
       (adapter as FollowersAdapter).run{
           onItemClick = null
           onUserAction = null
       }
    }
}
