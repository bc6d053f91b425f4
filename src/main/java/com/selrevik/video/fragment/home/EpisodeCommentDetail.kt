/*
 * Shows one comment in detail, with its replies as a paged list under a header bound to that
 * comment and an input bar that has an emoji popup. onViewCreated wires the adapter callbacks, the
 * input listeners and the view-model observers, and registers listeners on activity-wide objects
 * that onBindingDestroy removes again. While the view is STARTED, commentUpdates is collected into
 * bindComment, which fills both the page binding and the header binding. The header binding exists
 * only between the header's bind and onAdapterDestroy. keyboardVisible, emojiVisible and
 * keyboardPadding are shared state read by the layout listener and the activity click listener.
 */
package com.selrevik.video.fragment.home

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.text.TextWatcher
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import app.episode.CommentActionClickListener
import app.episode.CommentClickHandler
import app.episode.CommentDetailObserver
import app.episode.CommentDetailReplyListener
import app.episode.CommentDetailUserClickLambda
import app.episode.CommentLongClickHandler
import app.episode.CommentRemoveHandler
import app.episode.CommentSendClickListener
import app.episode.CommentInputWatcher
import app.episode.CommentTouchListener
import app.episode.EpisodeCommentDetailTextCopyLambda
import app.episode.CommentDetailEmojiListener
import app.episode.LikeCommentHandler
import app.episode.RepeatLifecycleLauncher
import app.episode.RequestPopupLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevik.video.FSRefreshListSimpleFragment
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.databinding.FragmentCommentDetailBinding
import com.selrevik.video.databinding.ItemEpisodeCommentDetailHeaderBinding
import com.selrevik.video.util.EmojiPageTransformer
import com.selrevik.video.view.adapter.CustomViewHeaderAdapter
import com.selrevik.video.view.adapter.EpCommentDetailAdapter
import com.selrevik.video.viewmodel.CommentViewModel
import com.vanniktech.emoji.EmojiPopup
import util.lifecycleLazy
import app.common.linkifyUrls
import app.common.vm
import app.format.ByteFormatter
import app.toast.DisplayHelper
import app.toast.KeyboardUtils
import app.fresco.FrescoUtil
import app.toast.NavigationBarUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import screen.ScreenUtils
import app.storage.SessionManager
import statistics.PageStatistics

class EpisodeCommentDetail :
    FSRefreshListSimpleFragment<EpComment, RecyclerView.ViewHolder, EpCommentDetailAdapter, FragmentCommentDetailBinding, CommentViewModel>(
        R.layout.fragment_comment_detail,
        FragmentCommentDetailBinding::bind,
        ::vm
    ), PageStatistics {

    /**
     * Set when the header row binds and cleared in onAdapterDestroy; bindComment skips the header
     * part while it is null.
     */
    var headerBinding: ItemEpisodeCommentDetailHeaderBinding? = null
    /**
     * Built fresh on each read: an empty map until detailComment is set, otherwise two entries;
     * for comment id 42 that gives page COMMENT_DETAIL and comment_detail_id "42".
     */
    override val pageParams: MutableMap<String, String> get() {
        val comment = viewModel.detailComment
        return comment?.let {
            mutableMapOf<String, String>().apply {
                this["page"] = "COMMENT_DETAIL"
                this["comment_detail_id"] = comment.id.toString()
            }
        } ?: mutableMapOf()
    }

    /**
     * Extra bottom padding for the input bar, applied by globalLayoutListener only while the
     * keyboard or emoji panel is showing.
     */
    var keyboardPadding = 0

    /**
     * Read by globalLayoutListener and mainClickListener to decide whether the input bar is raised
     * and what a click outside should close.
     */
    var keyboardVisible = false
    var emojiVisible = false

    /**
     * Attached to the reply list in onViewCreated and detached in onBindingDestroy.
     */
    var touchListener: View.OnTouchListener = CommentTouchListener(this)

    /**
     * Initializes the emoji popup.
     */
    private fun initEmojiPopup(): EmojiPopup {
        // Anchored to binding.root and attached to emojiInput, so it can only be built while the
        // view binding exists.
        val builder = EmojiPopup.g_2(binding.root)
        builder.g = com.google.android.exoplayer2.CommentDetailEmojiBackspaceListener.f
        builder.h = com.google.android.exoplayer2.CommentDetailEmojiClickListener.g
        builder.d = CommentDetailEmojiListener(this, 0)
        builder.f = CommentDetailEmojiListener(this, 1)
        builder.i = CommentDetailEmojiListener(this, 2)
        builder.e = CommentDetailEmojiListener(this, 3)
        builder.b = R.style.emoji_fade_animation_style
        builder.c = EmojiPageTransformer()
        val emojiPopup = builder.a(binding.emojiInput)
        return emojiPopup
    }

    /**
     * Built by initEmojiPopup on first read; onViewCreated reads it at its end.
     */
    val emojiPopup: EmojiPopup by lifecycleLazy(create = ::initEmojiPopup)

    /**
     * Gives the helper classes, which receive this fragment, access to the view model.
     */
    val commentViewModel: CommentViewModel get() = viewModel

    /** The comment to bind: as set, and again once a page brings its server state, which the page source takes in place. */
    private val commentUpdates get() = merge(viewModel.detailComments, viewModel.detailPageFlow.mapNotNull { viewModel.detailComment })

    // Height of the bar shadow while the sheet covers the page: the status bar's
    private val listHeight: Int
        get() = NavigationBarUtil.getStatusBarHeight(requireContext())

    /**
     * While replyingToDetail is set, the passed height is ignored and the status bar height is
     * used. requestLayout is needed because changing layoutParams alone does not lay the view out
     * again.
     */
    fun applyListHeight(height: Int) {
        binding.barShadow.layoutParams.height = if (viewModel.replyingToDetail) {
            listHeight
        } else {
            height
        }
        binding.barShadow.requestLayout()
    }


    /**
     * Looked up in the activity layout, so it is null where that layout has no keyboard mask.
     */
    fun getKeyboardMask(): View? = requireActivity().findViewById(R.id.keyboard_mask)

    /**
     * Both conditions must hold. A null sheet state counts as shown, since null is not
     * STATE_HIDDEN. The listeners registered on activity-wide objects use this as their gate.
     */
    fun isCommentDetailPage(): Boolean {
        return viewModel.detailCommentId.value == R.id.comment_detail
                && viewModel.detailSheetState.value != BottomSheetBehavior.STATE_HIDDEN
    }

    /*
     * 用于检测键盘和表情菜单变化，以便调整 UI 元素位置
     */
    val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on each layout pass of the keyboard mask's tree, so the early return keeps it idle
        // while another page is showing.
        override fun onGlobalLayout() {
            if (!isCommentDetailPage()) {
                return
            }
            if (keyboardVisible || emojiVisible) {
                binding.inputContainer.setPadding(
                    0,
                    DisplayHelper.dpToPx(4),
                    0,
                    DisplayHelper.dpToPx(4) + keyboardPadding
                )
                // The mask ends just above the input bar; with a 2400 px screen, an 80 px status
                // bar and a 150 px input bar, its bottom is 2170.
                getKeyboardMask()?.bottom =
                    ScreenUtils.screenHeight() - NavigationBarUtil.getStatusBarHeight(requireContext()) - binding.inputContainer.height
                activity?.findViewById<ViewGroup>(R.id.keyboard_helper)?.isVisible = true
            } else {
                binding.inputContainer.setPadding(0, DisplayHelper.dpToPx(4), 0, DisplayHelper.dpToPx(4))
                activity?.findViewById<ViewGroup>(R.id.keyboard_helper)?.isVisible = false
            }
        }
    }


    /**
     * Added to MainActivity.clickListeners, so clicks the activity forwards reach it even outside
     * this fragment's views.
     */
    val mainClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {
            if (!isCommentDetailPage()) {
                return
            }

            if (keyboardVisible) {
                KeyboardUtils.hideKeyboard(requireActivity())
            }

            // Reading emojiPopup creates it through the lazy delegate, so it is touched only while
            // resumed and with the panel marked visible.
            if (isResumed && emojiVisible) {
                emojiPopup.a()
            }
        }
    }


    /**
     * A reference comment equal to the detail comment itself means a plain reply, so the default
     * hint is shown; only a different reply target puts its nick in the hint.
     */
    fun updateInputHint() {
        if (viewModel.detailReferenceComment.value != null
            && viewModel.detailReferenceComment.value != viewModel.detailCommentState.get()
        ) {
            binding.emojiInput.hint = "回复 @${viewModel.detailReferenceComment.value?.user?.nick}"
        } else {
            binding.emojiInput.hint = getString(R.string.plz_comment_with_respect)
        }
    }

    // Lays the popup content out again once the keyboard or emoji panel has settled
    var scrollRunnable: Runnable = Runnable { lifecycleScope.launch { RequestPopupLayout(this@EpisodeCommentDetail)() } }

    /**
     * Each call posts another run 100 ms later, and postDelayed does not merge repeated posts;
     * onBindingDestroy removes any that are still pending.
     */
    fun scheduleScroll() {
        if (!isCommentDetailPage()) {
            return
        }
        lifecycleScope.launchWhenCreated {
            binding.inputContainer.postDelayed(scrollRunnable, 100L)
        }
    }

    /**
     * Undoes each registration made in onViewCreated; the LiveData observers are bound to
     * viewLifecycleOwner and need no removal here.
     */
    override fun onBindingDestroy(binding: FragmentCommentDetailBinding) {
        super.onBindingDestroy(binding)
        binding.inputContainer.removeCallbacks(scrollRunnable)
        (requireActivity() as? MainActivity)?.clickListeners?.remove(mainClickListener)
        getKeyboardMask()?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
        binding.emojiInput.removeTextChangedListener(emojiTextWatcher)
        binding.emojiInput.onFocusChangeListener = null
        binding.recyclerView.setOnTouchListener(null)
    }

    override fun createAdapter() = EpCommentDetailAdapter()

    var emojiTextWatcher: TextWatcher? = null

    /**
     * The paged replies come from the view model rather than being built here.
     */
    override fun createPagingFlow(): Flow<PagingData<EpComment>> = viewModel.cachedDetailPaging

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each callback takes this fragment; onAdapterDestroy sets them all back to null.
        pagingAdapter.setOnItemClick(CommentDetailReplyListener(this))
        pagingAdapter.userClickListener = CommentDetailUserClickLambda(this)
        pagingAdapter.onCommentClick = LikeCommentHandler(this)
        pagingAdapter.onReplyClick = CommentRemoveHandler(this)
        pagingAdapter.onCommentLongClick = CommentLongClickHandler(this)

        updateInputHint()

        emojiTextWatcher = CommentInputWatcher(this)
        binding.emojiInput.addTextChangedListener(emojiTextWatcher)
        // One listener class serves three buttons, told apart by the index 0, 1 or 2.
        binding.toggleEmoji.setOnClickListener(CommentSendClickListener(this, 0))
        binding.inputSend.setOnClickListener(CommentSendClickListener(this, 1))
        binding.closeButton.setOnClickListener(CommentSendClickListener(this, 2))
        (requireActivity() as? MainActivity)?.clickListeners?.add(mainClickListener)
        binding.recyclerView.setOnTouchListener(touchListener)
        // The sheet state has a second observer with index 3 below, so each change reaches both.
        viewModel.detailSheetState.observe(viewLifecycleOwner, CommentDetailObserver(this, 4))
        getKeyboardMask()?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
        // The bar shadow takes the status bar height when replying or when the sheet is already
        // expanded; otherwise it keeps its layout height.
        if (!viewModel.replyingToDetail) {
            if (viewModel.detailSheetState.value == BottomSheetBehavior.STATE_EXPANDED) {
                binding.barShadow.layoutParams.height = listHeight
            }
        } else {
            binding.barShadow.layoutParams.height = listHeight
        }

        val state = Lifecycle.State.STARTED
        if (state == Lifecycle.State.INITIALIZED || state == Lifecycle.State.DESTROYED) {
            throw IllegalArgumentException("minState must be between INITIALIZED and DESTROYED")
        }
        // The collection stops when the view drops below STARTED and starts again on return, and
        // each emission rebinds the whole comment.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
                commentUpdates.collect {
                    bindComment(it)
                }
            }
        }
        // Send, edit and delete results of the detail; the send request starts with this collector
        viewLifecycleOwner.lifecycleScope.launch { RepeatLifecycleLauncher(this@EpisodeCommentDetail, state, this@EpisodeCommentDetail)() }
        // Count, reply target, scroll offset and sheet state each go to the shared observer class,
        // picked out by index.
        viewModel.detailCommentCount.observe(viewLifecycleOwner, CommentDetailObserver(this, 0))
        viewModel.detailReferenceComment.observe(viewLifecycleOwner, CommentDetailObserver(this, 1))
        viewModel.distinctScrollOffset.observe(viewLifecycleOwner, CommentDetailObserver(this, 2))
        viewModel.detailSheetState.observe(viewLifecycleOwner, CommentDetailObserver(this, 3))
        emojiPopup
    }

    /**
     * The header is a load-state adapter row holding the detailed comment. On bind it keeps its
     * binding and starts its own collector, so the header is filled even when it binds after the
     * page collector has emitted.
     */
    override fun createHeaderAdapter(): LoadStateAdapter<*> {
        return object :
            CustomViewHeaderAdapter<ItemEpisodeCommentDetailHeaderBinding>(R.layout.item_episode_comment_detail_header) {
            override fun onBindViewHolder(
                holder: CustomViewHeaderAdapter.ViewHolder<ItemEpisodeCommentDetailHeaderBinding>,
                loadState: LoadState
            ) {
                headerBinding = holder.binding
                val state = Lifecycle.State.STARTED
                if (state == Lifecycle.State.INITIALIZED || state == Lifecycle.State.DESTROYED) {
                    throw IllegalArgumentException("minState must be between INITIALIZED and DESTROYED")
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
                        commentUpdates.collect {
                            bindComment(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the header binding and every adapter callback set in onViewCreated, so the adapter no
     * longer points at this fragment.
     */
    override fun onAdapterDestroy(adapter: EpCommentDetailAdapter) {
        headerBinding = null
        adapter.itemClickListener = null
        adapter.userClickListener = null
        adapter.onCommentClick = null
        adapter.onCommentLongClick = null
        adapter.onReplyClick = null
    }

    /**
     * Page statistics count a resume only while this detail is the shown sheet page.
     */
    override val isResumeTracked: Boolean get() {
        return isCommentDetailPage()
    }

    /**
     * Binds the page first, then the header if it exists.
     */
    fun bindComment(comment: EpComment) {
        binding.setComment(comment)
        headerBinding?.let {
            it.setComment(comment)
            // ifEmpty turns an empty avatar string into null, so no image load is started for it.
            val iconUrl = comment.user?.avatar?.ifEmpty { null }
            if (!iconUrl.isNullOrEmpty()) {
                // Loaded with a 960 by 540 resize and a 960 px corner radius.
                FrescoUtil.loadUrl(it.icon, iconUrl, resizeWidth = 960, resizeHeight = 540, radius = 960f)
            }
            it.medalList.setMedals(comment.user?.medalList)
            // The time view shows only while detailInProgress is true.
            it.time.isVisible = viewModel.detailInProgress.value
            // The message is trimmed and links are turned into spans; the copy lambda is handed to
            // linkifyUrls with this fragment.
            it.expandableText.applyText(
                comment.message?.trim()?.linkifyUrls(EpisodeCommentDetailTextCopyLambda(this)),
                TextView.BufferType.SPANNABLE,
                SparseBooleanArray(),
                0
            )
            it.nick.text = ByteFormatter.formatTime(comment.createTime)

            it.icon.setOnClickListener(CommentClickHandler(comment, this))
            val actionClickListener = CommentActionClickListener(this, comment, it)
            it.likeIcon.setOnClickListener(actionClickListener)
            it.likeCount.setOnClickListener(actionClickListener)

            // The dots menu shows only on the signed-in user's own comment, though its listener is
            // set in every case.
            it.dots.isVisible = comment.user?.userId == SessionManager.userId
            it.dots.setOnClickListener(CommentClickHandler(this, comment, 1))
            it.time.setOnClickListener(CommentClickHandler(this, comment, 2))
            it.root.requestLayout()
        }
    }

    // The detail shows the comment the list (an activity's view model) hands it, as the dialogue does
    override fun activityCache(): Boolean = true

    /**
     * Pull-to-refresh is on, while isPageEnabled is off.
     */
    fun isPullRefreshEnabled() = true
    override val isPageEnabled get() = false

}
