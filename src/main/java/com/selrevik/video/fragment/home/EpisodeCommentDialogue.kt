/*
 * Shows one comment dialogue as a paged list with a reply input bar, an emoji panel and keyboard
 * handling. onViewCreated wires the adapter callbacks, input listeners and view-model observers,
 * and registers listeners on MainActivity and on the activity's keyboard mask; onBindingDestroy
 * and onAdapterDestroy remove them again. keyboardVisible, emojiPopupShowing and
 * keyboardPaddingBottom are never assigned in this class, yet layoutListener reads them to pad the
 * input bar. Most handlers first check isCommentDialogue, so they act only while this dialogue is
 * the active one.
 */
package com.selrevik.video.fragment.home

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.PagingData
import app.episode.CommentDialogueObserver
import app.episode.CommentDialogueUserClickLambda
import app.episode.CommentInputWatcher
import app.episode.CommentLikeLambda
import app.episode.CommentOptionsCheck
import app.episode.CommentReplyListener
import app.episode.CommentTouchListener
import app.episode.EmojiPopupListener
import app.episode.EpisodeCommentDialogueClickListener
import app.episode.refreshPopupContentLayout
import app.episode.repeatOnViewLifecycle
import util.lifecycleLazy
import screen.ScreenUtils
import app.toast.NavigationBarUtil
import app.toast.DisplayHelper
import app.toast.KeyboardUtils
import app.common.vm
import com.selrevik.video.FSRefreshListSimpleFragment
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.databinding.FragmentCommentDetailBinding
import com.selrevik.video.util.EmojiPageTransformer
import com.selrevik.video.view.adapter.EpCommentDetailAdapter
import com.selrevik.video.viewmodel.CommentViewModel
import com.vanniktech.emoji.EmojiPopup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import statistics.PageStatistics
import java.util.HashMap

/**
 * A paged list of EpComment items backed by CommentViewModel, obtained through Fragment::vm, that
 * also reports page parameters through PageStatistics.
 */
class EpisodeCommentDialogue :
    FSRefreshListSimpleFragment<EpComment, RecyclerView.ViewHolder, EpCommentDetailAdapter, FragmentCommentDetailBinding, CommentViewModel>(
        R.layout.fragment_comment_detail,
        FragmentCommentDetailBinding::bind,
        Fragment::vm
    ), PageStatistics {

    /**
     * Kept in a field so that onBindingDestroy removes the same watcher instance that
     * onViewCreated added.
     */
    var textWatcher: TextWatcher? = null
    /**
     * Set on the recycler view in onViewCreated and cleared in onBindingDestroy.
     */
    var inputTouchListener: View.OnTouchListener = CommentTouchListener(this)
    /**
     * Read by keyboardClickListener and layoutListener to decide whether to hide the keyboard and
     * how to pad the input bar.
     */
    var keyboardVisible = false
    var emojiPopupShowing = false

    /**
     * Built on first access; the bare emojiPopup at the end of onViewCreated forces creation while
     * the binding exists, because initEmojiPopup reads binding.
     */
    val emojiPopup: EmojiPopup by lifecycleLazy(create = ::initEmojiPopup)

    /**
     * Extra bottom padding in pixels for the input bar while the keyboard or emoji panel shows; at
     * 0 the bar keeps only its 4dp padding.
     */
    var keyboardPaddingBottom = 0

    /**
     * Resolved once, on first access, so the fragment must be attached by then; it is the parent
     * of the activity's popup_content view.
     */
    val popupParent by lazy {
        requireActivity().findViewById<ViewGroup>(R.id.popup_content).parent as ViewGroup
    }

    /**
     * Added to MainActivity's clickListeners in onViewCreated and removed in onBindingDestroy; it
     * hides the keyboard first, then the emoji popup.
     */
    val keyboardClickListener = View.OnClickListener lambda@{
        if (!isCommentDialogue()) return@lambda
        if (keyboardVisible) {
            KeyboardUtils.hideKeyboard(requireActivity())
        }
        // The popup is touched only while resumed and marked as showing.
        if (isResumed && emojiPopupShowing) {
            emojiPopup.a()
        }
    }

    // Lays the popup content out again once the keyboard or emoji panel has settled
    var showKeyboardRunnable: Runnable = Runnable { refreshPopupContentLayout() }

    // Pads the input bar above the keyboard or emoji panel and toggles the keyboard helper view
    val layoutListener = ViewTreeObserver.OnGlobalLayoutListener lambda@{
        if (!isCommentDialogue()) return@lambda
        if (!keyboardVisible && !emojiPopupShowing) {
            binding.inputContainer.setPadding(0, DisplayHelper.dp2px(4), 0, DisplayHelper.dp2px(4))
            activity?.findViewById<ViewGroup>(R.id.keyboard_helper)?.visibility = View.GONE
        } else {
            binding.inputContainer.setPadding(
                0,
                DisplayHelper.dp2px(4),
                0,
                DisplayHelper.dp2px(4) + keyboardPaddingBottom
            )
            // The mask ends just above the input bar, for example 2400 screen height minus 80
            // status bar minus 120 bar height gives 2200.
            keyboardMask?.bottom =
                ScreenUtils.getScreenHeight() - NavigationBarUtil.getStatusBarHeight(requireContext()) - binding.inputContainer.height
            activity?.findViewById<ViewGroup>(R.id.keyboard_helper)?.visibility = View.VISIBLE
        }
    }

    /**
     * Looked up in the activity on every access, so it is null whenever the activity layout lacks
     * that view.
     */
    val keyboardMask: View?
        get() = requireActivity().findViewById(R.id.keyboard_mask)

    /**
     * Without a loaded dialogue the map is empty; otherwise it carries the page name and the
     * dialogue id.
     */
    override val pageParams: Map<String, String>
        get() {
            val params = HashMap<String, String>()
            val dialogue = viewModel.dialogueState.value
            if (dialogue == null) {
                return params
            } else {
                params["page"] = "COMMENT_DIALOGUE"
                params["comment_dialogue_id"] = dialogue.id.toString()
                return params
            }
        }

    /**
     * Resume events count only while this dialogue is the active one.
     */
    override val isResumeTracked: Boolean
        get() = isCommentDialogue()

    override fun activityCache(): Boolean = true

    override val isPageEnabled: Boolean
        get() = false

    private fun initEmojiPopup(): EmojiPopup {
        return EmojiPopup.g_2(binding.root).apply {
            g = com.google.android.exoplayer2.CommentDialogueEmojiBackspaceListener.g
            h = androidx.constraintlayout.core.state.CommentDialogueEmojiClickListener.h
            d = EmojiPopupListener(this@EpisodeCommentDialogue, 0)
            f = EmojiPopupListener(this@EpisodeCommentDialogue, 1)
            i = EmojiPopupListener(this@EpisodeCommentDialogue, 2)
            e = EmojiPopupListener(this@EpisodeCommentDialogue, 3)
            b = R.style.emoji_fade_animation_style
            c = EmojiPageTransformer()
        }.a(binding.emojiInput)
    }

    fun setInputHeight(barHeight: Int) {
        // While replying to the detail comment, the shadow takes the status bar height instead of
        // barHeight.
        binding.barShadow.layoutParams.height = if (viewModel.isReplyingToDetail) activitySize else barHeight
        binding.barShadow.requestLayout()
    }

    // Height of the bar shadow while the sheet covers the page: the status bar's
    private val activitySize: Int
        get() = NavigationBarUtil.getStatusBarHeight(requireContext())

    val commentViewModel: CommentViewModel get() = viewModel

    fun isCommentDialogue(): Boolean {
        // True only when the detail id equals the dialogue's view id and the sheet state is
        // anything but 5.
        return viewModel.detailCommentId.value == R.id.comment_dialogue && viewModel.detailSheetState.value != 5
    }

    fun updateHint() {
        // The reply hint appears only when a reference comment exists and differs from the
        // dialogue's own comment; otherwise the respectful-comment hint is used.
        if (viewModel.dialogueReferenceComment.value != null && viewModel.dialogueReferenceComment.value != viewModel.dialogueState.value) {
            binding.emojiInput.hint =
                "\u56de\u590d @" + viewModel.dialogueReferenceComment.value?.user?.nick
        } else {
            binding.emojiInput.hint = getString(R.string.plz_comment_with_respect)
        }
    }

    fun scheduleShowKeyboard() {
        if (!isCommentDialogue()) return
        // Posting waits until the lifecycle is at least CREATED, and the 100 ms delay is cancelled
        // in onBindingDestroy so the layout refresh cannot run after the view is torn down.
        lifecycleScope.launchWhenCreated {
            binding.inputContainer.postDelayed(showKeyboardRunnable, 100L)
        }
    }

    override fun onBindingDestroy(binding: FragmentCommentDetailBinding) {
        super.onBindingDestroy(binding)
        with(binding) {
            // Each listener added in onViewCreated is removed here, so the activity, mask and
            // input stop pointing at a destroyed view.
            inputContainer.removeCallbacks(showKeyboardRunnable)
            (requireActivity() as? MainActivity)?.clickListeners?.remove(keyboardClickListener)
            keyboardMask?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
            emojiInput.removeTextChangedListener(textWatcher)
            emojiInput.onFocusChangeListener = null
            recyclerView.setOnTouchListener(null)
        }
    }

    override fun createAdapter(): EpCommentDetailAdapter {
        return EpCommentDetailAdapter()
    }

    /**
     * The list reuses the view model's cached dialogue paging flow instead of building a new one
     * per view.
     */
    override fun createPagingFlow(): Flow<PagingData<EpComment>> = viewModel.cachedDialoguePaging

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            // Item, user, like and long-press callbacks all receive this fragment and are cleared
            // again in onAdapterDestroy.
            pagingAdapter.setOnItemClick(CommentReplyListener(this@EpisodeCommentDialogue))
            pagingAdapter.userClickListener = CommentDialogueUserClickLambda(this@EpisodeCommentDialogue)
            pagingAdapter.onCommentClick = CommentLikeLambda(this@EpisodeCommentDialogue)
            pagingAdapter.onCommentLongClick = CommentOptionsCheck(this@EpisodeCommentDialogue)
            updateHint()

            textWatcher = CommentInputWatcher(this@EpisodeCommentDialogue)
            emojiInput.addTextChangedListener(textWatcher)
            toggleEmoji.setOnClickListener(EpisodeCommentDialogueClickListener(this@EpisodeCommentDialogue, 0))
            inputSend.setOnClickListener(EpisodeCommentDialogueClickListener(this@EpisodeCommentDialogue, 1))

            (requireActivity() as? MainActivity)?.clickListeners?.add(keyboardClickListener)
            recyclerView.setOnTouchListener(inputTouchListener)
            replyTitle.text = getString(R.string.dialogue)
            sonCountText.isGone = true
            closeButton.isGone = true
            backButton.isVisible = true
            backButton.setOnClickListener(EpisodeCommentDialogueClickListener(this@EpisodeCommentDialogue, 2))
            // Reply buttons are hidden on list items, since replies here go through the input bar.
            pagingAdapter.showReplyButton = false

            with(viewModel) {
                detailSheetState.observe(viewLifecycleOwner, CommentDialogueObserver(this@EpisodeCommentDialogue, 0))
                val mask = keyboardMask
                mask?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
                // When already replying or when the sheet state is 3, the shadow starts at the
                // status bar height, matching setInputHeight.
                if (viewModel.isReplyingToDetail || viewModel.detailSheetState.value == 3) {
                    barShadow.layoutParams.height = activitySize
                }

                val minState = Lifecycle.State.STARTED
                // Mirrors repeatOnLifecycle's own argument check; with STARTED it never throws.
                if (minState == Lifecycle.State.INITIALIZED || minState == Lifecycle.State.DESTROYED) {
                    throw IllegalArgumentException("minState must be between INITIALIZED and DESTROYED")
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    viewLifecycleOwner.repeatOnLifecycle(minState) {
                        // collectLatest runs the hint update after each paging load state change,
                        // and collection stops below STARTED and restarts when the view returns.
                        pagingAdapter.loadStateFlow.collectLatest {
                            updateHint()
                        }
                    }
                }
                // Send, edit and delete results of the dialogue; the send request starts with this
                // collector
                viewLifecycleOwner.lifecycleScope.launch {
                    repeatOnViewLifecycle(this@EpisodeCommentDialogue, minState, this@EpisodeCommentDialogue)
                }
                // Observers 1 to 4 follow the count, reference comment, scroll offset and sheet
                // state; detailSheetState therefore has two observers, indices 0 and 4.
                commentCountView.observe(viewLifecycleOwner, CommentDialogueObserver(this@EpisodeCommentDialogue, 1))
                dialogueReferenceComment.observe(viewLifecycleOwner, CommentDialogueObserver(this@EpisodeCommentDialogue, 2))
                distinctScrollOffset.observe(viewLifecycleOwner, CommentDialogueObserver(this@EpisodeCommentDialogue, 3))
                detailSheetState.observe(viewLifecycleOwner, CommentDialogueObserver(this@EpisodeCommentDialogue, 4))
            }
            emojiPopup
        }
    }

    /**
     * Clears every adapter callback, including onReplyClick, so the adapter keeps no reference to
     * this fragment.
     */
    override fun onAdapterDestroy(adapter: EpCommentDetailAdapter) {
        super.onAdapterDestroy(adapter)
        with(adapter) {
            itemClickListener = null
            userClickListener = null
            onCommentClick = null
            onCommentLongClick = null
            onReplyClick = null
        }
    }
}
