/*
 * Hosts the episode comment panel: a paged comment list with a sort header, a reply input with an
 * emoji popup, and toasts reporting the results of creating, updating and deleting comments.
 * onViewCreated wires the adapter callbacks, the LiveData observers and five flow collectors that
 * run only while the view is STARTED. The teardown overrides undo that wiring in reverse:
 * onBindingDestroy, onAdapterDestroy and onDestroyView each remove what onViewCreated added. The
 * mutable flags keyboardVisible, emojiPopupShown and keyboardPadding are read by the global layout
 * listener to pad the input container. Page statistics are reported only while the panel is
 * visible in portrait and the fragment is resumed.
 */
package com.selrevik.video.fragment.home

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingData
import app.callback.IndexedCallback
import app.common.brToNewlines
import app.common.showFailureToast
import app.common.showSuccessToastRes
import app.common.vm
import app.emoji.EmojiPopupListener
import app.episode.CommentTouchListener
import app.episode.EpisodeCommentClickListener
import app.episode.EpisodeCommentEmojiCallback
import app.episode.EpisodeCommentObserver
import app.episode.EpisodeCommentPanelTask
import app.navigation.BrowserUtils
import screen.ScreenUtils
import app.storage.SessionManager
import app.toast.CollectionUtils
import app.toast.DisplayHelper
import app.toast.KeyboardUtils
import app.toast.NavigationBarUtil
import app.util.unsafeLazy
import com.maxkeppeler.sheets.options.OptionsSheet
import com.selrevik.video.FSRefreshListSimpleFragment
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.databinding.FragmentCommentBinding
import com.selrevik.video.databinding.ItemEpisodeCommentHeaderBinding
import com.selrevik.video.util.EmojiPageTransformer
import com.selrevik.video.view.adapter.CustomViewHeaderAdapter
import com.selrevik.video.view.adapter.EpCommentAdapter
import com.selrevik.video.viewmodel.CommentViewModel
import com.selrevik.video.viewmodel.PlayerViewModel
import com.selrevik.video.viewmodel.home.DisplayMode
import com.vanniktech.emoji.EmojiPopup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import statistics.PageStatistics
import statistics.PageTracker
import kotlin.jvm.internal.Ref

/**
 * A list fragment whose paging, adapter and binding plumbing come from the generic base. It also
 * implements PageStatistics through isResumeTracked, isPageEnabled and pageParams.
 */
class EpisodeComment : FSRefreshListSimpleFragment<EpComment, RecyclerView.ViewHolder, EpCommentAdapter, FragmentCommentBinding, CommentViewModel>(
    R.layout.fragment_comment,
    FragmentCommentBinding::bind,
    Fragment::vm,
), PageStatistics {

    /**
     * Holds the watcher returned by doAfterTextChanged so onBindingDestroy can detach that same
     * instance from emojiInput.
     */
    var inputWatcher: TextWatcher? = null
    /**
     * Read by layoutListener and clickListener to decide whether the keyboard needs padding or
     * hiding.
     */
    var keyboardVisible: Boolean = false
    /**
     * Built on first access and tied to binding.root and binding.emojiInput, so it must only be
     * touched while the view binding exists. The four callbacks differ only by their index
     * argument, 0 to 3.
     */
    val emojiPopup: EmojiPopup by unsafeLazy {
        val builder = EmojiPopup.g_2(binding.root)
        builder.g = EmojiPopupListener.DEFAULT
        builder.h = androidx.camera.core.internal.a_2.f
        builder.d = EpisodeCommentEmojiCallback(this@EpisodeComment, 0)
        builder.f = EpisodeCommentEmojiCallback(this@EpisodeComment, 1)
        builder.i = EpisodeCommentEmojiCallback(this@EpisodeComment, 2)
        builder.e = EpisodeCommentEmojiCallback(this@EpisodeComment, 3)
        builder.b = R.style.emoji_fade_animation_style
        builder.c = EmojiPageTransformer()
        builder.a(binding.emojiInput)
    }
    /**
     * Together with keyboardVisible, this flag makes layoutListener keep the enlarged bottom
     * padding and show the keyboard helper.
     */
    var emojiPopupShown = false

    /**
     * Captured when the header row binds; it stays null until then, and while null
     * updateSortLabels does nothing.
     */
    var headerBinding: ItemEpisodeCommentHeaderBinding? = null

    /**
     * Public alias for the base class's view model.
     */
    val commentViewModel: CommentViewModel get() = viewModel

    /**
     * Supplies playEpisodeLive and distinctTabIndexLive, which are observed in onViewCreated.
     */
    val playerViewModel: PlayerViewModel by vm({ true })
    /**
     * Activity-scoped, so the display mode it reports is shared with the host activity. It drives
     * isCommentPanelVisible and the start and stop of page tracking.
     */
    private val homeViewModel by activityViewModels<com.selrevik.video.viewmodel.home.HomeViewModel>()

    /**
     * Added to the view lifecycle at the end of onViewCreated and removed in onDestroyView.
     */
    val lifecycleObserver: LifecycleEventObserver = androidx.navigation.CommentPageTrackingObserver(this)

    override fun onBindingDestroy(binding: FragmentCommentBinding) {
        super.onBindingDestroy(binding)
        // Drops any pending run of backPressRunnable queued on inputContainer, so it cannot touch
        // the view after teardown.
        binding.inputContainer.removeCallbacks(backPressRunnable)
        (requireActivity() as? MainActivity)?.clickListeners?.remove(clickListener)
        // The mask lives in the activity's view tree, which outlives this view. Without this
        // removal, layoutListener would keep firing against a destroyed binding.
        keyboardMask?.run { viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener) }
        binding.emojiInput.removeTextChangedListener(inputWatcher)
        binding.emojiInput.onFocusChangeListener = null
        binding.recyclerView.setOnTouchListener(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewLifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }

    /**
     * Releases every adapter callback set in onViewCreated, since each lambda captures this
     * fragment.
     */
    override fun onAdapterDestroy(adapter: EpCommentAdapter) {
        super.onAdapterDestroy(adapter)
        // The header holder belonged to the destroyed adapter, so its binding must not be updated
        // afterwards.
        headerBinding = null
        adapter.itemClickListener = null
        adapter.userClickListener = null
        adapter.subCommentClickListener = null
        adapter.onCommentClick = null
        adapter.onUrlClick = null
        adapter.onCommentAction = null
        adapter.onCommentLongClick = null
    }

    /**
     * The list reads the view model's cached root paging flow rather than building a new one.
     */
    override fun createPagingFlow(): Flow<PagingData<EpComment>> = viewModel.cachedRootPaging

    override fun createAdapter(): EpCommentAdapter = EpCommentAdapter()

    /**
     * The header row shows the current sort title and label, and its sortText opens the sort
     * choice.
     */
    override fun createHeaderAdapter(): LoadStateAdapter<*> {
        return object :
            CustomViewHeaderAdapter<ItemEpisodeCommentHeaderBinding>(R.layout.item_episode_comment_header) {
            override fun onBindViewHolder(
                holder: CustomViewHeaderAdapter.ViewHolder<ItemEpisodeCommentHeaderBinding>,
                loadState: LoadState,
            ) {
                // Refreshes the labels on every bind, so a re-bound header always matches the
                // current loadingMore value.
                headerBinding = holder.binding
                updateSortLabels()
                headerBinding?.run {
                    sortText.setOnClickListener(
                        EpisodeCommentClickListener(
                            this@EpisodeComment,
                            3,
                        )
                    )
                }
            }
        }
    }

    override fun getEmptyTextResId(): Int? = R.string.empty_comment

    override fun noMoreText(): Int = R.string.footer_comment_no_more

    /**
     * Registration order here mirrors the removals in the teardown overrides.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity's keyboard mask may be missing, in which case no layout listener is
        // attached.
        keyboardMask?.run { viewTreeObserver?.addOnGlobalLayoutListener(layoutListener) }

        pagingAdapter.run {
            // Tapping a comment focuses the input, opens the keyboard and marks that comment as
            // the reply target.
            setOnItemClick(IndexedCallback<EpComment> { bean, _ ->
                binding.emojiInput.run {
                    requestFocus()
                    KeyboardUtils.showKeyboard(
                        requireActivity(),
                        binding.emojiInput
                    )
                }
                // updateHint reads this value to build the "reply @nick" hint.
                viewModel.referenceComment.value = bean
            })
            setOnClickSubComment(EpisodeCommentClickListener(
                this@EpisodeComment,
                0
            ))
            userClickListener = {
                (requireActivity() as? MainActivity)?.navigateFromHome(it.userId)
                true
            }
            // Each callback returns true to tell the adapter the event was handled.
            onUrlClick = { BrowserUtils.startSystemBrowser(requireContext(), it); true }
            onCommentClick = { comment ->
                viewModel.setDetailComment(comment, false)
                true
            }
            // Returns false, with no request sent, when the user is not logged in or owns the
            // comment. Otherwise it starts the like toggle in the fragment's lifecycle scope.
            onCommentAction = action@{ comment ->
                if ((requireActivity() as MainActivity).checkLogin() == false) {
                    return@action false
                }

                val userId = SessionManager.userId
                if (comment.user?.userId == userId) {
                    getString(R.string.can_not_like_my_comment).showFailureToast()
                    return@action false
                }

                lifecycleScope.launch { ToggleCommentLikeCoroutine(this@EpisodeComment, comment) }
                true
            }
            // The BooleanRef starts false and is shared with the sheet builder as a mutable flag.
            onCommentLongClick = { comment ->
                val scrolledOnExpand = Ref.BooleanRef()
                OptionsSheet().apply {
                    build(
                        this@EpisodeComment.requireActivity(),
                        null,
                        CommentOptionsSheetBuilder(this@EpisodeComment, comment, scrolledOnExpand)
                    )
                    show()
                }
                true
            }
        }

        // Every observer here is bound to viewLifecycleOwner, so it detaches when the view is
        // destroyed.
        playerViewModel.playEpisodeLive.observe(viewLifecycleOwner, EpisodeCommentObserver(this, 0))
        // Sets the initial hint before any referenceComment change arrives.
        updateHint()
        (viewModel.referenceComment).observe(viewLifecycleOwner, EpisodeCommentObserver(this, 1))
        playerViewModel.distinctTabIndexLive.observe(viewLifecycleOwner, EpisodeCommentObserver(this, 2))
        inputWatcher = binding.emojiInput.doAfterTextChanged { s ->
            if (s?.toString()?.trim()?.length?.let { it >= 3 } == true) {
                binding.inputSend.setImageResource(R.drawable.ic_send_accent)
            } else {
                binding.inputSend.setImageResource(R.drawable.ic_send)
            }
        }
        binding.toggleEmoji.setOnClickListener(
            EpisodeCommentClickListener(this, 1)
        )
        binding.inputSend.setOnClickListener(
            EpisodeCommentClickListener(this, 2)
        )

        val minState = Lifecycle.State.STARTED
        require(minState != Lifecycle.State.INITIALIZED && minState != Lifecycle.State.DESTROYED) {
            "minState must be between INITIALIZED and DESTROYED"
        }
        // repeatOnLifecycle starts these collectors each time the view reaches STARTED and cancels
        // them on STOPPED. collectLatest abandons a handler when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(minState) {
                launch {
                    viewModel.createRootFlow.collectLatest {
                        // Results arriving while the panel is hidden or in landscape are dropped
                        // without a toast.
                        if (!isCommentPanelVisible) return@collectLatest
                        val result = it.second
                        if (!result.isSucceed) {
                            (if (CollectionUtils.isNotEmpty(result.msg)) {
                                result.msg
                            } else {
                                getString(R.string.failed_to_send_comment)
                            }).showFailureToast()
                            // On a failed send, the submitted text is put back into the input,
                            // with brToNewlines applied, so the user can retry.
                            val text = it.first.message
                            if (text != null) {
                                binding.emojiInput.setText(brToNewlines(text).toString())
                            }
                        } else {
                            showSuccessToastRes(R.string.success_to_send_comment)
                        }
                    }
                }
                launch {
                    // loadingMore doubles as the sort selector, so each change relabels the
                    // header.
                    viewModel.loadingMore.collect {
                        updateSortLabels()
                    }
                }
                launch {
                    // Any new root comment state marks the list as refreshing.
                    viewModel.rootCommentState.flow.collectLatest {
                        markRefreshing()
                    }
                }
                launch {
                    viewModel.updateCommentFlow.collectLatest {
                        if (!isCommentPanelVisible) return@collectLatest
                        val result = it.second
                        if (!result.isSucceed) {
                            (if (CollectionUtils.isNotEmpty(result.msg)) {
                                result.msg
                            } else {
                                getString(R.string.failed_to_delete_comment)
                            }).showFailureToast()
                        } else {
                            showSuccessToastRes(R.string.delete_comment_success)
                        }
                    }
                }
                launch {
                    viewModel.updateFlow.collectLatest {
                        if (!isCommentPanelVisible) return@collectLatest
                        val result = it.second
                        if (!result.isSucceed) {
                            (if (CollectionUtils.isNotEmpty(result.msg)) {
                                result.msg
                            } else {
                                getString(R.string.failed_to_update_comment)
                            }).showFailureToast()
                            val text = it.first.message
                            if (text != null) {
                                binding.emojiInput.setText(brToNewlines(text).toString())
                            }
                        } else {
                            showSuccessToastRes(R.string.success_to_update_comment)
                        }
                    }
                }
                launch {
                    // Portrait starts page tracking and any other mode stops it; both calls guard
                    // themselves against redundant transitions.
                    homeViewModel.state.collectLatest {
                        if (it == DisplayMode.Portrait) {
                            startKeyboardObserving()
                        } else {
                            stopKeyboardObserving()
                        }
                    }
                }
            }
        }
        viewModel.commentCountView.observe(viewLifecycleOwner, EpisodeCommentObserver(this, 3))

        (requireActivity() as? MainActivity)?.clickListeners?.add(clickListener)

        // Cleared again in onBindingDestroy.
        binding.recyclerView.setOnTouchListener(touchListener)

        viewModel.detailSheetState.observe(viewLifecycleOwner, EpisodeCommentObserver(this, 4))

        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver)
    }

    fun startKeyboardObserving() {
        // Nothing changes unless the panel is visible and the fragment resumed, so a later mode
        // emission has to retry.
        if (!isCommentPanelVisible || !isResumed) return
        keyboardObserving = true
        PageTracker.onPageResumed(this)
    }

    fun stopKeyboardObserving() {
        // This guard pairs each onPagePaused with one earlier onPageResumed, making repeated stops
        // harmless.
        if (!keyboardObserving) return
        PageTracker.onPagePaused(this)
        keyboardObserving = false
    }

    var keyboardObserving = false
    /**
     * Reports tracking as active only between startKeyboardObserving and stopKeyboardObserving.
     */
    override val isResumeTracked: Boolean get() {
        return keyboardObserving
    }

    override val isPageEnabled: Boolean get() {
        return false
    }

    /**
     * Returns an empty map while rootCommentState has no value. Otherwise it fills the page name
     * and both id codes from the episode.
     */
    override val pageParams: Map<String, String> get() {
        val map = HashMap<String, String>()
        val episode = viewModel.rootCommentState.value as Episode?
        if (episode != null) {
            map["page"] = "COMMENT"
            map["play_id_code"] = episode.playIdCode
            map["show_id_code"] = episode.showIdCode
        }
        return map
    }

    private fun updateSortLabels() {
        headerBinding?.run {
            // loadingMore true selects the popularity title and label; false selects the
            // time-ordered pair.
            title.text = if (viewModel.loadingMore.value) {
                "热门评论"
            } else "最新评论"
            sortText.text = if (viewModel.loadingMore.value) {
                "按热度"
            } else "按时间"
        }
    }

    /**
     * The task is queued only while the panel is visible, and it runs once the lifecycle reaches
     * at least CREATED.
     */
    fun launchPanelTask() {
        if (isCommentPanelVisible) {
            lifecycleScope.launchWhenCreated(EpisodeCommentPanelTask(this, null))
        }
    }

    fun updateHint() {
        // With no reply target the hint asks for respectful comments; otherwise it names the nick
        // of the comment being answered.
        binding.emojiInput.hint = if (viewModel.referenceComment.value == null) {
            getString(R.string.plz_comment_with_respect)
        } else {
            val str = viewModel.referenceComment.value?.user?.nick
            "回复 @$str"
        }
    }

    // Portrait mode with the comment panel in state 5
    val isCommentPanelVisible: Boolean
        get() = homeViewModel.currentDisplayMode() == DisplayMode.Portrait
                && viewModel.detailSheetState.value == 5

    /**
     * Looked up in the activity on every access, so it may be null and throws if the fragment is
     * detached.
     */
    val keyboardMask
        get() = requireActivity().findViewById<View?>(R.id.keyboard_mask)

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (!isCommentPanelVisible) return
            // While the keyboard or emoji panel is shown, the bottom padding grows by
            // keyboardPadding and the helper view appears.
            if (keyboardVisible || emojiPopupShown) {
                binding.inputContainer.setPadding(
                    0, DisplayHelper.dpToPx(4), 0, DisplayHelper.dpToPx(4) + keyboardPadding
                )
                // For example, a screen height of 2400, a status bar of 80 and an input container
                // 120 high set the mask bottom to 2200.
                keyboardMask?.bottom = ScreenUtils.getScreenHeight() - NavigationBarUtil.getStatusBarHeight(requireContext()) -
                        binding.inputContainer.height
                activity?.findViewById<ViewGroup?>(R.id.keyboard_helper)?.visibility =
                    View.VISIBLE
            } else {
                binding.inputContainer.setPadding(
                    0, DisplayHelper.dpToPx(4), 0, DisplayHelper.dpToPx(4)
                )
                activity?.findViewById<ViewGroup?>(R.id.keyboard_helper)?.visibility =
                    View.GONE
            }
        }
    }
    // Lays the popup content out again once the keyboard or emoji panel has settled
    var backPressRunnable: Runnable = Runnable { app.episode.EpisodeCommentPopupLayoutRefresher(this).refresh() }
    /**
     * Registered in MainActivity's clickListeners. It hides the keyboard if shown and calls
     * emojiPopup.a() only when resumed with the emoji popup flagged as shown.
     */
    private val clickListener = View.OnClickListener {
        if (!isCommentPanelVisible) return@OnClickListener
        if (keyboardVisible) {
            KeyboardUtils.hideKeyboard(requireActivity())
        }
        if (isResumed && emojiPopupShown) {
            emojiPopup.a()
        }
    }
    /**
     * Extra bottom padding, in pixels, added while the keyboard or emoji panel is up; it defaults
     * to 0.
     */
    var keyboardPadding = 0
    /**
     * Attached to the recycler view in onViewCreated and detached in onBindingDestroy.
     */
    var touchListener: View.OnTouchListener = CommentTouchListener(this)
}
