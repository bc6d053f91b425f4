/*
 * Drives the video player embedded in MainActivity as a lifecycle observer. In onCreate it
 * subscribes to PlayerViewModel LiveData, so each new play info picks a player manager, builds the
 * play URL, restores the saved position and then starts, asks about mobile data or waits for a
 * cast resume. Series, episode and login updates refresh the titles, favorite star, forced-share
 * gate and thumbnail. Pause and destroy save the position, close dialogs and detach the cast
 * observers that resume attaches. Every player call goes through currentPlayer, so it reaches the
 * fullscreen copy while one exists.
 */
package com.selrevik.video.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.core.view.isGone
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.selrevik.video.activity.detail.UpnpPanelDialog
import com.selrevik.video.activity.detail.UpnpSearchDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ActivityMainBinding
import com.selrevik.video.ui.FrescoView
import com.selrevik.video.util.video.Exo2PlayerManager
import com.selrevik.video.util.video.ExoCacheManager
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.viewmodel.CommentViewModel
import com.selrevik.video.viewmodel.PlayerViewModel
import com.selrevik.video.viewmodel.UpnpViewModel
import com.selrevik.video.viewmodel.home.DisplayMode
import com.selrevik.video.viewmodel.home.HomeViewModel
import com.selrevik.video.wigets.gsyvideo.LandLayoutVideo
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.tencent.mars.xlog.Log
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import app.common.showFailureToastRes
import app.common.showToast
import app.common.AppConfig
import panel.PlaybackCallback
import app.framework.Framework
import dialogs.LoadingDialog
import app.download.SeriesDownloader
import feedback.performFeedback
import app.fresco.loadImage
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.lambda.EnableUpnpAction
import app.ui.lambda.EpisodeChooseListener
import app.ui.lambda.MainReturnClickListener
import app.ui.lambda.PlayerClickListener
import app.ui.lambda.PlayerDismissTask
import app.ui.lambda.PlayerEventHandler
import app.ui.lambda.PlayerLifecycleCollector
import app.ui.lambda.UpnpStateObserver
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import player.UpnpPlayerManager
import resource.Success
import app.calendar2.TaggedClickListener
import app.storage.SessionManager
import app.storage.SettingsStore
import app.storage.VideoRecord
import storage.VideoRecordStore
import app.toast.CollectionUtils
import app.toast.NetworkUtils
import com.shuyu.gsyvideoplayer.player.PlayerFactory

class PlayerLogicView(val binding: ActivityMainBinding) : DefaultLifecycleObserver,
    PlaybackCallback, LandLayoutVideo.SpeedChangedListener {
    /**
     * When true, stop and onPause skip saveRecord, so the stored position is left as it was.
     */
    var keepRecord = false
    /**
     * Holds the decor view's systemUiVisibility from before setImmersiveMode changed it; only set
     * below Android R.
     */
    var savedUiVisibility: Int? = null
    /**
     * Recreated in each onCreate after the previous helper's listener is released; it starts
     * disabled.
     */
    var orientationUtils: OrientationUtils? = null
    var searchDialog: UpnpSearchDialog? = null
    var panelDialog: UpnpPanelDialog? = null
    var confirmDialog: ConfirmDialog? = null

    /**
     * 1 means the current series is a favorite and any other value means it is not.
     * InitButtonsObserver renders it on the star button, and the favorite observers set it to 1 or
     * 0.
     */
    var favoriteState = MutableLiveData(0)

    /**
     * Resolved on each access, so while fullscreen every call goes to the full-window copy instead
     * of the inline view.
     */
    val currentPlayer: GSYVideoPlayer
        get() = binding.videoView.fullWindowPlayer ?: binding.videoView

    /**
     * Reads the record stored under playIdKey, the same key saveRecord writes, and falls back to 0
     * so playback starts from the beginning when no record exists.
     */
    val savedPosition: Long
        get() {
            val record = VideoRecordStore.getRecord(playerViewModel.playIdKey())
            return record?.position ?: 0L
        }

    /**
     * Created on first use and shared with the favorite observers, which dismiss it when a result
     * arrives.
     */
    val loadingDialog by lazy {
        LoadingDialog(binding.root.context)
    }

    private val playerViewModelLazy = lazyViewModel<PlayerViewModel>()
    val playerViewModel: PlayerViewModel by playerViewModelLazy
    val playerVm get() = playerViewModel
    private val upnpViewModelLazy = lazyViewModel<UpnpViewModel>()
    val upnpViewModel by upnpViewModelLazy
    val upnpVm get() = upnpViewModel

    val homeViewModelLazy = lazyViewModel<HomeViewModel>()
    val commentViewModelLazy = lazyViewModel<CommentViewModel>()

    private val thumbViewLazy = lazy {
        FrescoView(mainActivity)
    }

    val castStateObserver = UpnpStateObserver(this, 0)
    val castDeviceObserver = UpnpStateObserver(this, 1)

    // View models are scoped to the activity hosting the binding
    private inline fun <reified VM : ViewModel> lazyViewModel(): Lazy<VM> = lazy {
        // Throws IllegalArgumentException on first access if the binding's context is not a
        // ComponentActivity; because the value is lazy, nothing is checked until a view model is
        // read.
        val activity = binding.root.context as? ComponentActivity
            ?: throw IllegalArgumentException("view context is invalid.")
        ViewModelLazy(
            VM::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        ).value
    }

    /**
     * Pauses local playback, then replaces any open search dialog with a new one, so searchDialog
     * always refers to the dialog on screen.
     */
    override fun onPrepared() {
        searchDialog?.dismiss()

        currentPlayer.onVideoPause()

        val dialog = UpnpSearchDialog(binding.root.context, upnpViewModel)
        dialog.ownerActivity = mainActivity
        dialog.show()
        searchDialog = dialog
    }

    override fun onCompletion() {
        // Restarts only while the activity is at least RESUMED, so a completion arriving in the
        // background does not begin playback.
        if (mainActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            currentPlayer.startAfterPrepared()
        }
    }

    /** The cast button with a remembered device, and the cast overlay's control: the cast panel. */
    override fun onRelease() = showUpnpPanel()

    override fun onVideoResume() {
        currentPlayer.onVideoResume()
    }

    override fun onVideoPause() {
        currentPlayer.onVideoPause()
    }

    /**
     * Uses the same dismiss-then-replace order as onPrepared, which keeps panelDialog pointing at
     * the panel that is shown.
     */
    override fun showUpnpPanel() {
        panelDialog?.dismiss()

        val dialog = UpnpPanelDialog(mainActivity, upnpViewModel)
        dialog.ownerActivity = mainActivity
        dialog.show()
        panelDialog = dialog
    }

    /**
     * Casts the context, so any host other than MainActivity makes each access throw
     * ClassCastException.
     */
    val mainActivity: MainActivity
        get() = binding.root.context as MainActivity

    fun requireActivity() = mainActivity

    fun getCurPlay() = currentPlayer

    /**
     * True only when the player reports a playing state and its currentState is not 5.
     */
    fun isPlayerPlaying(): Boolean = currentPlayer.isInPlayingState && currentPlayer.currentState != 5

    /** Read by the activity when casting hands playback back. */
    class PlayerState(private val logic: PlayerLogicView) {
        // Set up without automatic start (as while casting), so a resume has to start it
        val waitingForResume: Boolean get() = !logic.currentPlayer.isStartAfterPrepared
    }

    val playerState = PlayerState(this)

    /** Stops local playback before another show plays or the player closes; keeps the position. */
    fun stop() {
        if (!keepRecord) {
            saveRecord()
        }
        currentPlayer.onVideoPause()
    }

    // Playback is blocked while sharing is forced and the show has not been shared yet
    fun isPlayAllowed(): Boolean {
        // Example: shareForcedLive at 1 with a showIdCodeLive value that is not in sharedShowIds
        // gives false. A null or any other value gives true without checking the shared set.
        val value = playerViewModel.shareForcedLive.value
        return value == null || value != 1 ||
                playerViewModel.sharedShowIds.contains(playerViewModel.showIdCodeLive.value)
    }

    fun togglePlayPause() {
        // While cast can resume, the toggle drives the remote device and returns early. The inline
        // player is then never toggled, even for ordinals other than the two handled.
        if (upnpViewModel.canResume(false)) {
            // matched by the ordinal of the cast playback state
            when (upnpViewModel.stateLiveData.value?.ordinal) {
                // Ordinal 4 pauses the remote and passes state 2, which updatePlayIcon maps to the
                // pause drawable. Ordinal 5 resumes and passes 5, which maps to the play drawable.
                4 -> {
                    AppConfig.getContext().performFeedback()
                    upnpViewModel.pause()
                    updatePlayIcon(2)
                }

                5 -> {
                    AppConfig.getContext().performFeedback()
                    upnpViewModel.resume()
                    updatePlayIcon(5)
                }

                else -> {}
            }
            return
        }

        // Outside cast mode, the inline view pauses or resumes itself.
        binding.videoView.pauseOrResume()
    }

    fun updateTitleAndEpisode(title: String, needEpisodId: Boolean) {
        // Cast mode takes the episode from upnpViewModel, and needEpisodId set to false blanks the
        // episode line. Local mode reads the view models and leaves a field unchanged when its
        // value is null.
        if (upnpViewModel.canResume(false)) {
            binding.seriesName.text = title
            binding.episodeName.text = if (needEpisodId) "集数：${upnpViewModel.episode?.displayName?.trim()}" else ""
        } else {
            playerViewModel.seriesLive.value?.let {
                binding.seriesName.text = it.showTitle
            }
            playerViewModel.playEpisodeLive.value?.let {
                binding.episodeName.text = "集数：${it.displayName?.trim()}"
            }
        }
    }

    override fun onReset() {
        currentPlayer.onVideoPause()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each non-null play info reconfigures the player and may start it; a null value is
        // ignored.
        playerViewModel.playInfoLive.observe(owner) { playInfo ->
            playInfo?.let {
                // Shares the info with the cast view model, clears the shown progress, and shows
                // the cast video view only while cast can resume.
                upnpViewModel.playInfo = it

                playerViewModel.updateVideoProgress(0, 0)

                binding.upnpVideoView.isGone = !upnpViewModel.canResume(false)

                // With no current episode the whole setup is skipped and handled becomes false,
                // which is logged below.
                val handled = playerViewModel.playEpisodeLive.value?.let { episode ->
                    if (episode.external == 1) {
                        // The manager and cache are chosen through static factory calls before
                        // setUp below. External episodes use the UPnP manager, and all others use
                        // the Exo manager with its cache manager.
                        PlayerFactory.setPlayManager(UpnpPlayerManager::class.java)
                    } else {
                        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                        CacheFactory.setCacheManager(ExoCacheManager::class.java)
                    }

                    updateTitleText()
                    updateNextButtonVisibility()

                    // The UPnP manager receives the URL unchanged. Otherwise query parameters are
                    // appended in this order: offline=1 for a completed download or
                    // update_media_manifest=1 otherwise, then m3u8_type=1 when playType is 1, then
                    // ep_info with the episode's playIdCode. Example: a streamed episode with
                    // playType 1 ends in
                    // ?update_media_manifest=1&m3u8_type=1&ep_info=<playIdCode>.
                    val playUrl =
                        if (PlayerFactory.getPlayManager() is UpnpPlayerManager) {
                            playInfo.playUrl
                        } else {
                            val playUrl1 = playInfo.playUrl
                            if (SeriesDownloader.instance.getEpisodeState(episode).isCompleted) {
                                Uri.parse(playUrl1).buildUpon()
                                    .appendQueryParameter("offline", "1").build()
                                    .toString().also {
                                        // The offline toast appears only when the source is not
                                        // already an offline one.
                                        if (!playerViewModel.isOfflineSource()) {
                                            showToast("正在播放离线视频", R.drawable.toast_succeed_bg, false)
                                        }
                                    }
                            } else {
                                Uri.parse(playUrl1).buildUpon().appendQueryParameter(
                                    "update_media_manifest", "1"
                                ).build().toString()
                            }.let {
                                if (playInfo.playType == 1) {
                                    Uri.parse(it).buildUpon()
                                        .appendQueryParameter("m3u8_type", "1").build().toString()
                                } else it
                            }.let { Uri.parse(it) }.buildUpon()
                                .appendQueryParameter("ep_info", episode.playIdCode).build()
                                .toString()
                        }

                    // A true value turns off the mobile-data prompt and lets playback start
                    // without Wi-Fi.
                    val noWifiConfirm = SettingsStore.prefs.getBoolean("video_wifi_confirm", false)

                    currentPlayer.setNeedShowWifiTip(
                        !playerViewModel.isOfflineSource() && !noWifiConfirm
                    )

                    // Seek position, speed, the URL and auto-start are all set before any start
                    // below. Auto-start is off while cast can resume, which
                    // PlayerState.waitingForResume reports.
                    currentPlayer.setSeekOnStart(savedPosition)
                    currentPlayer.setReleaseWhenLossAudio(false)
                    currentPlayer.setSpeed(playerViewModel.playbackSpeed, false)
                    // The second argument is true only for non-external episodes.
                    currentPlayer.setUp(playUrl, episode.external == 0, null, null)
                    currentPlayer.setStartAfterPrepared(!upnpViewModel.canResume(false))

                    Log.d("PlayerLogicView", "begin to play : $playInfo, ${currentPlayer.seekOnStart}")

                    // There are three outcomes. On a mobile connection, with the preference off
                    // and an online source, the Wi-Fi dialog is shown and nothing starts.
                    // Otherwise playback starts only if isPlayAllowed holds and the connection is
                    // Wi-Fi, the preference is on or the source is offline. With no network, the
                    // preference off and an online source, nothing starts.
                    if (NetworkUtils.isNetworkAvailable(AppConfig.getContext(), false) &&
                        !NetworkUtils.isWifiAvailable(AppConfig.getContext()) && !noWifiConfirm &&
                        !playerViewModel.isOfflineSource()
                    ) {
                        binding.videoView.showWifiDialog()
                    } else if (isPlayAllowed() && (NetworkUtils.isWifiAvailable(AppConfig.getContext()) ||
                                noWifiConfirm || playerViewModel.isOfflineSource())
                    ) {
                        currentPlayer.startPlayLogic()
                    }
                    true
                } ?: false

                if (!handled) {
                    Log.e("PlayerLogicView", "May had closed player before info received")
                }
            }
        }
        // For each non-null series, hides the shadow overlay and hands the series to the cast view
        // model before any check.
        playerViewModel.seriesLive.observe(owner) { series ->
            series?.let {
                val shadowView = currentPlayer.findViewById<View>(R.id.view_shadow)
                shadowView.isGone = true

                upnpViewModel.series = it

                binding.seriesName.text = series.showTitle

                // Offline sources skip the favorite reset, the empty check, the thumbnail, forced
                // sharing and play recording.
                if (!playerViewModel.isOfflineSource()) {
                    // Reset to not favorite until the request from updateFavorite answers, so the
                    // previous series' star does not linger.
                    favoriteState.value = 0

                    // A series with no plays drops its saved record, reports the empty source,
                    // dismisses an added confirm dialog and closes the player.
                    if (CollectionUtils.isEmpty(series.plays)) {
                        VideoRecordStore.removeRecord(playerViewModel.playIdKey())
                        showFailureToastRes(R.string.play_source_empty)
                        if (confirmDialog?.isAdded == true) {
                            confirmDialog?.dismiss()
                        }
                        mainActivity.closePlayer()
                    } else {
                        // Loads a blurred 960x540 image into the same FrescoView that the option
                        // builder below installs as the thumbnail.
                        series.showImg?.let { imageUrl ->
                            thumbViewLazy.value.loadImage(
                                Uri.parse(imageUrl),
                                960, 540, 960f,
                                blurIterations = 3, blurRadius = 5
                            )
                        }

                        // When sharing is forced and the show is not yet in sharedShowIds,
                        // playback is paused and a confirm dialog is shown that cannot be
                        // cancelled by back or outside taps.
                        if (series.shareForced == 1) {
                            if (series.showIdCode !in playerViewModel.sharedShowIds) {
                                val message = mainActivity.getString(R.string.share_force_tip)
                                val okTxt = mainActivity.getString(R.string.goto_share)
                                val cancel = Framework.contextGetter().getString(R.string.cancel)
                                val dialog = ConfirmDialog(
                                    message, okTxt, cancel, EnableUpnpAction(this),
                                    PlayerDismissTask(this)
                                ).apply {
                                    autoDismiss = false
                                    setCancelable(false)
                                }
                                confirmDialog = dialog
                                currentPlayer.onVideoPause()
                                dialog.show(mainActivity.supportFragmentManager, null)
                            }
                        }
                    }

                    // The star state loads only for logged-in users; the check and play-record
                    // requests are sent either way.
                    updateFavorite(series, owner)
                    playerViewModel.requestSeriesFavoriteCheckUpdate(series.showIdCode)
                    playerViewModel.recordPlay(series.showIdCode)
                }
            }
        }
        // Keeps the cast view model's episode and the episode label in step with the chosen
        // episode.
        playerViewModel.playEpisodeLive.observe(owner) {
            it?.let {
                upnpViewModel.episode = it
                binding.episodeName.text = "集数：${it.displayName?.trim()}"
            }
        }
        // Logging out clears the star, and logging in reloads it for the current series.
        // collectLatest cancels handling of an older value when a newer one arrives.
        owner.lifecycleScope.launchWhenCreated {
            SessionManager.userInfoFlow.collectLatest { userInfo ->
                if (userInfo == null) {
                    favoriteState.value = 0
                } else {
                    playerViewModel.seriesLive.value?.let {
                        updateFavorite(it, owner)
                    }
                }
            }
        }

        // Releases the previous helper's listener, so a repeated onCreate does not leave two
        // orientation listeners running.
        orientationUtils?.releaseListener()
        // 外部辅助的旋转，帮助全屏
        orientationUtils = OrientationUtils(binding.root.context as Activity, binding.videoView)
            .also { it.setEnable(false) }

        orientationUtils?.setOnlyRotateLand(false)
        orientationUtils?.setRotateWithSystem(true)

        val activity = mainActivity
        // Collection is launched in the activity's scope with STARTED as its minimum state, and
        // the require rejects the two states that cannot serve as a minimum.
        val state = Lifecycle.State.STARTED
        require(state != Lifecycle.State.INITIALIZED && state != Lifecycle.State.DESTROYED) {
            "minState must be between INITIALIZED and DESTROYED"
        }
        activity.lifecycleScope.launch {
            PlayerLifecycleCollector(activity, state, this@PlayerLogicView).collect()
        }

        // Passed unchanged to the builder as header data for the player's requests.
        val headers = hashMapOf(
            "ee" to "33",
            "allowCrossProtocolRedirects" to "true",
            "User-Agent" to "GSY",
        )
        // Applies these options to the inline view. The lock, progress and state-UI listeners are
        // three EpisodeChooseListener instances built with 0, 1 and 2.
        GSYVideoOptionBuilder()
            .setIsTouchWiget(true)
            .setRotateViewAuto(false)
            .setRotateWithSystem(true)
            .setLockLand(true)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setFullHideActionBar(true)
            .setFullHideStatusBar(true)
            .setMapHeadData(headers)
            .setHideKey(true)
            .setShowPauseCover(false)
            .setShowDragProgressTextOnSeekBar(true)
            .setSeekRatio(1.5f)
            .setVideoAllCallBack(PlayerEventHandler(this))
            .setLockClickListener(EpisodeChooseListener(this, 0))
            .setGSYVideoProgressListener(EpisodeChooseListener(this, 1))
            .setGSYStateUiListener(EpisodeChooseListener(this, 2))
            .setThumbImageView(thumbViewLazy.value)
            .setThumbPlay(true)
            .build(binding.videoView)

        // Buttons share PlayerClickListener, built with a number per control: 5 for fullscreen, 0
        // for back, 1 for cast, 2 for the player view, 3 for the play-pause icon and 4 for close.
        binding.videoView.fullscreenButton
            .setOnClickListener(PlayerClickListener(this, 5))
        binding.videoView.setSpeedChangedListener(this)
        binding.videoView.backButton
            .setOnClickListener(PlayerClickListener(this, 0))
        binding.videoView.shareButton
            .setOnClickListener(MainReturnClickListener)
        binding.videoView.starButton
            .setOnClickListener(TaggedClickListener(this, owner))
        // Bound to owner, so the star icon follows favoriteState only while owner is active.
        favoriteState.observe(owner, InitButtonsObserver(this))
        binding.videoView.tvCast
            .setOnClickListener(PlayerClickListener(this, 1))

        binding.videoView.setClickListener(PlayerClickListener(this, 2))
        binding.ivControlVideo.setOnClickListener(PlayerClickListener(this, 3))
        binding.ivCloseVideo.setOnClickListener(PlayerClickListener(this, 4))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // dismissAllowingStateLoss is used because by destroy the activity state may already be
        // saved, and a plain dismiss would then throw.
        confirmDialog?.dismissAllowingStateLoss()
        confirmDialog = null

        // Returns to portrait and detaches the orientation listener before the player is released.
        orientationUtils?.backToProtVideo()
        orientationUtils?.releaseListener()

        // These counters live in the activity-scoped view model, so they are cleared explicitly
        // here.
        playerViewModel.apply {
            cntSortByHot = 0
            unusedCount = 0
        }

        // Releases the current player, which is the full-window copy while fullscreen.
        currentPlayer.release()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // Closes the search, panel and loading dialogs but leaves confirmDialog, then saves the
        // position and pauses playback.
        searchDialog?.dismiss()
        panelDialog?.dismiss()
        loadingDialog.dismiss()
        if (!keepRecord) {
            saveRecord()
        }
        currentPlayer.onVideoPause()
        orientationUtils?.setIsPause(true)
        binding.upnpVideoView.onPause()
        // Both observers were attached with observeForever in onResume and have no lifecycle of
        // their own. They must be removed here to stop cast updates while paused, and so that
        // resume can attach them again.
        upnpViewModel.stateLiveData.removeObserver(castStateObserver)
        upnpViewModel.counterLiveData.removeObserver(castDeviceObserver)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // A show still locked by forced sharing stays paused on resume.
        if (isPlayAllowed()) {
            currentPlayer.onVideoResume()
        }
        // Rotation listening stays paused unless isAutoRotateAllowed holds.
        orientationUtils?.setIsPause(!isAutoRotateAllowed())
        // Fullscreen reapplies the immersive setting on each resume.
        if (currentPlayer.isIfCurrentIsFullscreen) {
            setImmersiveMode()
        }
        binding.upnpVideoView.onResume()
        upnpViewModel.stateLiveData.observeForever(castStateObserver)
        upnpViewModel.counterLiveData.observeForever(castDeviceObserver)
    }

    override fun onSpeed(speed: Float, mute: Boolean) {
        // Only unmuted changes are stored, and playbackSpeed is what the next play info passes to
        // setSpeed.
        if (!mute) {
            playerViewModel.playbackSpeed = speed
        }
    }

    /**
     * Each call observes a new LiveData from loadFavoriteState, bound to owner. Only Success
     * results update the star; a null favorite sets null, which InitButtonsObserver shows as
     * unstarred. Logged-out users keep the current value.
     */
    fun updateFavorite(series: Series, owner: LifecycleOwner) {
        if (SessionManager.isLoggedIn()) {
            playerViewModel.loadFavoriteState(series.showIdCode).observe(owner) {
                if (it is Success) {
                    favoriteState.value = it.value?.favorite
                }
            }
        }
    }

    /**
     * Stores VideoRecord(playIdCode, position) as JSON under playIdKey, the key savedPosition
     * reads. An explicit recordPosition takes precedence over the player's position, and nothing
     * is written without a current episode.
     */
    fun saveRecord(recordPosition: Int? = null) {
        playerViewModel.playEpisodeLive.value?.let { episode ->
            val key = playerViewModel.playIdKey()
            val id = episode.playIdCode
            val position = (recordPosition?.toLong() ?: currentPlayer.currentPositionWhenPlaying.toLong())
            Log.i("VideoRecordPref", "save record : $key , $id, $position")
            val record = VideoRecord(id, position)
            val recordJson = Gson().toJson(record)
            VideoRecordStore.store.putString(key, recordJson)
        }
    }

    /**
     * Needs both a series and an episode. Example: showTitle A and displayName 3 give A-3 when
     * isEpisodes is 1; otherwise the text is the show title alone, or empty when that is null.
     */
    fun updateTitleText() {
        playerViewModel.seriesLive.value?.let { series ->
            playerViewModel.playEpisodeLive.value?.let { episode ->
                currentPlayer.titleTextView.text = if (series.isEpisodes == 1) {
                    "${series.showTitle}-${episode.displayName}"
                } else {
                    series.showTitle ?: ""
                }
            }
        }
    }

    /**
     * True only in portrait display mode with detail sheet state 5 and sort index 0.
     */
    fun isAutoRotateAllowed(): Boolean {
        return homeViewModelLazy.value.getState() == DisplayMode.Portrait
                && commentViewModelLazy.value.detailSheetState.value == 5
                && playerViewModel.sortIndexLive.value == 0
    }

    fun updatePlayIcon(state: Int) {
        // States 0, 5, 6 and 7 show the play drawable, and every other state shows pause.
        when (state) {
            0, 5, 6, 7 -> {
                binding.ivControlVideo.setImageResource(R.drawable.ic_play_video_gray)
            }
            else -> {
                binding.ivControlVideo.setImageResource(R.drawable.ic_pause_video_gray)
            }
        }
    }

    fun updateNextButtonVisibility() {
        // Acts only on the full-window player. Example: with 3 plays and the last one playing,
        // next is hidden and choose-episode is shown; with 1 play, both are hidden.
        binding.videoView.fullWindowPlayer?.let {
            playerViewModel.seriesLive.value?.let { series ->
                playerViewModel.playEpisodeLive.value?.let { episode ->
                    it.findViewById<View>(R.id.next)?.isGone = !((series.plays?.size ?: 0) > 1 &&
                            series.plays!!.last() != playerViewModel.playEpisodeLive.value)
                }
                it.findViewById<View>(R.id.tv_choose_ep)?.isGone = (series.plays?.size ?: 0) <= 1
            }
        }
    }

    fun updateShadowVisibility() {
        playerViewModel.seriesLive.value?.let { series ->
            val shadowView = currentPlayer.findViewById<View>(R.id.view_shadow)
            // Hidden when postYear reaches the threshold in the code, or once playback passes
            // 30000 ms and more than 30000 ms of elapsedRealtime have passed since a positive
            // viewSeriesStartTime. Example: an older show at 45000 ms that started 40 s ago is
            // hidden.
            shadowView.isGone = series.postYear >= 2021 ||
                    (currentPlayer.currentPositionWhenPlaying > 30000 &&
                    (playerViewModel.viewSeriesStartTime.value!! > 0 &&
                            SystemClock.elapsedRealtime() - playerViewModel.viewSeriesStartTime.value!! > 30000))
        }
    }

    @SuppressLint("WrongConstant")
    fun setImmersiveMode() {
        val activity = binding.root.context as Activity
        // From Android R, the insets controller hides the keyboard and system bars, which reappear
        // briefly on swipe. Older versions keep the previous flags in savedUiVisibility and then
        // set the immersive sticky flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(activity.window, false)
            binding.root.windowInsetsController?.let {
                it.hide(WindowInsets.Type.ime())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                it.hide(WindowInsets.Type.systemBars())
            }
        } else {
            savedUiVisibility = activity.window.decorView.systemUiVisibility
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                    View.SYSTEM_UI_FLAG_FULLSCREEN or      // hide status bar
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }
}
