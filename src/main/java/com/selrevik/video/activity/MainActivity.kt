/*
 * Hosts the app's main screen: a three-tab ViewPager2 driven by a bottom navigation bar, and a
 * MotionLayout video player that sits over the tabs in a popup, full (max), mini-bar (min) or
 * dismissed state. Each tab page is a HomeHolderPage with its own NavController; the page change
 * callback keeps `navController` pointed at the visible tab, and back presses, intent actions and
 * download links navigate through it. Player placement goes through `switchPlayerMode`,
 * `restorePlayerToMax`, `moveToSmallWindow` and `closePlayer`. The transition listener records the
 * resulting DisplayMode in HomeViewModel, and that mode decides how `openVideo`, back presses and
 * configuration changes behave. Playback callbacks are forwarded to PlayerLogicView, which must be
 * built in onCreate before any of these paths runs.
 */
package com.selrevik.video.activity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.annotation.IntRange
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.common.AppConfig as DownloadConfig
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.databinding.ActivityMainBinding
import com.selrevik.video.fragment.home.HomeHolderPage
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName
import com.selrevik.video.viewmodel.CommentViewModel
import com.selrevik.video.viewmodel.FeedbackViewModel
import com.selrevik.video.viewmodel.PlayerViewModel
import com.selrevik.video.viewmodel.UpnpViewModel
import com.selrevik.video.viewmodel.home.DisplayMode
import com.selrevik.video.viewmodel.home.HomeViewModel
import com.selrevik.video.viewmodel.home.ProfileViewModel
import com.tencent.mars.xlog.Log
import app.common.AppConfig
import com.shuyu.gsyvideoplayer.GSYVideoManager
import app.coroutine.AppDispatchers
import kotlinx.coroutines.CoroutineScope as coroutineScopeOf
import screen.ScreenUtils.getScreenHeight
import screen.ScreenUtils.getScreenWidth
import app.download.SeriesRecorder
import kotlinx.coroutines.launch
import app.ui.lambda.MainClickListener
import app.ui.lambda.MainNavListener
import app.ui.lambda.MainObserver
import app.ui.lambda.ProfileCollectLauncher
import app.ui.lambda.UpdateIncreaseTask
import app.navigation.ActionGlobalEpDownloadDirections
import app.navigation.ActionGlobalUserDirectionsCopy
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import panel.PlaybackCallback
import panel.UpnpClient
import android.animation.ArgbEvaluator
import app.storage.SessionManager
import share.ShareHelper
import statistics.StatisticsManager
import app.toast.NavigationBarUtil
import app.toast.DisplayHelper.dpToPx

class MainActivity : FSBaseActivity(), PlaybackCallback,
    NavController.OnDestinationChangedListener {

    /**
     * Keeps the bottom bar's checked item and `navController` in step with the pager, because
     * swiping is disabled and pages also change from code such as intents and download links.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = with(binding.bottomNav.menu) {
            findItem(navMenuIds[position]).isChecked = true
            // Can be null when the page fragment has not been created yet, and `navController`
            // then becomes null too, so back presses skip tab navigation.
            val pager = supportFragmentManager.findPageFragment(position) as? HomeHolderPage
            navController = pager?.navController
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination, arguments: Bundle?
    ) {
        // Stores the latest destination per navigation graph, keyed by the graph's hashCode, so
        // tabs that share a graph resource but hold different graph instances keep separate
        // entries.
        destinationIds[controller.graph.hashCode()] = destination.id
    }

    val binding by lazy {
        inflateBinding<ActivityMainBinding>(R.layout.activity_main)
    }
    val homeViewModel by viewModels<HomeViewModel>()
    private val playerViewModel by viewModels<PlayerViewModel>()
    val commentViewModel by viewModels<CommentViewModel>()
    val profileViewModel by viewModels<ProfileViewModel>()
    private val upnpViewModel by viewModels<UpnpViewModel>()
    private val feedbackViewModel by viewModels<FeedbackViewModel>()
    private var loginDialog: EmailLoginSheetDialog? = null
    var navController: NavController? = null
    /**
     * Player height for a 16:9 video across the shorter screen side, using integer division; for
     * example a 1080x2400 screen gives 1080 * 9 / 16 = 607 px.
     */
    var videoHeight = getScreenWidth().coerceAtMost(getScreenHeight()) * 9 / 16

    /**
     * Filled only by onDestinationChanged; a graph with no recorded destination has no key.
     */
    var destinationIds = HashMap<Int, Int>()

    /**
     * Created at the start of onCreate; the back callback, the transition listener and the
     * playback callbacks all read it, so none of them may run before that.
     */
    lateinit var playerLogicView: PlayerLogicView

    // 返回监听器
    val backPressedCallback = object : OnBackPressedCallback(true) {
        // Each step returns once it consumes the press, in this order: leave landscape
        // orientation, leave window full screen, shrink a full-size player to the mini bar, then
        // pop the current tab's back stack.
        override fun handleOnBackPressed() {
            playerLogicView.orientationUtils?.backToProtVideo()

            if (GSYVideoManager.backFromWindowFull(this@MainActivity)) return

            if (dismissPlayerIfNeeded()) return

            // NavController 返回
            if (navController?.navigateUp() == true) return

            // When nothing is left to pop, the home screen is brought to the front instead of
            // finishing the activity, so the activity and its player state stay alive in the
            // background; a failed launch is only logged.
            runCatching {
                startActivity(Intent(Intent.ACTION_MAIN).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addCategory(Intent.CATEGORY_HOME)
                })
            }.onFailure {
                Log.e(simpleClassName, "onBackPressed to home failed: $it")
            }
        }
    }
    val clickListeners = ArrayList<View.OnClickListener>()
    var hasPendingTransition = false
    var lastActionTime = 0L

    private val transitionListener = object : TransitionAdapter() {

        // Refreshes the cast view before each transition; going from max to min also hides the
        // player controls and shows the cast loading indicator, which the max branch of
        // onTransitionCompleted turns off again.
        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            binding.upnpVideoView.onUpnpStateChanged(UpnpClient.state)
            if (startId == R.id.max && endId == R.id.min) {
                binding.videoView.setNotShowUi(true)
                binding.upnpVideoView.toggleLoading(true)
            }
        }

        override fun onTransitionChange(
            motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float
        ) {
            // Only transitions that start at popup_start or max and end at max, popup_start,
            // dismissed or min tint the status bar; any other pair leaves the colour unchanged.
            if (!((startId == R.id.popup_start || startId == R.id.max) && (endId == R.id.max || endId == R.id.popup_start || endId == R.id.dismissed || endId == R.id.min))) {
                return
            }
            // Leaving popup_start counts as growing toward max, so the bar fades from transparent
            // to black; leaving max fades from black to transparent.
            val isMax = startId == R.id.popup_start
            Log.d(simpleClassName, "animate status color progress : $progress")
            // 背景变化
            val backgroundColor = if (isMax) {
                resources.getColor(R.color.transparent)
            } else {
                resources.getColor(R.color.black)
            }

            val endColor = if (isMax) {
                resources.getColor(R.color.black)
            } else {
                resources.getColor(R.color.transparent)
            }

            // Blends the two colours by progress; at 0.5 leaving popup_start the bar is halfway
            // between transparent and black, and at 1.0 it is fully black.
            val color = ArgbEvaluator().evaluate(progress, backgroundColor, endColor) as Int
            window.statusBarColor = color
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            when (currentId) {
                R.id.popup_start -> {
                    // After a popup_start completion whose transition ends at
                    // normal_and_pop_comment, the layout is reset to popup_start on the pop_to_max
                    // transition.
                    if (binding.rootMotionLayout.endState == R.id.normal_and_pop_comment) {
                        switchPlayerMode(true)
                    }
                }
                R.id.min -> {
                    Log.i(simpleClassName, "【min animation end】")
                    homeViewModel.setState(DisplayMode.Minibar)
                    binding.videoView.setNotShowUi(true)
                    // After a min completion whose transition ends at min_and_pop_comment, the
                    // layout jumps back to min on max_to_min so later gestures use the normal
                    // mini-bar transition.
                    if (binding.rootMotionLayout.endState == R.id.min_and_pop_comment) {
                        moveToSmallWindow(true, 0)
                    }
                }
                R.id.max -> {
                    Log.i(simpleClassName, "【max animation end】")

                    homeViewModel.setState(DisplayMode.Portrait)
                    //设置屏幕常亮
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    binding.upnpVideoView.toggleLoading(false)
                    // 播放器控件样式。
                    binding.videoView.setNotShowUi(false)
                    binding.videoView.changeTextureViewShowType()
                    // When not playing, the controls are redrawn for the current player state,
                    // because setNotShowUi(false) alone does not do this.
                    if (!binding.videoView.isInPlayingState) {
                        binding.videoView.resolveUIState(binding.videoView.currentState)
                    }
                }
                R.id.dismissed -> {
                    Log.i(simpleClassName, "【dismiss animation end】")
                    homeViewModel.setState(DisplayMode.Unset)
                    //关闭屏幕常亮，让屏幕可以正常关闭
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    // closePlayer clears seriesLive before it starts this animation, so the player
                    // is released only after an explicit close; any other path into dismissed
                    // keeps it.
                    if (playerViewModel.seriesLive.value == null) {
                        Log.d(simpleClassName, "release player after animation.")
                        playerLogicView.currentPlayer.release()
                    }
                    // Parks the layout at popup_start so the next openVideo begins from the same
                    // start state.
                    switchPlayerMode(true)
                }
            }

            // Runs after every completed transition, for any state, so the live layout and the
            // stored constraint sets keep the current video and title bar sizes.
            updateLayoutSizes()

            binding.upnpVideoView.onUpnpStateChanged(UpnpClient.state)
        }
    }

    /**
     * Selects pop_to_max first so that both popup_start and max belong to the active transition.
     * `smooth` picks the target (true for popup_start, false for max) and a zero duration jumps
     * there with no animation; openVideo uses (false, 300) for a 300 ms grow to max.
     */
    fun switchPlayerMode(smooth: Boolean = true, duration: Int = 0) {
        binding.rootMotionLayout.setTransition(R.id.pop_to_max)
        if (smooth) {
            if (duration == 0) {
                binding.rootMotionLayout.jumpToState(R.id.popup_start)
            } else {
                binding.rootMotionLayout.transitionToState(R.id.popup_start, duration)
            }
        } else if (duration == 0) {
            binding.rootMotionLayout.jumpToState(R.id.max)
        } else {
            binding.rootMotionLayout.transitionToState(R.id.max, duration)
        }
    }

    /**
     * Uses max_to_min rather than pop_to_max, so a later drag or moveToSmallWindow can go straight
     * on to min; a duration of zero or less jumps to max.
     */
    fun restorePlayerToMax(duration: Int) {
        binding.rootMotionLayout.setTransition(R.id.max_to_min)
        if (duration > 0) {
            binding.rootMotionLayout.transitionToState(R.id.max, duration)
        } else {
            binding.rootMotionLayout.jumpToState(R.id.max)
        }
    }

    /**
     * Callers pass setTransition = false only when max_to_min is already the active transition; a
     * duration of zero or less jumps to min.
     */
    fun moveToSmallWindow(setTransition: Boolean, duration: Int) {
        if (setTransition) {
            binding.rootMotionLayout.setTransition(R.id.max_to_min)
        }
        if (duration > 0) {
            binding.rootMotionLayout.transitionToState(R.id.min, duration)
        } else {
            binding.rootMotionLayout.jumpToState(R.id.min)
        }
    }

    /**
     * Playback is stopped and every player LiveData is reset before the dismiss animation starts.
     * Its completion handler then sees a null series and releases the player, and the mode is
     * already Unset, so openVideo during the animation starts from the Unset branch.
     */
    fun closePlayer() {
        Log.i(simpleClassName, "close player begin.")
        playerLogicView.stop()
        playerLogicView.onReset()
        playerViewModel.apply {
            seriesLive.value = null
            episodeLive.value = null
            playStateLive.value = 0
            playSourceLive.value = null
            sourceIndexLive.value = 0
            episodeListLive.value = emptyList()
            playErrorLive.value = null
            playSpeed = 1.0f
            pageLive.value = Page(PageName.NONE)
        }
        homeViewModel.setState(DisplayMode.Unset)
        binding.rootMotionLayout.setTransition(R.id.min_to_dismissed)
        binding.rootMotionLayout.transitionToEnd()
    }

    // Shows the login sheet unless logged in
    fun showLogin() {
        // The login result is dropped; callers that need it use checkLogin.
        checkLogin()
    }

    /**
     * Returns true when a session exists. Otherwise it shows a new login sheet and returns false;
     * the sheet is kept so onStop can dismiss it.
     */
    fun checkLogin(): Boolean {
        if (SessionManager.isLoggedIn()) {
            return true
        }
        loginDialog = EmailLoginSheetDialog(this@MainActivity)
        loginDialog?.show()
        return false
    }

    fun openVideo(
        showIdCode: String,
        episode: Episode? = null,
        page: Page,
        collapseComment: Boolean = true
    ) {
        Log.i(simpleClassName, "open video : $showIdCode, $episode, ${homeViewModel.getState()}")
        // Writes -1 first so that the value always changes, even when the requested panel state (0
        // collapsed, 1 expanded) equals the current one.
        commentViewModel.commentPanelState.value = -1
        commentViewModel.commentPanelState.value = if (collapseComment) 0 else 1
        // The player mode decides what happens: Unset grows the player to max over 300 ms and
        // plays, Portrait plays at once, Minibar expands and plays after 50 ms, and any other mode
        // does nothing.
        when (homeViewModel.getState()) {
            DisplayMode.Unset -> {
                switchPlayerMode(false, 300)
                playVideo(showIdCode, episode, page)
            }
            DisplayMode.Portrait -> {
                playVideo(showIdCode, episode, page)
            }
            DisplayMode.Minibar -> {
                binding.rootMotionLayout.transitionToState(R.id.max)
                binding.rootMotionLayout.postDelayed({
                    playVideo(showIdCode, episode, page)
                }, 50L)
            }
            else -> {
            }
        }
    }

    fun playVideo(showIdCode: String, episode: Episode?, page: Page) {
        // Stops the current video first so that its playback does not overlap the series being
        // loaded.
        playerLogicView.stop()
        playerViewModel.loadSeries(showIdCode, episode, page)
    }

    /**
     * Sets the same height and top margin on the live layout params and on the popup_start and max
     * constraint sets, because MotionLayout applies the constraint sets on its next transition.
     * The min set gets only the top margin, so its height stays as it is.
     */
    fun updateLayoutSizes() {
        binding.topImageContainer.layoutParams.height = videoHeight
        (binding.topImageContainer.layoutParams as ViewGroup.MarginLayoutParams?)?.topMargin = titleBarHeight
        binding.rootMotionLayout.getConstraintSet(R.id.popup_start)?.apply {
            setMargin(R.id.top_image_container, ConstraintSet.TOP, titleBarHeight)
            constrainHeight(R.id.top_image_container, videoHeight)
        }
        binding.rootMotionLayout.getConstraintSet(R.id.min)
            ?.setMargin(R.id.top_image_container, ConstraintSet.TOP, titleBarHeight)
        binding.rootMotionLayout.getConstraintSet(R.id.max)?.apply {
            setMargin(R.id.top_image_container, ConstraintSet.TOP, titleBarHeight)
            constrainHeight(R.id.top_image_container, videoHeight)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NavigationBarUtil.setup(this)
        // Must come before the back callback is registered and before any transition or playback
        // callback can run, since all of them use playerLogicView.
        playerLogicView = PlayerLogicView(binding)
        lifecycle.addObserver(playerLogicView)
        val position = intent?.getIntExtra("tab", 0) ?: 0
        binding.mainPager.adapter =
            PagerAdapter(this)
        binding.mainPager.isUserInputEnabled = false
        // With three tabs this keeps the other two pages alive, so findPageFragment can find every
        // tab's fragment once it has been created.
        binding.mainPager.offscreenPageLimit = navMenuIds.size - 1
        binding.bottomNav.setOnNavigationItemSelectedListener(
            MainNavListener(
                this,
                0
            )
        )
        binding.bottomNav.setOnItemReselectedListener(
            MainNavListener(
                this,
                1
            )
        )
        binding.mainPager.registerOnPageChangeCallback(pageChangeCallback)
        // The "tab" extra is applied once the adapter and the callback are in place.
        binding.mainPager.setCurrentItem(position, false)
        //up image size change
        updateLayoutSizes()
        binding.rootMotionLayout.addTransitionListener(
            transitionListener
        )

        // min 状态下视频区域不参与触摸拦截，点击交给监听器处理。
        binding.rootMotionLayout.excludeTouchRegions.getOrPut(R.id.min) { LinkedHashSet() }
            .add(R.id.video_view)
        binding.rootMotionLayout.regionClickListeners[R.id.min] =
            MainClickListener(
                this,
                1
            )

        // 设置视频窗体的大小和位置。
        switchPlayerMode(smooth = true)
        binding.upnpVideoView.playerLogicInit()
        // The install of this version is reported on the IO dispatcher only when the stored
        // "update_incr" differs from the version code; a missing key reads as 0.
        AppConfig.prefs.getInt("update_incr", 0).takeIf { it != DownloadConfig.versionCode }?.apply {
            coroutineScopeOf(AppDispatchers.io).launch {
                UpdateIncreaseTask(this@MainActivity)(this)
            }
        }
        homeViewModel.fetchGlobalConfig()
        homeViewModel.syncIntervalLiveData()
        homeViewModel.fetchVersion().observe(this, MainObserver(this, 2))
        KeyboardVisibilityEvent.setEventListener(this, this, MainNavListener(this, 2))
        binding.keyboardMask.setOnClickListener(MainClickListener(this, 0))

        val minState = Lifecycle.State.STARTED
        // repeatOnLifecycle rejects INITIALIZED and DESTROYED; STARTED passes this check.
        require(minState != Lifecycle.State.INITIALIZED && minState != Lifecycle.State.DESTROYED) {
            "minState must be between INITIALIZED and DESTROYED"
        }
        lifecycleScope.launch {
            ProfileCollectLauncher(this@MainActivity, minState, this@MainActivity)(this)
        }
        if (savedInstanceState != null) {
            // The mode comes back as an enum ordinal, so reordering DisplayMode would change what
            // a saved state restores to.
            val uiState = savedInstanceState.getInt("ui_play_state", DisplayMode.Unset.ordinal)
            homeViewModel.setState(DisplayMode.values()[uiState])
            // The player layout is restored only when the ViewModel still holds play info;
            // otherwise the restored mode stays set and the layout remains at popup_start.
            if (playerViewModel.playInfoLive.value != null) {
                when (homeViewModel.getState()) {
                    DisplayMode.Portrait -> {
                        restorePlayerToMax(0)
                    }
                    DisplayMode.Minibar -> {
                        binding.videoView.setNotShowUi(true)
                        moveToSmallWindow(true, 0)
                    }
                    else -> {
                    }
                }
            }
        }
        // Places the dot a quarter of the screen width in from the right, minus 15 dp; on a 1080
        // px wide screen that is 270 px minus the pixel value of 15 dp.
        binding.tvDot.layoutParams.apply {
            (this as? ViewGroup.MarginLayoutParams)?.apply {
                // 进行微调，能够更合理一些
                rightMargin = getScreenWidth() / 4 - dpToPx(15)
            }
        }
        homeViewModel.pageIndex.observe(this, MainObserver(this, 0))
        require(minState != Lifecycle.State.INITIALIZED && minState != Lifecycle.State.DESTROYED) {
            "minState must be between INITIALIZED and DESTROYED"
        }
        lifecycleScope.launch {
            // Collects cast device state only while the activity is at least STARTED; collection
            // stops below that and restarts when it is STARTED again.
            repeatOnLifecycle(minState) {
                upnpViewModel.deviceState.collect { state ->
                    binding.upnpVideoView.onUpnpStateChanged(state)
                }
            }
        }
        // Restarts the feedback upload with the default description when the shared flag shows one
        // in progress.
        if (FeedbackViewModel.uploading) {
            feedbackViewModel.submitFeedback(FeedbackViewModel.defaultDesc, "").observe(this, MainObserver(this, 1))
        }
        // Intent actions run only on a fresh creation, so recreating the activity does not
        // navigate a second time.
        if (savedInstanceState == null) {
            handleIntentAction(intent)
        }
        onBackPressedDispatcher?.addCallback(backPressedCallback)
    }

    /**
     * Waits for RESUMED, then selects the page from "extra_page" (0 if absent) and navigates that
     * page's NavController to "action_id" with "extra_bundle" as arguments. An action id of 0 or a
     * null intent does nothing.
     */
    private fun handleIntentAction(launchIntent: Intent?) {
        lifecycleScope.launchWhenResumed {
            val target = launchIntent ?: return@launchWhenResumed
            val actionId = target.getIntExtra("action_id", 0)
            if (actionId == 0) return@launchWhenResumed
            val page = target.getIntExtra("extra_page", 0)
            binding.mainPager.setCurrentItem(page, false)
            (supportFragmentManager.findPageFragment(page) as? HomeHolderPage)?.navController
                ?.navigate(actionId, target.getBundleExtra("extra_bundle"))
        }
    }

    /**
     * Collapses the player, switches to the third tab and opens either the general download list
     * or, when the recorder has episodes for the code, the series download screen. If the page
     * fragment does not exist yet, the call is posted again on the main handler with retry + 1;
     * retries stop once retry reaches 3, so there are at most four attempts.
     */
    fun navigateToDownload(code: String, retry: Int) {
        dismissPlayerIfNeeded()
        binding.mainPager.setCurrentItem(2, false)
        val recordPager =
            supportFragmentManager.findPageFragment(2) as? HomeHolderPage
        if (recordPager != null) {
            Log.i(simpleClassName, "successful to redirect to navigate to download, retry：$retry.")
            if (SeriesRecorder.instance.getEpisodesBySeriesId(code).isEmpty()) {
                recordPager.navController.navigate(ActionOnlyNavDirections(R.id.action_global_download))
            } else {
                recordPager.navController.navigate(
                    ActionGlobalEpDownloadDirections(code)
                )
            }
        } else {
            Log.w(simpleClassName, "Failed to redirect to navigate to download, retry：$retry.")
            if (retry < 3) {
                mainHandler.post {
                    navigateToDownload(code, retry + 1)
                }
            }
        }
    }

    /**
     * Opens the given destination inside the currently selected tab, after shrinking a full-size
     * player.
     */
    fun navigateFromHome(destinationId: Int) {
        dismissPlayerIfNeeded()
        val position = binding.mainPager.currentItem
        val recordPager =
            supportFragmentManager.findPageFragment(position) as? HomeHolderPage
        recordPager?.navController?.navigate(
            ActionGlobalUserDirectionsCopy(destinationId)
        )
    }

    /**
     * 判断是否需要关闭播放器
     * @return 如果有需要关闭播放器，那么就关闭播放器。否则返回false。
     */
    fun dismissPlayerIfNeeded(): Boolean {
        // Acts only in Portrait mode: the controls are hidden at once and the 300 ms shrink to min
        // is posted to the layout's queue. Returning true lets the back callback treat the press
        // as handled.
        when (homeViewModel.getState()) {
            DisplayMode.Portrait -> {
                binding.videoView.setNotShowUi(true)
                binding.rootMotionLayout.post {
                    moveToSmallWindow(true, 300)
                }
                return true
            }
            else -> {
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("ShareHelper", "share activity result : $requestCode, $data")
        // Only results for ShareHelper's request code are handled. The returned data names the app
        // the user picked; if that is another package, the URI grant flags are removed before the
        // intent is launched and the share is reported as done.
        if (ShareHelper.requestCode == requestCode) {
            if (data != null) {
                try {
                    val target = data.component
                    val component = target?.flattenToShortString()
                    if (component != null && target.packageName != packageName) {
                        data.removeFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
                        )
                        ShareHelper.shareCallback(true, component)
                        startActivity(data)
                        return
                    }
                } catch (e: Throwable) {
                    Log.e("ShareHelper", "doSocialShare failed: $e")
                }
            }
            // Reached when there is no data, when the chosen component is missing or belongs to
            // this app, or when launching throws; each of these reports a failed share.
            ShareHelper.shareCallback(false, null)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rotation is passed to the player only while it is full size and playing; in other modes
        // the player keeps its layout.
        if (homeViewModel.getState() == DisplayMode.Portrait && playerLogicView.isPlayerPlaying()) {
            playerLogicView.binding.videoView.onConfigurationChanged(
                this, newConfig, playerLogicView.orientationUtils, true, true
            )
        }
    }

    /**
     * 分享当前剧集
     */
    fun shareSeries(withMaterial: Boolean) {
        // Returns without sharing when series info, its share text or its share URL is missing or
        // empty.
        val liveData = playerViewModel.seriesInfoLive.value?.takeIf {
            !it.shareTxt.isNullOrEmpty() && !it.shareUrl.isNullOrEmpty()
        } ?: return
        val shareTxt = liveData.shareTxt!!
        // Both branches add the user's trackId as srcTrackId (empty when there is no user) and
        // differ only in utm_source, which records whether the share came from the material entry
        // or the detail screen.
        val shareUrl = if (withMaterial) {
            val url = Uri.parse(liveData.shareUrl!!).buildUpon()
            val shareId = SessionManager.getUserInfo()?.trackId.orEmpty()
            url.appendQueryParameter("srcTrackId", shareId)
            url.appendQueryParameter("utm_source", "android_video_must").build()
        } else {
            val url = Uri.parse(liveData.shareUrl!!).buildUpon()
            val shareId = SessionManager.getUserInfo()?.trackId.orEmpty()
            url.appendQueryParameter("srcTrackId", shareId)
            url.appendQueryParameter("utm_source", "android_detail_share").build()
        }
        // The share result is handled only once the activity is resumed again, since the share
        // sheet usually leaves it paused.
        ShareHelper.share(this, text = "$shareTxt \n $shareUrl", requestCode = 1000) { shared, _ ->
            lifecycleScope.launchWhenResumed {
                ShareResultCoroutine(shared, this@MainActivity)
            }
        }
        // Logged as soon as the share sheet is requested, whatever the result.
        StatisticsManager.logEvent("click_detail_share", null)
    }

    fun stopPlayback() {
        // Play/pause is toggled only when the cast view model reports false for canResume(false).
        if (!upnpViewModel.canResume(false)) {
            playerLogicView.togglePlayPause()
        }
    }

    fun FragmentManager.findPageFragment(position: Int): Fragment? {
        // FragmentStateAdapter tags each fragment "f" followed by its item id; the ids are not
        // overridden here, so the id is the position. The result is null until the fragment
        // exists.
        return findFragmentByTag("f$position")
    }

    override fun onRelease() {
        playerLogicView.onRelease()
    }

    override fun onPrepared() {
        playerLogicView.onPrepared()
    }

    override fun onCompletion() {
        playerLogicView.onCompletion()
    }

    override fun showUpnpPanel() {
        playerLogicView.showUpnpPanel()
    }

    override fun onVideoResume() {
        // Playback starts only when the player state is waiting for a resume.
        if (playerLogicView.playerState.waitingForResume) {
            playerLogicView.currentPlayer.startAfterPrepared()
        }
    }

    override fun onVideoPause() {
        playerLogicView.onVideoPause()
    }

    override fun onReset() {
        playerLogicView.onReset()
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.apply {
            // Read back in onCreate as an ordinal of DisplayMode.
            putInt("ui_play_state", homeViewModel.getState().ordinal)
        }
    }

    override fun onStop() {
        super.onStop()
        // Dismisses an open login sheet so it is not left attached to a stopped activity; the
        // reference is cleared in onDestroy.
        loginDialog?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(playerLogicView)
        loginDialog = null
        // Removes the listener and callback added in onCreate, which both point back at this
        // activity.
        binding.rootMotionLayout.removeTransitionListener(transitionListener)
        binding.mainPager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val position = intent?.getIntExtra("tab", 0) ?: 0
        // A missing "tab" extra selects the first tab, animated, before any intent action switches
        // to its own page.
        binding.mainPager.setCurrentItem(position)
        handleIntentAction(intent)
    }

    class PagerAdapter(activity: MainActivity) :
        FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
        /**
         * All three tabs use the same nav_pages graph and differ only in their start destination;
         * a menu id not in this mapping throws.
         */
        override fun createFragment(position: Int): Fragment {
            return when (navMenuIds[position]) {
                R.id.nav_menu_home -> HomeHolderPage.newInstance(R.navigation.nav_pages, R.id.nav_home)
                R.id.nav_menu_video -> HomeHolderPage.newInstance(R.navigation.nav_pages, R.id.video_filter)
                R.id.nav_menu_profile -> HomeHolderPage.newInstance(R.navigation.nav_pages, R.id.userProfile)

                else -> {
                    throw IllegalArgumentException("wrong position.")
                }
            }
        }

        override fun getItemCount() = navMenuIds.size
    }

    companion object {
        /**
         * The array order sets the pager positions and the tag suffixes, so reordering it changes
         * which tab each index opens.
         */
        val navMenuIds = intArrayOf(
            R.id.nav_menu_home,
            R.id.nav_menu_video,
            R.id.nav_menu_profile

        )

        /**
         * Builds a tap target that opens the series download screen with the series id under
         * "seriesIdCode". Request code 0 with FLAG_UPDATE_CURRENT means every intent built here
         * matches the same PendingIntent, so the latest call's extras replace earlier ones.
         */
        fun downloadPendingIntent(context: Context, seriesId: String): PendingIntent {
            val bundle = bundleOf("seriesIdCode" to seriesId)
            val intent = Intent()
            intent.setClass(context.applicationContext, MainActivity::class.java)
            intent.putExtra("extra_bundle", bundle)
            intent.putExtra("action_id", R.id.action_global_epDownload)
            intent.putExtra("extra_page", 1)
            // The mutable flag is added only on R and above.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            return PendingIntent.getActivity(context, 0, intent, flags)
        }

        /**
         * CLEAR_TOP removes activities above an existing MainActivity in the task; `tab` must be a
         * pager position from 0 to 2.
         */
        fun start(context: Context, @IntRange(from = 0L, to = 2L) tab: Int) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("tab", tab)
            context.startActivity(intent)
        }
    }
}
