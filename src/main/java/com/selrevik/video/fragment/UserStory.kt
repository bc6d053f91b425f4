/*
 * Shows a user's stories as a paged, refreshable list, giving the list base class its adapter and
 * paging flow through the two overrides. When the view is created, the user id from the arguments
 * goes into the view model's page index. The current user is then streamed into the adapter, and
 * click and long-click handlers are attached. Likes and reply details go through an
 * activity-scoped comment view model, and clicking a comment story opens its episode in the main
 * activity. All four handlers are cleared when the adapter is destroyed.
 */
package com.selrevik.video.fragment

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import app.common.vm
import app.common.showFailureToast
import app.navigation.BrowserUtils
import app.storage.SessionManager
import com.selrevik.video.FSRefreshListSimpleFragment
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.CommentStory
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Story
import com.selrevik.video.databinding.FragmentUserStoryBinding
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.selrevik.video.view.adapter.StoryAdapter
import com.selrevik.video.viewmodel.CommentViewModel
import com.selrevik.video.viewmodel.StoryViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class UserStory :
    FSRefreshListSimpleFragment<Story, RecyclerView.ViewHolder, StoryAdapter, FragmentUserStoryBinding, StoryViewModel>(R.layout.fragment_user_story, FragmentUserStoryBinding::bind, ::vm) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so other fragments of the same activity that ask for it get the same
     * instance.
     */
    private val commentViewModel by activityViewModels<CommentViewModel>()
    /**
     * Read once, on first use; it is 0 when there are no arguments or when the key is absent.
     */
    private val userId by lazy {
        arguments?.getInt("user_id") ?: 0
    }

    override fun createAdapter(): StoryAdapter {
        return StoryAdapter()
    }

    override fun createPagingFlow(): Flow<PagingData<Story>> {
        return viewModel.pagingData
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so the base class setup finishes before the index is
        // set.
        viewModel.pageIndex.value = userId

        // Hand the latest user to the adapter while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return;
            // collectLatest abandons handling of an older user once a newer one arrives.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userFlow.collectLatest { user ->
                    pagingAdapter.user = user
                }
            }
        }

        pagingAdapter.onTagClick = {
            BrowserUtils.startSystemBrowser(requireContext(), it)
            true
        }
        // Returns true only when a like toggle was launched; it returns false when checkLogin
        // fails or when the page belongs to the signed-in user.
        pagingAdapter.onCommentLongClick = {
            val activity = requireActivity() as MainActivity
            var consumed = false
            if (activity.checkLogin()) {
                if (SessionManager.getUserId() == userId) {
                    showFailureToast(getString(R.string.can_not_like_my_comment))
                } else {
                    // Toggle the like state of the comment
                    lifecycleScope.launch {
                        // For example, a like of 1 sends 0, and any other value sends 1. This uses
                        // the fragment's scope rather than the view's, so it outlives view
                        // destruction.
                        commentViewModel.likeComment(it.id, if (it.like == 1) 0 else 1)
                    }
                    consumed = true
                }
            }
            consumed
        }
        // Takes the home-page flag from a parent UserFragment; with any other parent, it keeps the
        // view model's current replyingToDetail value.
        pagingAdapter.onReplyLongClick = {
            val isUserHomePage = (parentFragment as? UserFragment)?.isInHomePage ?: commentViewModel.replyingToDetail
            commentViewModel.setDetailComment(it, isUserHomePage)
            true
        }
        // Only a CommentStory with a comment opens a video; other stories, or a host that is not
        // MainActivity, do nothing.
        pagingAdapter.onItemClick = { story, _ ->
            (requireActivity() as? MainActivity)?.let { mainActivity ->
                (story.story as? CommentStory)?.comment?.let { comment ->
                    val ep =
                        Episode().apply {
                            // Both id codes must be non-null here, otherwise !! throws.
                            showIdCode = comment.showIdCode!!
                            playIdCode = comment.playIdCode!!
                            episodeName = ""
                        }
                    mainActivity.openVideo(ep.showIdCode, ep, Page(PageName.USER_PAGE))
                }
            }
        }
    }

    /**
     * Nulls every callback set in onViewCreated, so the adapter keeps no lambdas that reference
     * this fragment.
     */
    override fun onAdapterDestroy(adapter: StoryAdapter) {
        (adapter as StoryAdapter).let {
            it.onItemClick = null
            it.onTagClick = null
            it.onCommentLongClick = null
            it.onReplyLongClick = null
        }
    }
}
