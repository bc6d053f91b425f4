/*
 * Hosts the comment detail, dialogue and user destinations inside a bottom sheet over the video,
 * and keeps the sheet, the navigation stack and the status bar in step. Flows from
 * CommentViewModel drive the work: new detail comments open or expand the sheet, and dialogue and
 * user requests navigate inside this host. Sheet changes go through setSheetState, which also
 * stores the requested state in the view model. Each destination change records the current
 * destination id, chooses a light or dark status bar and decides which back-press callback is
 * active. That stored id is what the back callback, navigateToCommentDetail and onSheetSlide later
 * branch on.
 */
package com.selrevik.video.fragment.home

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.viewmodel.CommentViewModel
import com.selrevik.video.viewmodel.EntryPoint
import com.selrevik.video.viewmodel.PlayerViewModel
import com.selrevik.video.viewmodel.home.HomeViewModel
import com.tencent.mars.xlog.Log
import app.toast.DisplayHelper
import app.toast.NavigationBarUtil
import screen.ScreenUtils
import util.lifecycleLazy
import app.navigation.ActionGlobalUserDirections
import app.episode.CommentDetailSheetCallback
import app.episode.NavSlideOptions
import app.sheets.AnimatorUpdateDispatcher
import app.ui.lambda.ResultObserver
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CommentDetailNavHostFragment : NavHostFragment(),
    NavController.OnDestinationChangedListener {

    val commentViewModel: CommentViewModel by activityViewModels()
    val homeViewModel: HomeViewModel by activityViewModels()
    private val playerViewModel: PlayerViewModel by activityViewModels()

    val screenHeight by lazy {
        NavigationBarUtil.getScreenHeight(activity)
    }
    private val statusBarHeightLazy by lazy {
        DisplayHelper.c(context)
    }
    val videoMask: View by lazy {
        requireActivity().findViewById(R.id.comment_video_mask)
    }
    private val contentContainer: ViewGroup by lazy {
        requireActivity().findViewById(R.id.popup_content)
    }
    private val contentMarginParams: ViewGroup.MarginLayoutParams by lazy {
        contentContainer.layoutParams as ViewGroup.MarginLayoutParams
    }
    /**
     * The first access also sets the container's height to availableHeight, so the sheet's height
     * is fixed when BottomSheetBehavior.from first reads this in onViewCreated.
     */
    private val bottomSheetContainer: ViewGroup by lazy {
        contentContainer.parent.let { it as ViewGroup }.also {
            it.layoutParams.height = availableHeight
        }
    }

    private val availableHeight by lazy {
        ScreenUtils.getScreenHeight() - statusBarHeightLazy
    }
    /**
     * Height of a 16:9 video on the shorter screen side, in integer math: a 1080-pixel width gives
     * 1080 * 9 / 16 = 607. It is the bottom margin used while the sheet is collapsed or hidden.
     */
    var videoHeight = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()) * 9 / 16
    val popupMask: View by lifecycleLazy {
        requireActivity().findViewById<View>(R.id.comment_pop_up_mask) as View
    }

    /**
     * Only onPlayerStateChanged reads this flag, and it clears the flag only after it restores the
     * player.
     */
    var awaitingPlayerRestore = false

    lateinit var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>

    /**
     * Use this for sheet moves that other observers of requestedSheetState must see, whereas
     * syncSheetState changes only the behaviour.
     */
    fun setSheetState(state: Int) {
        bottomSheetBehavior.state = state
        commentViewModel.requestedSheetState.value = state
    }

    /**
     * Stays at -1 until a non-negative offset is assigned, and until then updateBottomMargin takes
     * its sheet-state branch.
     */
    var slideOffset: Float = -1f

    var lastSheetState = Int.MAX_VALUE

    /**
     * Starts disabled and is enabled in onDestinationChanged. Off comment_detail it pops one
     * destination, and on comment_detail it collapses or hides the sheet.
     */
    val backPressedCallback = object : OnBackPressedCallback(false) {

        override fun handleOnBackPressed() {
            if (commentViewModel.detailCommentId.value != R.id.comment_detail) {
                navController.navigateUp()
            } else {
                collapseOrExpand()
            }
        }
    }

    private fun animateStatusBarColor(fromColorRes: Int, toColorRes: Int) {
        val fromColor = resources.getColor(fromColorRes)
        val toColor = resources.getColor(toColorRes)
        // Interpolates in ARGB space over 350 ms, and each frame goes to an
        // AnimatorUpdateDispatcher that holds this fragment.
        ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor).apply {
            duration = 350
            addUpdateListener(AnimatorUpdateDispatcher(this@CommentDetailNavHostFragment))
            start()
        }
    }


    /**
     * Child fragments are placed in this host's own container through childFragmentManager.
     */
    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> =
        FragmentNavigator(requireContext(), childFragmentManager, id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The peek height is availableHeight minus videoHeight and screenHeight, and the sheet
        // starts hidden until commentChangeHandler opens it.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetContainer).apply {
            peekHeight = availableHeight - videoHeight - screenHeight
            skipCollapsed = false
            state = BottomSheetBehavior.STATE_HIDDEN
            addBottomSheetCallback(CommentDetailSheetCallback(this@CommentDetailNavHostFragment))
        }
        // BottomSheetBehavior follows nested scroll events, so the first child must dispatch them
        // for inner scrolling to drag the sheet.
        ViewCompat.setNestedScrollingEnabled(contentContainer.getChildAt(0), true)
        updateBottomMargin(getBottomMarginForState())
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Each collector runs only while STARTED and restarts on return. collectLatest cancels a
        // handler that is still running when a newer value arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commentViewModel.detailComments.collectLatest { commentChangeHandler(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commentViewModel.updateCommentFlow.collectLatest { selectedCommentHandler(it) }
            }
        }

        playerViewModel.playEpisodeLive.observe(viewLifecycleOwner, ResultObserver(this))
        // NavController calls a newly added listener at once with the current destination, if
        // there is one, so detailCommentId is set right away.
        navController.addOnDestinationChangedListener(this)

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commentViewModel.dialogueComments.collectLatest { openDialogue(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commentViewModel.sheetStateFlow.collectLatest { syncSheetState(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                commentViewModel.navigationFlow.collectLatest { popupResultHandler(it) }
            }
        }
    }

    /**
     * Replying forces a zero margin. Otherwise (1 - slideOffset) * screenHeight is added, for
     * example a margin of 607 with an offset of 0.25 and a screenHeight of 100 gives 682. With the
     * default offset of -1 and a positive peek height, the added part is 2 * screenHeight.
     */
    fun updateBottomMargin(margin: Int) {
        var bottomMargin = margin
        if (commentViewModel.isReplying) {
            bottomMargin = 0
        } else if (slideOffset >= 0) {
            bottomMargin += ((1 - slideOffset) * screenHeight).toInt()
        } else {
            val sheetState = commentViewModel.sheetState.value
            if (sheetState == BottomSheetBehavior.STATE_HIDDEN) {
                bottomMargin += ((1 - slideOffset) * screenHeight).toInt()
            } else if (slideOffset * bottomSheetBehavior.peekHeight <= screenHeight) {
                bottomMargin += ((1 - slideOffset) * screenHeight).toInt()
            }
        }
        // Changing the params field does not re-lay out the view, so the requestLayout calls below
        // are needed.
        contentMarginParams.bottomMargin = bottomMargin

        // getChildAt returns null when the container is empty, hence the safe call below.
        val topPadding = contentContainer.getChildAt(0)

        bottomSheetContainer.requestLayout()
        topPadding?.requestLayout()
    }

    /**
     * Dragging, settling and other in-between states keep the current margin, so the content does
     * not jump during a drag.
     */
    fun getBottomMarginForState(): Int {
        val sheetState = commentViewModel.sheetState.value
        return when (sheetState) {
            BottomSheetBehavior.STATE_EXPANDED -> 0
            BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> videoHeight
            else -> contentMarginParams.bottomMargin
        }
    }


    /**
     * Returns to comment_detail first. A hidden sheet opens at its peek, while a sheet already
     * showing expands. While replying, skipCollapsed makes the sheet go straight between expanded
     * and hidden.
     */
    private suspend fun commentChangeHandler(comment: EpComment) {
        navigateToCommentDetail()
        bottomSheetBehavior.skipCollapsed = commentViewModel.isReplying
        if (!commentViewModel.isReplying) {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            } else {
                setSheetState(BottomSheetBehavior.STATE_EXPANDED)
            }
        } else {
            setSheetState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private suspend fun selectedCommentHandler(selectedCommentLoc: Pair<*, *>) {
        // Acts only when the selected comment equals the one shown in detail. Other selections are
        // ignored.
        if (selectedCommentLoc.first == commentViewModel.detailComment) {
            collapseOrExpand()
        }
    }

    private suspend fun openDialogue(comment: EpComment) {
        val navOptions = navOptions { anim(SlideAnimConfig) }
        navController.navigate(ActionOnlyNavDirections(R.id.to_dialogue), navOptions)
    }

    private suspend fun syncSheetState(sheetState: Int) {
        // Unlike setSheetState, this leaves requestedSheetState unchanged.
        if (bottomSheetBehavior.state != sheetState) {
            bottomSheetBehavior.state = sheetState
        }
    }

    private suspend fun popupResultHandler(result: Pair<Int, EntryPoint>) {
        // A popup entry point keeps navigation inside this sheet. Any other entry point hides the
        // sheet and leaves navigation to MainActivity, and if the activity is not a MainActivity
        // the sheet is only hidden.
        if (result.second == EntryPoint.IN_POPUP) {
            setSheetState(BottomSheetBehavior.STATE_EXPANDED)
            navController.navigate(
                ActionGlobalUserDirections(result.first),
                navOptions(NavSlideOptions)
            )
        } else {
            setSheetState(BottomSheetBehavior.STATE_HIDDEN)
            (requireActivity() as? MainActivity)?.navigateFromHome(result.first)
        }
    }


    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination, arguments: Bundle?
    ) {
        Log.d("CommentDetailNavHostFragment", "navigate to : $destination")
        // The previous id must be read before it is overwritten, because the status-bar animations
        // below depend on where navigation came from.
        val fromDestId = commentViewModel.detailCommentId.value
        commentViewModel.detailCommentId.value = destination.id

        // The light status bar is used only when the sheet is expanded on comment_detail or
        // comment_dialogue.
        if (commentViewModel.sheetState.value != BottomSheetBehavior.STATE_EXPANDED
            || (destination.id != R.id.comment_detail
                    && destination.id != R.id.comment_dialogue)
        ) {
            NavigationBarUtil.setDarkStatusBar(requireActivity())
        } else {
            NavigationBarUtil.setLightStatusBar(requireActivity())
        }

        // While the sheet is hidden, back handling and color animations are left unchanged.
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            return
        }
        when (destination.id) {
            // This branch leaves both back callbacks as they were.
            R.id.comment_detail -> {
                when (fromDestId) {
                    R.id.userStory -> {
                        animateStatusBarColor(R.color.transparent, R.color.white)
                    }
                }
            }

            R.id.comment_dialogue -> {
                (requireActivity() as? MainActivity)?.backPressedCallback?.isEnabled = false
                backPressedCallback.isEnabled = true
                when (fromDestId) {
                    R.id.userStory -> {
                        animateStatusBarColor(R.color.transparent, R.color.white)
                    }
                }
            }

            else -> {
                (requireActivity() as? MainActivity)?.backPressedCallback?.isEnabled = false
                backPressedCallback.isEnabled = true
                when (fromDestId) {
                    R.id.comment_detail, R.id.comment_dialogue -> {
                        animateStatusBarColor(R.color.white, R.color.transparent)
                    }
                }
            }
        }
    }

    /**
     * Steps down one level: an expanded sheet collapses unless a reply is open, and any other
     * visible state hides. Returns false only when the sheet was already hidden.
     */
    fun collapseOrExpand(): Boolean {
        return if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED && !commentViewModel.isReplying) {
            setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            true
        } else {
            if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                setSheetState(BottomSheetBehavior.STATE_HIDDEN)
                true
            } else {
                false
            }
        }
    }

    fun navigateToCommentDetail() {
        // Each navigateUp updates detailCommentId through onDestinationChanged, so the loop stops
        // as soon as comment_detail is current.
        while (commentViewModel.detailCommentId.value != R.id.comment_detail) {
            navController.navigateUp()
        }
    }

    fun onSheetSlide(top: Int) {
        val detailCommentId = commentViewModel.detailCommentId.value
        // The offset is top divided by screenHeight. A top of 300 with a screenHeight of 400 gives
        // 0.75, which selects the light bar when a comment page is showing.
        val offset = top / screenHeight.toFloat()
        if (offset > 0.5f && (detailCommentId == R.id.comment_detail
                    || detailCommentId == R.id.comment_dialogue)
        ) {
            NavigationBarUtil.setLightStatusBar(requireActivity())
        } else {
            NavigationBarUtil.setDarkStatusBar(requireActivity())
        }
        commentViewModel.sheetTop.value = top
    }

    fun onPlayerStateChanged(activity: MainActivity) {
        val playerView = activity.playerLogicView
        // 5: player paused
        if (playerView.currentPlayer.currentState == 5 && awaitingPlayerRestore) {
            // The player is restored only while the sheet is expanded, and in other states the
            // flag stays set for a later call.
            if (commentViewModel.sheetState.value == BottomSheetBehavior.STATE_EXPANDED) {
                awaitingPlayerRestore = false
                activity.restorePlayerToMax(0)
            }
        }
    }
}
