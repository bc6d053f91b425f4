/*
 * Shows a paged list of the user's messages from MessageViewModel.messages and wires
 * MessageAdapter's callbacks to navigation. An item click branches on msgType. Comment and
 * comment-like messages open a comment detail through the activity-scoped CommentViewModel. Medal
 * messages open the current user's medals, and follow messages open the sender's profile. Other
 * callbacks send user taps to MainActivity, open URLs in the system browser, and run message
 * actions in a coroutine. onAdapterDestroy clears the callbacks that capture this fragment when
 * the base class disposes of the adapter.
 */
package com.selrevik.video.fragment.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import app.callback.IndexedCallback
import app.navigation.ActionGlobalUserDirections
import app.navigation.ActionMedalDirections
import app.navigation.BrowserUtils
import app.storage.SessionManager
import app.common.vm
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.CommentMessage
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.Message
import com.selrevik.video.bean.parcel.MessageType
import com.selrevik.video.databinding.FragmentSwipeListWithTopbarBinding
import com.selrevik.video.fragment.HomeStatisticsListFragment
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.selrevik.video.view.adapter.MessageAdapter
import com.selrevik.video.viewmodel.CommentViewModel
import com.selrevik.video.viewmodel.MessageViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class MessageFragment : HomeStatisticsListFragment<Message, MessageAdapter.ViewHolder, MessageAdapter, FragmentSwipeListWithTopbarBinding, MessageViewModel>(
    R.layout.fragment_swipe_list_with_topbar,
    FragmentSwipeListWithTopbarBinding::bind,
    { fragment, owner, extras, factory -> vm<MessageViewModel>(fragment, owner, extras, factory) },
) {

    // Activity-scoped, so the detail request set here is visible to any other fragment of the same
    // activity that observes this view model.
    private val commentViewModel: CommentViewModel by activityViewModels()

    // Identifies this page as USER_MESSAGE in the parameters handed to the base class.
    override val pageParams get() = mapOf("page" to "USER_MESSAGE")

    override fun createAdapter(): MessageAdapter = MessageAdapter()

    override fun createPagingFlow(): Flow<PagingData<Message>> = (viewModel as MessageViewModel).messages

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentSwipeListWithTopbarBinding).backButton.setOnClickListener { findNavController().navigateUp() }
        (pagingAdapter as MessageAdapter).onItemClick = IndexedCallback { message, _ ->
            when (message.msgType) {
                MessageType.COMMENT.type -> {
                    // Throws if a COMMENT message's payload is not a CommentMessage or carries no
                    // comment.
                    val comment = (message.message as CommentMessage).comment!!
                    // Opens the detail by the comment's rootId, whereas COMMENT_LIKE below uses
                    // the comment's own id.
                    commentViewModel.setDetailComment(EpComment(comment.rootId), true)
                }

                MessageType.MEDAL.type -> {
                    // Uses the logged-in user's id, not the message sender's.
                    findNavController().navigate(ActionMedalDirections(SessionManager.getUserId()))
                }

                MessageType.COMMENT_LIKE.type -> {
                    val comment = (message.message as CommentMessage).comment!!
                    commentViewModel.setDetailComment(EpComment(comment.id), true)
                }

                MessageType.FOLLOW.type -> {
                    // A follow message without a user is ignored.
                    message.user?.run {
                        findNavController().navigate(ActionGlobalUserDirections(userId))
                    }
                }
            }
        }
        (pagingAdapter as MessageAdapter).onMessageClick = { true }
        (pagingAdapter as MessageAdapter).onUserClick = { user ->
            when (val activity = requireActivity()) {
                is MainActivity -> activity.navigateFromHome(user.userId)
            }

            true
        }
        (pagingAdapter as MessageAdapter).onUrlClick = { url ->
            BrowserUtils.startSystemBrowser(requireContext(), url)
            true
        }
        (pagingAdapter as MessageAdapter).onMessageAction = { message ->
            val b = Ref.BooleanRef().apply { element = true }
            lifecycleScope.launch {
                // lifecycleScope dispatches immediately on the main thread, so this block runs
                // until its first suspension before b.element is read. The returned flag therefore
                // reflects only changes made up to that point; later ones have no effect on the
                // result.
                LikeCommentAction(message, this@MessageFragment, b)
            }
            b.element
        }
    }

    // Nulls the adapter's lambdas so the adapter no longer references this fragment through them.
    override fun onAdapterDestroy(adapter: MessageAdapter) {
        super.onAdapterDestroy(adapter)
        (adapter as MessageAdapter).run {
            onItemClick = null
            onUserClick = null
            onUrlClick = null
            onMessageAction = null
        }
    }
}
