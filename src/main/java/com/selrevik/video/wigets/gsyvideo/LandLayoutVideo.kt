/*
 * Extends the GSY standard player with a landscape fullscreen layout, a center play button, and a
 * mode that hides the control overlay while still managing the thumbnail. Touch input runs through
 * a custom GestureDetector that is installed after init. Quick taps on the same side add up to
 * 10-second seeks, which settle 250 ms after the last tap. A long press plays at 3x until release,
 * and drags seek along an eased curve or change volume or brightness. Brightness work reads and
 * writes settings on VideoViewUtil.sSettingIO, posts view updates back with View.post, and keeps
 * its originals in companion fields for restoreBrightness. In fullscreen, an episode chooser
 * groups episodes into expandable sections of SELECT_PAGE_SIZE and a speed panel highlights the
 * current speed.
 */
package com.selrevik.video.wigets.gsyvideo

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.database.ContentObserver
import android.graphics.drawable.AnimationDrawable
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Interpolator
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.Easing
import app.animation.EasingInterpolator
import app.flexible.ExpandableItem
import app.storage.SettingsStore
import app.toast.DisplayHelper
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.util.video.VideoViewUtil
import com.selrevik.video.view.FSTopBar
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.wigets.RippleView
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import com.tencent.mars.xlog.Log
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager
import moe.codeest.enviews.ENDownloadView
import moe.codeest.enviews.ENPlayView
import kotlin.math.abs

/**
 * Implements FlexibleAdapter.OnItemClickListener so the episode chooser's adapter reports clicks
 * back to onItemClick.
 */
open class LandLayoutVideo : StandardGSYVideoPlayer, FlexibleAdapter.OnItemClickListener {
    /**
     * 全屏时倍速、选集、下一集按钮的点击监听
     */
    private var mClickListener: View.OnClickListener? = null

    /**
     * When true and the player is inline, onInterceptTouchEvent asks the parent not to intercept,
     * so a scrolling parent does not take the player's drags.
     */
    private var isLinkScroll = false
    /**
     * Looked up by id center_start in init. It mirrors mStartButton in the state callbacks below
     * and toggles playback through onClick.
     */
    private var mCenterStartButton: View? = null
    /**
     * Set by showChooseEpisodes from the fullscreen player and null until then. setCurrent checks
     * for null, but the span lookup and onItemClick dereference it directly.
     */
    private var mChooseRecyclerView: RecyclerView? = null
    /**
     * Receives the picked episode from onItemClick. It must be set by showChooseEpisodes before
     * any item click, because it is used with !!.
     */
    private var mEpisodeListener: OnChooseEpisodeListener? = null
    /**
     * Copy of the list given to showChooseEpisodes. Section headers slice it into pages of
     * SELECT_PAGE_SIZE.
     */
    private val mEpisodes: MutableList<Episode> = ArrayList()
    /**
     * Grid span count. initializeRecyclerView computes it and clamps it to 1..4, and header rows
     * span all of it.
     */
    private var mColumnCount = 0
    private var mMeasureText: TextPaint? = null
    private var mCurrent: Episode? = null
    /**
     * Ease-in curve for drag seeking. It is picked on the first position drag from that moment's
     * duration and then reused for the rest of this instance's life.
     */
    private var mInterpolator: Interpolator? = null

    /**
     * Set by a long press while playing. The next ACTION_UP uses it to restore
     * mSpeedBeforePressed.
     */
    var isLongPressed: Boolean = false
    /**
     * True once a second same-side tap lands within 250 ms. Only then does the delayed resetTap
     * perform a seek.
     */
    var isMultipleTap: Boolean = false
    /**
     * Side of the first tap in a sequence. True means the right half of the view, which seeks
     * forward.
     */
    var isForwardTap: Boolean = false
    /**
     * elapsedRealtime of the latest counted tap. 0 means no tap sequence is open.
     */
    var mLastDown: Long = 0
    /**
     * Number of taps after the first in the current sequence. Each one adds 10 seconds to the
     * seek.
     */
    var mDownCount: Int = 0

    /**
     * When true, the state callbacks below skip the control overlay, but thumbnail visibility is
     * still updated.
     */
    private var notShowUi = false

    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)

    constructor(context: Context?, set: AttributeSet?) : super(context, set)

    constructor(context: Context?) : super(context)

    /**
     * Fullscreen copies inflate the landscape layout. That layout holds the speed, episode and
     * next views wired by startWindowFullscreen and used by the panels.
     */
    override fun getLayoutId(): Int {
        return when {
            mIfCurrentIsFullscreen -> R.layout.view_video_land
            else -> R.layout.view_video_normal
        }
    }

    override fun getEnlargeImageRes(): Int {
        return R.drawable.ic_video_fullscreen
    }

    override fun getShrinkImageRes(): Int {
        return R.drawable.ic_video_quit_fullscreen
    }

    interface OnChooseEpisodeListener {
        fun onChoose(episode: Episode)
    }

    /**
     * 展开尚未展开的分组
     */
    private fun expandInitialSections(adapter: FlexibleAdapter<*>) {
        // The scan covers items up to the scrollable footers. With no scrollable headers it starts
        // at 0.
        var i = (adapter.scrollableHeaders.size - 1).coerceAtLeast(0)
        while (i < adapter.itemCount - adapter.scrollableFooters.size) {
            val item = adapter.getItem(i)
            if (item is ExpandableItem<*, *>) {
                // Only collapsed sections are expanded. After a successful expand, the index jumps
                // past the new children so they are not scanned as sections. Example: a section at
                // 0 with 20 children expands, i becomes 20 and then 21, the next header.
                if (item.expansionLevel <= 0 && adapter.expand(i) > 0) {
                    i += item.subItems.size
                }
            }
            i++
        }
    }

    private fun createExpandableSectionsDatabase(): List<EpHeaderItem> {
        // Ceiling division: 120 episodes give 2 full pages plus a remainder, so 3 sections. An
        // empty list gives 0 sections and an empty adapter.
        val sections = if (mEpisodes.size % SELECT_PAGE_SIZE == 0) mEpisodes.size / SELECT_PAGE_SIZE else mEpisodes.size / SELECT_PAGE_SIZE + 1
        val sectionList: MutableList<EpHeaderItem> = ArrayList()
        for (section in 0 until sections) {
            sectionList.add(newExpandableSectionItem(section))
        }
        return sectionList
    }

    fun setLinkScroll(linkScroll: Boolean) {
        isLinkScroll = linkScroll
    }

    fun newExpandableSectionItem(section: Int): EpHeaderItem {
        // Fills the section with up to SELECT_PAGE_SIZE episodes starting at section *
        // SELECT_PAGE_SIZE. Each child gets isCurrentEpisode as its predicate, so highlighting
        // follows mCurrent when it binds.
        val item = EpHeaderItem(section)
        val index = section * SELECT_PAGE_SIZE
        var i = 0
        var ind = index
        while (ind < mEpisodes.size && i < SELECT_PAGE_SIZE) {
            item.addSubItem(EpSubItem(mEpisodes[ind]) { episode -> isCurrentEpisode(episode) })
            ++i
            ++ind
        }
        // The title uses 1-based numbers and the real child count. Section 2 of 120 episodes reads
        // "101  -  120".
        item.title = "${index + 1}  -  ${index + i}"
        return item
    }

    fun isCurrentEpisode(episode: Episode): Boolean {
        // Compares with Episode's equals. mCurrent must be non-null here, and showChooseEpisodes
        // and onItemClick set it.
        return mCurrent!! == episode
    }

    fun setCurrent(current: Episode?) {
        mCurrent = current
        // Refreshes so each EpSubItem re-evaluates isCurrentEpisode. It is skipped before the
        // chooser has been opened.
        val recyclerView = mChooseRecyclerView
        if (recyclerView != null && recyclerView.adapter != null) {
            recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 切换UI，隐藏不用显示的部分
     */
    public override fun resolveUIState(state: Int) {
        super.resolveUIState(state)
    }

    public override fun changeTextureViewShowType() {
        super.changeTextureViewShowType()
    }

    private var neverRemind = false

    public override fun showWifiDialog() {
        val message = context.getString(R.string.tips_not_wifi)
        val confirmText = context.getString(R.string.tips_not_wifi_confirm)
        val cancelText = context.getString(R.string.tips_not_wifi_cancel)
        // Confirm saves the checkbox state under "video_wifi_confirm" and then starts playback.
        // Cancel writes false under the same key and starts nothing.
        val confirmCallback: () -> Unit = {
            SettingsStore.prefs.putBoolean("video_wifi_confirm", neverRemind)
            startPlayLogic()
        }
        val cancelCallback: () -> Unit = {
            SettingsStore.prefs.putBoolean("video_wifi_confirm", false)
        }
        val checkBoxTips = context.getString(R.string.never_remind)
        // Keeps neverRemind in step with the dialog's checkbox. The value is only persisted when
        // the user confirms.
        val checkedListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
            neverRemind = isChecked
        }
        val confirmDialog = ConfirmDialog()
        confirmDialog.message = message
        confirmDialog.confirmText = confirmText
        confirmDialog.cancelText = cancelText
        confirmDialog.onConfirm = confirmCallback
        confirmDialog.onCancel = cancelCallback
        confirmDialog.checkBoxTips = checkBoxTips
        confirmDialog.checkedChangeListener = checkedListener
        // The cast requires the player's activity context to be a FragmentActivity. The dialog is
        // shown through its fragment manager with the tag "wifi_confirm".
        confirmDialog.show((activityContext as FragmentActivity).supportFragmentManager, "wifi_confirm")
    }

    public override fun showProgressDialog(deltaX: Float, seekTime: String?, seekTimePosition: Int, totalTime: String?, totalTimeDuration: Int) {
        // The dialog and its child views are built once and reused for every later drag event.
        // Only the text, progress and icon change per call.
        if (mProgressDialog == null) {
            val localView = LayoutInflater.from(activityContext).inflate(progressDialogLayoutId, null)
            // Each child is bound only if the layout holds a view of the expected type under that
            // id. The fields may therefore stay null, so they are checked before each use.
            if (localView.findViewById<View>(progressDialogProgressId) is ProgressBar) {
                mDialogProgressBar = localView.findViewById(progressDialogProgressId)
                if (mDialogProgressBarDrawable != null) {
                    mDialogProgressBar!!.progressDrawable = mDialogProgressBarDrawable
                }
            }
            if (localView.findViewById<View>(progressDialogCurrentDurationTextId) is TextView) {
                mDialogSeekTime = localView.findViewById(progressDialogCurrentDurationTextId)
            }
            if (localView.findViewById<View>(progressDialogAllDurationTextId) is TextView) {
                mDialogTotalTime = localView.findViewById(progressDialogAllDurationTextId)
            }
            if (localView.findViewById<View>(progressDialogImageId) is ImageView) {
                mDialogIcon = localView.findViewById(progressDialogImageId)
            }
            mProgressDialog = Dialog(activityContext, R.style.video_style_dialog_progress)
            mProgressDialog!!.setContentView(localView)
            // These three window flags keep the dialog from taking focus or touches, so the
            // ongoing drag keeps reaching the player underneath.
            mProgressDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            mProgressDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            mProgressDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            mProgressDialog!!.window!!.setLayout(width, height)
            if (mDialogProgressNormalColor != -11 && mDialogTotalTime != null) {
                mDialogTotalTime!!.setTextColor(mDialogProgressNormalColor)
            }
            if (mDialogProgressHighLightColor != -11 && mDialogSeekTime != null) {
                mDialogSeekTime!!.setTextColor(mDialogProgressHighLightColor)
            }
            // The window gets the player's width and height and sits at the top, at the player's
            // horizontal screen offset, so it covers the player rather than the whole screen.
            val localLayoutParams = mProgressDialog!!.window!!.attributes
            localLayoutParams.gravity = Gravity.TOP
            localLayoutParams.width = width
            localLayoutParams.height = height
            val location = IntArray(2)
            getLocationOnScreen(location)
            localLayoutParams.x = location[0]
            localLayoutParams.y = 0
            mProgressDialog!!.window!!.attributes = localLayoutParams
        }
        if (!mProgressDialog!!.isShowing) {
            mProgressDialog!!.show()
        }
        if (mDialogSeekTime != null) {
            mDialogSeekTime!!.text = seekTime
        }
        if (mDialogTotalTime != null) {
            mDialogTotalTime!!.text = " / $totalTime"
        }
        // Guarded against zero duration. Example: 30,000 ms of 120,000 ms gives progress 25.
        if (totalTimeDuration > 0) if (mDialogProgressBar != null) {
            mDialogProgressBar!!.progress = seekTimePosition * 100 / totalTimeDuration
        }
        // A deltaX of exactly 0 takes the backward icon.
        if (deltaX > 0) {
            if (mDialogIcon != null) {
                mDialogIcon!!.setBackgroundResource(R.drawable.video_forward_icon)
            }
        } else {
            if (mDialogIcon != null) {
                mDialogIcon!!.setBackgroundResource(R.drawable.video_backward_icon)
            }
        }
    }

    public override fun showBrightnessDialog(percent: Float) {
        // Built once like the progress dialog. Its decor view additionally requests a hidden
        // navigation bar.
        if (mBrightnessDialog == null) {
            val localView = LayoutInflater.from(activityContext).inflate(brightnessLayoutId, null)
            if (localView.findViewById<View>(brightnessTextId) is TextView) {
                mBrightnessDialogTv = localView.findViewById(brightnessTextId)
            }
            mBrightnessDialog = Dialog(activityContext, R.style.video_style_dialog_progress)
            mBrightnessDialog!!.setContentView(localView)
            mBrightnessDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            mBrightnessDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            mBrightnessDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            mBrightnessDialog!!.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            mBrightnessDialog!!.window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val localLayoutParams = mBrightnessDialog!!.window!!.attributes
            // Uses top-end gravity, while the volume dialog uses top-start. Both take the player's
            // size and x offset.
            localLayoutParams.gravity = Gravity.TOP or Gravity.END
            localLayoutParams.width = width
            localLayoutParams.height = height
            val location = IntArray(2)
            getLocationOnScreen(location)
            localLayoutParams.x = location[0]
            localLayoutParams.y = 0
            mBrightnessDialog!!.window!!.attributes = localLayoutParams
        }
        if (!mBrightnessDialog!!.isShowing) {
            mBrightnessDialog!!.show()
        }
        if (mBrightnessDialogTv != null) {
            // percent is a 0..1 fraction in the callers shown here, so 0.47 reads "47%".
            mBrightnessDialogTv!!.text = "${(percent * 100).toInt()}%"
        }
    }

    public override fun showVolumeDialog(deltaY: Float, volumePercent: Int) {
        // Built once. The bar is bound only if the layout has a ProgressBar under
        // volumeProgressId.
        if (mVolumeDialog == null) {
            val localView = LayoutInflater.from(activityContext).inflate(volumeLayoutId, null)
            if (localView.findViewById<View>(volumeProgressId) is ProgressBar) {
                val bar = localView.findViewById<ProgressBar>(volumeProgressId)
                mDialogVolumeProgressBar = bar
                if (mVolumeProgressDrawable != null && bar != null) {
                    bar.progressDrawable = mVolumeProgressDrawable
                }
            }
            mVolumeDialog = Dialog(activityContext, R.style.video_style_dialog_progress)
            mVolumeDialog!!.setContentView(localView)
            mVolumeDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            mVolumeDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            mVolumeDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            mVolumeDialog!!.window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val localLayoutParams = mVolumeDialog!!.window!!.attributes
            localLayoutParams.gravity = Gravity.TOP or Gravity.START
            localLayoutParams.width = width
            localLayoutParams.height = height
            val location = IntArray(2)
            getLocationOnScreen(location)
            localLayoutParams.x = location[0]
            localLayoutParams.y = 0
            mVolumeDialog!!.window!!.attributes = localLayoutParams
        }
        if (!mVolumeDialog!!.isShowing) {
            mVolumeDialog!!.show()
        }
        if (mDialogVolumeProgressBar != null) {
            // volumePercent arrives from touchSurfaceMove without clamping and is passed to the
            // bar as it is.
            mDialogVolumeProgressBar!!.progress = volumePercent
        }
    }

    /**
     * Enabling clears the preparing UI at once and shows the thumbnail if not playing. Disabling
     * changes nothing until the next state callback.
     */
    fun setNotShowUi(notShowUi: Boolean) {
        this.notShowUi = notShowUi
        if (notShowUi) {
            changeUiToPrepareingClear()
            if (!isInPlayingState) {
                setViewShowState(mThumbImageViewLayout, VISIBLE)
            }
        }
    }

    /**
     * 准备中
     */
    public override fun changeUiToPreparingShow() {
        // With the overlay suppressed, nothing here runs, including the thumbnail and loading
        // indicator.
        if (notShowUi) {
            return
        }
        Debuger.printfLog("changeUiToPreparingShow")
        setViewShowState(mTopContainer, VISIBLE)
        setViewShowState(mBottomContainer, VISIBLE)
        setViewShowState(mStartButton, INVISIBLE)
        setViewShowState(mCenterStartButton, INVISIBLE)
        setViewShowState(mLoadingProgressBar, VISIBLE)
        setViewShowState(mThumbImageViewLayout, VISIBLE)
        setViewShowState(mBottomProgressBar, INVISIBLE)
        setViewShowState(mLockScreen, GONE)
        // The ENDownloadView animation is started only while its currentState is 0, so repeated
        // preparing calls do not restart it.
        if (mLoadingProgressBar is ENDownloadView && (mLoadingProgressBar as ENDownloadView).currentState == 0) {
            (mLoadingProgressBar as ENDownloadView).start()
        }
    }

    /**
     * 准备中（清屏）
     */
    public override fun changeUiToPrepareingClear() {
        super.changeUiToPrepareingClear()
        setViewShowState(mCenterStartButton, INVISIBLE)
    }

    /**
     * 播放中
     */
    public override fun changeUiToPlayingShow() {
        // The thumbnail is hidden once playing, even in notShowUi mode.
        if (!notShowUi) {
            super.changeUiToPlayingShow()
            setViewShowState(mCenterStartButton, VISIBLE)
        }
        setViewShowState(mThumbImageViewLayout, INVISIBLE)
    }

    /**
     * 暂停
     */
    public override fun changeUiToPauseShow() {
        if (!notShowUi) {
            super.changeUiToPauseShow()
            setViewShowState(mCenterStartButton, VISIBLE)
        }
    }

    /**
     * 缓冲
     */
    public override fun changeUiToPlayingBufferingShow() {
        if (!notShowUi) {
            super.changeUiToPlayingBufferingShow()
            setViewShowState(mCenterStartButton, INVISIBLE)
        }
        setViewShowState(mThumbImageViewLayout, INVISIBLE)
    }

    public override fun changeUiToPlayingBufferingClear() {
        super.changeUiToPlayingBufferingClear()
        setViewShowState(mCenterStartButton, INVISIBLE)
    }

    /**
     * 播放完毕
     */
    public override fun changeUiToCompleteShow() {
        if (!notShowUi) {
            super.changeUiToCompleteShow()
            setViewShowState(mCenterStartButton, VISIBLE)
        }
        // Progress and time text reset to zero and the thumbnail returns, whether or not the
        // overlay is suppressed.
        setTextAndProgress(0, true)
        setViewShowState(mThumbImageViewLayout, VISIBLE)
    }

    public override fun changeUiToCompleteClear() {
        super.changeUiToCompleteClear()
        // Unlike the other clear variants here, completion leaves the center button visible.
        setViewShowState(mCenterStartButton, VISIBLE)
        setTextAndProgress(0, true)
    }

    /**
     * 显示错误状态UI
     */
    public override fun changeUiToError() {
        super.changeUiToError()
        setViewShowState(mCenterStartButton, VISIBLE)
    }

    /**
     * 普通状态
     */
    public override fun changeUiToNormal() {
        if (!notShowUi) {
            super.changeUiToNormal()
            setViewShowState(mCenterStartButton, VISIBLE)
        } else setViewShowState(mThumbImageViewLayout, VISIBLE)
    }

    public override fun changeUiToClear() {
        super.changeUiToClear()
        setViewShowState(mCenterStartButton, INVISIBLE)
    }

    public override fun hideAllWidget() {
        super.hideAllWidget()
        setViewShowState(mCenterStartButton, INVISIBLE)
    }

    public override fun updateStartImage() {
        // Fullscreen uses its own selector drawables and animates the center ENPlayView over 500
        // ms. Error and every other non-playing state show the play icon.
        if (mIfCurrentIsFullscreen) {
            val startButton = mStartButton
            if (startButton is ImageView) {
                when (mCurrentState) {
                    CURRENT_STATE_PLAYING -> startButton.setImageResource(R.drawable.video_click_pause_selector_2)
                    CURRENT_STATE_ERROR -> startButton.setImageResource(R.drawable.video_click_play_selector_2)
                    else -> startButton.setImageResource(R.drawable.video_click_play_selector_2)
                }
            }
            val centerStartButton = mCenterStartButton
            if (centerStartButton is ENPlayView) {
                centerStartButton.setDuration(500)
                when (mCurrentState) {
                    CURRENT_STATE_PLAYING -> centerStartButton.play()
                    CURRENT_STATE_ERROR -> centerStartButton.pause()
                    else -> centerStartButton.pause()
                }
            }
        } else {
            super.updateStartImage()
        }
    }

    public override fun init(context: Context) {
        super.init(context)
        mCenterStartButton = findViewById(R.id.center_start)
        mCenterStartButton?.setOnClickListener(this)
        // Main-looper handler shared with TapGestureListener for its 250 ms settle timers.
        val handler = Handler(Looper.getMainLooper())
        // Posted, so the assignment runs after construction finishes and replaces any detector
        // already held in gestureDetector.
        post(object : Runnable {
            override fun run() {
                gestureDetector = PlayerGestureDetector(getContext().applicationContext, TapGestureListener(handler))
            }
        })
    }

    override fun onClick(v: View) {
        // The center button toggles playback like the regular start icon, and the base handler
        // still receives the click afterwards.
        if (v.id == R.id.center_start) {
            clickStartIcon()
        }
        super.onClick(v)
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the window from following system brightness changes once this view leaves its
        // window.
        disableAdjustBySystem()
    }

    override fun onError(what: Int, extra: Int) {
        // This one error code restarts playback through startPlayLogic instead of reaching the
        // base error handling.
        if (what == Int.MIN_VALUE + 100) {
            startPlayLogic()
            return
        }
        super.onError(what, extra)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Link scrolling applies only inline. In fullscreen the parent keeps its normal
        // interception.
        if (isLinkScroll && !isIfCurrentIsFullscreen) {
            parent.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun pauseOrResume() {
        clickStartIcon()
    }

    public override fun resolveNormalVideoShow(oldF: View?, vp: ViewGroup?, gsyVideoPlayer: GSYVideoPlayer?) {
        // The player must be a LandLayoutVideo, and a null player ends here without calling the
        // base method. Otherwise the old player's three gesture dialogs are dismissed before
        // switching back.
        val mOld = gsyVideoPlayer as LandLayoutVideo?
                ?: return
        mOld.dismissProgressDialog()
        mOld.dismissVolumeDialog()
        mOld.dismissBrightnessDialog()
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer)
    }

    /**
     * Notified of every speed change this class makes: long-press start and release, and picks in
     * the speed panel.
     */
    var mSpeedChangedListener: SpeedChangedListener? = null

    /**
     * Saved when a long press raises the speed, and restored on the following ACTION_UP.
     */
    private var mSpeedBeforePressed = 0f //长按前速度

    interface SpeedChangedListener {
        fun onSpeed(speed: Float, calculate: Boolean)
    }

    fun setSpeedChangedListener(speedChangedListener: SpeedChangedListener?) {
        mSpeedChangedListener = speedChangedListener
    }

    override fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): GSYBaseVideoPlayer? {
        // Wires the fullscreen copy's speed, episode and next views to mClickListener, so
        // setClickListener must be called before this. The three ids must exist in the landscape
        // layout, because the lookups are used without null checks.
        val player = super.startWindowFullscreen(context, actionBar, statusBar)
        player?.let {
            it.findViewById<View>(R.id.tv_speed).setOnClickListener(mClickListener)
            it.findViewById<View>(R.id.tv_choose_ep).setOnClickListener(mClickListener)
            it.findViewById<View>(R.id.next).setOnClickListener(mClickListener)
        }
        return player
    }

    /**
     * Each getter looks the view up again on every access. The non-null types rely on the current
     * layout containing these ids.
     */
    val shareButton: ImageView
        get() = findViewById(R.id.iv_share)
    val tvCast: ImageView
        get() = findViewById(R.id.iv_tv_cast)
    val starButton: ImageView
        get() = findViewById(R.id.iv_star)
    val topBar: FSTopBar?
        get() = findViewById(R.id.layout_top)

    /**
     * GestureDetector has no callback for the release that ends a long press, so this subclass
     * watches ACTION_UP itself.
     */
    private inner class PlayerGestureDetector(context: Context, listener: GestureDetector.OnGestureListener) : GestureDetector(context, listener) {
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // These views come from getCurrentPlayer(). The !! below requires them in its layout
            // whenever a long press was active.
            val speedView = getCurrentPlayer().findViewById<View?>(R.id.ll_fast_forward)
            val img_speed_icon = getCurrentPlayer().findViewById<ImageView?>(R.id.img_video_forward)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> {
                    if (isLongPressed) {
                        //转换正常速度
                        mSpeedChangedListener?.onSpeed(mSpeedBeforePressed, false)
                        getCurrentPlayer().setSpeedPlaying(mSpeedBeforePressed, false)
                        speedView!!.visibility = GONE
                        (img_speed_icon!!.drawable as AnimationDrawable).stop()
                    }
                    // Cleared on every release.
                    isLongPressed = false
                }
            }

            // The base detector still receives every event, including the release handled above.
            return super.onTouchEvent(event)
        }
    }

    /**
     * Replaces the base drag handling. Per move, one mode applies, checked in the order seek,
     * volume, brightness.
     */
    public override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {
        var curWidthDiff = 0
        var curHeightDiff = 0
        if (activityContext != null) {
            // In landscape the stored screen width and height swap roles, so horizontal travel is
            // measured against mScreenHeight. Both extents stay 0 without an activity context.
            curWidthDiff = if (CommonUtil.getCurrentScreenLand(activityContext as Activity?)) mScreenHeight else mScreenWidth
            curHeightDiff = if (CommonUtil.getCurrentScreenLand(activityContext as Activity?)) mScreenWidth else mScreenHeight
        }
        if (mChangePosition) {
            val totalTimeDuration = duration
            // Travel past the threshold as a fraction of the screen width, divided by mSeekRatio.
            // Example: |deltaX| 580, threshold 80, width 2000 and ratio 1 give 0.25.
            val ratio = (abs(deltaX) - mThreshold) / curWidthDiff / mSeekRatio
            if (mInterpolator == null) {
                mInterpolator = EasingInterpolator(
                    when {
                        // Over an hour picks QUART_IN, over 30 minutes CUBIC_IN, otherwise
                        // QUAD_IN. The choice is made only while mInterpolator is still null.
                        totalTimeDuration > 3600 * 1000 -> Easing.QUART_IN
                        totalTimeDuration > 30 * 60 * 1000 -> Easing.CUBIC_IN
                        else -> Easing.QUAD_IN
                    }
                )
            }
            // The eased fraction scales the full duration, and the sign of deltaX sets the
            // direction away from mDownPosition.
            var curTiem = mInterpolator!!.getInterpolation(ratio) * totalTimeDuration
            if (deltaX < 0) curTiem = -curTiem
            //调整滑动实时进度
            mSeekTimePosition = (mDownPosition + curTiem).toInt()
            // Clamped to [0, duration] before the dialog shows it.
            if (mSeekTimePosition > totalTimeDuration) mSeekTimePosition = totalTimeDuration
            if (mSeekTimePosition < 0) mSeekTimePosition = 0
            val seekTime = CommonUtil.stringForTime(mSeekTimePosition)
            val totalTime = CommonUtil.stringForTime(totalTimeDuration)
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration)
        } else if (mChangeVolume) {
            val upDelta = -deltaY
            val max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // A drag of a third of the screen height spans the full volume range. Example: max 15
            // and 200 px up on a 1000 px height give 15*200*3/1000 = 9 steps above the starting
            // volume.
            val deltaV = (max * upDelta * 3 / curHeightDiff).toInt()
            try {
                // If the volume cannot be set, the error is logged and no dialog is shown for this
                // move.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + deltaV, 0)
            } catch (e: Exception) {
                Log.printErrStackTrace(TAG, e, "can not change volume.")
                return
            }
            // Adds the drag share to the starting volume, with the second term in integer math. In
            // the example above, starting at 5 gives 60 + 500/15 = 60 + 33 = 93. The result is not
            // clamped here.
            val volumePercent = (3 * upDelta * 100 / curHeightDiff + mGestureDownVolume * 100 / max).toInt()
            // -upDelta is the original deltaY.
            showVolumeDialog(-upDelta, volumePercent)
        } else if (mBrightness) {
            // Only moves past the threshold change brightness. Moving mDownY to the current y
            // makes later deltas start from here, so each step applies only new travel.
            if (abs(deltaY) > mThreshold) {
                // Upward drags (negative deltaY) brighten, by a fraction of the screen height.
                onBrightnessSlide(-deltaY / curHeightDiff)
                mDownY = y
            }
        }
    }

    /**
     * ********************* 播放器亮度相关 ********************
     */

    private fun adjustSystemBrightness(context: Context, brightness: Float) {
        // For a non-Activity context the system setting itself is changed, on the IO handler.
        VideoViewUtil.ensureIOHandler()
        VideoViewUtil.sSettingIO.post { applySystemBrightnessStep(context, brightness) }
    }

    private fun applySystemBrightnessStep(context: Context, brightness: Float) {
        // The first slide records the original mode, switches to manual and stores the original
        // value. These flags live in the companion object and are shared by all instances.
        if (!mIsBrightnessInit) {
            mIsBrightnessInit = true
            mOriginBrightnessMode = VideoViewUtil.getSystemBrightnessMode(context)
            // 关闭自动亮度
            mShouldRestoreAutoBrightMode = VideoViewUtil.changeBrightnessModeSync(context, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            mOriginBrightness = VideoViewUtil.getSystemBrightness(context)
        }
        mShouldRestoreBrightnessValue = true
        // Adds the fraction as 0..255 steps to the current system value. Example: 100 +
        // (0.2*255).toInt() = 151, shown as 59%. The sum is not clamped here.
        val newVal = VideoViewUtil.getSystemBrightness(context) + (brightness * 255f).toInt()
        VideoViewUtil.setSystemBrightness(context, newVal)
        post { showBrightnessDialog(newVal * 1f / 255f) }
    }

    /**
     * Pushes system brightness changes into the activity window, reading the setting on the IO
     * handler and applying it on the UI thread. restoreBrightness registers it, and every window
     * slide and detach unregisters it.
     */
    private inner class BrightnessObserver(handler: Handler?) : ContentObserver(handler) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            if (context is Activity) {
                VideoViewUtil.ensureIOHandler()
                VideoViewUtil.sSettingIO.post { updateBrightnessFromSettings() }
            }
        }

        private fun updateBrightnessFromSettings() {
            val systemBrightness = VideoViewUtil.getSystemBrightness(context)
            post {
                VideoViewUtil.setWindowBrightness(context as Activity, systemBrightness * 1f / 255f)
            }
        }
    }

    private fun disableAdjustBySystem() {
        // Runs on every window slide and on detach, so a manual slide stops system changes from
        // overriding the window value.
        context.contentResolver.unregisterContentObserver(brightnessObserver)
    }

    /**
     * Delivers onChange on the main looper, which then hands the settings read to the IO handler.
     */
    private val brightnessObserver: ContentObserver = BrightnessObserver(Handler(Looper.getMainLooper()))

    private fun windowBrightnessAdjustBySystem() {
        // Watches only the SCREEN_BRIGHTNESS URI, without descendants.
        context.contentResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), false, brightnessObserver)
    }

    private fun adjustWindowBrightness(activity: Activity, brightness_data: Float) {
        VideoViewUtil.ensureIOHandler()
        // The window value is read here, on the caller's thread, and handed to the IO step.
        val windowBrightness = VideoViewUtil.getWindowBrightness(activity)
        VideoViewUtil.sSettingIO.post { applyWindowBrightnessStep(windowBrightness, activity, brightness_data) }
    }

    private fun applyWindowBrightnessStep(windowBrightness: Float, activity: Activity, brightness_data: Float) {
        var currentBrightness = windowBrightness
        // On the first slide, the starting point comes from the system value instead of the
        // window. A value of 0 or less gives 0.5; otherwise it is value/255, so 128 gives about
        // 0.50.
        if (!mIsBrightnessInit) {
            mIsBrightnessInit = true
            mOriginBrightnessMode = VideoViewUtil.getSystemBrightnessMode(activity)
            // 关闭自动亮度
            mShouldRestoreAutoBrightMode = VideoViewUtil.changeBrightnessModeSync(activity, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL)
            val physicalBrightness = VideoViewUtil.getSystemBrightness(activity)
            mOriginBrightness = physicalBrightness
            currentBrightness = when {
                physicalBrightness <= 0 -> 0.5f
                physicalBrightness < 0.01f -> 0.01f
                else -> physicalBrightness * 1f / 255
            }
        }
        disableAdjustBySystem()
        mShouldRestoreBrightnessValue = true
        // Clamped to [0.01, 1]. Example: 0.4 + 0.1 gives 0.5, and 0.05 - 0.2 gives 0.01.
        val newVal = 1f.coerceAtMost(0.01f.coerceAtLeast(currentBrightness + brightness_data))
        // The window change and the dialog run back on the UI thread.
        post {
            VideoViewUtil.setWindowBrightness(activity, newVal)
            showBrightnessDialog(newVal)
        }
    }

    /**
     * An Activity changes only its own window brightness; any other context changes the system
     * brightness.
     */
    public override fun onBrightnessSlide(percent: Float) {
        val currentContext = getContext()
        if (currentContext is Activity) {
            adjustWindowBrightness(currentContext, percent)
        } else {
            adjustSystemBrightness(currentContext, percent)
        }
    }

    /**
     * 恢复系统亮度
     */
    fun restoreBrightness() {
        VideoViewUtil.ensureIOHandler()
        // Acts only if a slide happened since the last restore. For an Activity, the window is set
        // to the current system value and then follows system changes. Otherwise the system value
        // goes back to the original captured at the first slide.
        if (mShouldRestoreBrightnessValue) {
            val context = getContext()
            if (context is Activity) {
                VideoViewUtil.sSettingIO.post {
                    val brightness = VideoViewUtil.getSystemBrightness(context) * 1f / 255
                    post { VideoViewUtil.setWindowBrightness(context, brightness) }
                }
                windowBrightnessAdjustBySystem()
            } else {
                VideoViewUtil.setSystemBrightness(getContext(), mOriginBrightness)
            }
        }
        // 恢复亮度模式
        if (mShouldRestoreAutoBrightMode && mOriginBrightnessMode != -1) {
            // The mode is restored only if the switch to manual succeeded and the captured mode
            // differs from -1.
            VideoViewUtil.changeBrightnessMode(getContext(), mOriginBrightnessMode)
        }
        // 恢复标志位
        mShouldRestoreBrightnessValue = false
        // Both flags clear regardless of the branches above. mIsBrightnessInit stays set, so later
        // slides keep the originals captured the first time.
        mShouldRestoreAutoBrightMode = false
    }

    fun rippleAnimate(event: MotionEvent) {
        val rippleView: RippleView
        // The right half ripples the forward view from its right edge centre; the left half
        // ripples the backward view from its left edge centre.
        if (event.x > width / 2) {
            rippleView = getCurrentPlayer().findViewById<RippleView>(R.id.ripple_forward)
            rippleView.startRipple(rippleView.measuredWidth.toFloat(), (rippleView.measuredHeight / 2).toFloat())
        } else {
            rippleView = getCurrentPlayer().findViewById<RippleView>(R.id.ripple_backward)
            rippleView.startRipple(0f, (rippleView.measuredHeight / 2).toFloat())
        }
    }

    inner class TapGestureListener(private val handler: Handler) : GestureDetector.SimpleOnGestureListener() {
        /**
         * Timer path: settles the sequence and seeks if a multi-tap was counted.
         */
        private fun resetTap() {
            resetTap(true)
        }

        override fun onDown(e: MotionEvent): Boolean {
            val thisTap = SystemClock.elapsedRealtime()
            // The side is decided by half of this view's width.
            val rightTap = e.x > width / 2

            // Cancels any pending settle timer, so each counted tap extends the window by another
            // 250 ms.
            handler.removeCallbacksAndMessages(null)

            // Opens a sequence. A lone tap seeks nothing, because isMultipleTap is still false
            // when its timer fires.
            if (mLastDown == 0L) {
                isForwardTap = rightTap
                mLastDown = thisTap
                // 250ms内没有新触发的tap会自动结算
                handler.postDelayed({ resetTap() }, 250)
            } else if (rightTap != isForwardTap) {
                mDownCount = 0
                mLastDown = 0
                resetTap(false)
                // 左右都不触发倍数快进，tap就提前结算
            } else if (thisTap - mLastDown < 250) {
                // Trace: three quick right taps give mDownCount 2, and 250 ms after the third,
                // resetTap seeks forward 20 s.
                mDownCount++
                mLastDown = thisTap
                rippleAnimate(e)
                showSkipForward(isForwardTap, true)
                isMultipleTap = true
                handler.postDelayed({ resetTap() }, 250)
            }

            return super.onDown(e)
        }

        private fun resetTap(execute: Boolean) {
            // Seeks only when the timer fires for a multi-tap sequence. A side change passes false
            // and just clears the state.
            if (execute && isMultipleTap) {
                val curPos = getCurrentPlayer().getCurrentPositionWhenPlaying()

                if (isForwardTap) {
                    // Example: at 60,000 ms with mDownCount 2, forward seeks to 80,000 and
                    // backward to 40,000. No clamping is done here.
                    getCurrentPlayer().seekTo((curPos + mDownCount * 10 * 1000).toLong())
                } else {
                    getCurrentPlayer().seekTo((curPos - mDownCount * 10 * 1000).toLong())
                }
            }

            mDownCount = 0
            mLastDown = 0
            isMultipleTap = false
            // Hides both indicators. With mDownCount already 0, both labels read 0 s.
            showSkipForward(true, false)
            showSkipForward(false, false)
        }

        //长按监听 3倍速快进
        override fun onLongPress(e: MotionEvent) {
            super.onLongPress(e)
            // Only while playing. Otherwise isLongPressed stays false and the release does nothing
            // extra.
            if (getCurrentPlayer().getCurrentState() == CURRENT_STATE_PLAYING) {
                // Set only when the speed is raised, so the release restores a saved speed.
                isLongPressed = true
                val speedView = getCurrentPlayer().findViewById<View?>(R.id.ll_fast_forward)
                val img_speed_icon = getCurrentPlayer().findViewById<ImageView?>(R.id.img_video_forward)
                val fast_forward = getCurrentPlayer().findViewById<TextView?>(R.id.fast_forward)
                // The fast-forward label, container and animated icon must exist in the current
                // player's layout, because they are used with !!.
                fast_forward!!.text = "3倍快进中..."
                val mSpeedTo = 3f
                speedView!!.visibility = VISIBLE
                (img_speed_icon!!.drawable as AnimationDrawable).start()

                //转换3倍快进
                mSpeedBeforePressed = getCurrentPlayer().getSpeed()
                // The listener hears 3x with calculate true, while the release reports the saved
                // speed with false.
                mSpeedChangedListener?.onSpeed(mSpeedTo, true)
                getCurrentPlayer().setSpeedPlaying(mSpeedTo, false)
            }
        }

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Taps made during a seek, volume or brightness gesture do not toggle the controls.
            if (!mChangePosition && !mChangeVolume && !mBrightness) {
                onClickUiToggle(e)
            }
            return super.onSingleTapConfirmed(e)
        }
    }

    /**
     * Shows or hides one side's skip label and animated icon. The label shows 10 s per counted
     * tap, so mDownCount 2 reads "快进 20 s".
     */
    fun showSkipForward(forward: Boolean, show: Boolean) {
        val seconds_button: TextView
        val icon_button: ImageView
        if (forward) {
            seconds_button = getCurrentPlayer().findViewById<TextView>(R.id.fast_forward_second)
            icon_button = getCurrentPlayer().findViewById<ImageView>(R.id.img_skip_forward)
            seconds_button.visibility = if (show) VISIBLE else GONE
            icon_button.visibility = if (show) VISIBLE else GONE
            seconds_button.text = String.format("快进 %d s", 10 * mDownCount)
        } else {
            seconds_button = getCurrentPlayer().findViewById<TextView>(R.id.fast_backward_second)
            icon_button = getCurrentPlayer().findViewById<ImageView>(R.id.img_skip_backward)
            seconds_button.visibility = if (show) VISIBLE else GONE
            icon_button.visibility = if (show) VISIBLE else GONE
            seconds_button.text = String.format("回退 %d s", 10 * mDownCount)
        }
        // The icon's drawable must be an AnimationDrawable. Its animation starts when shown and
        // stops when hidden.
        val anim = icon_button.drawable as AnimationDrawable
        if (show) {
            anim.start()
        } else {
            anim.stop()
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
    }

    private fun initializeRecyclerView() {
        mMeasureText = TextPaint()
        // The column estimate measures the current episode's name at 16 sp, so mCurrent must be
        // set.
        mMeasureText!!.textSize = DisplayHelper.spToPx(context, 16).toFloat()
        val maxW = mMeasureText!!.measureText(mCurrent!!.displayName)
        // Takes 2/5 of the screen height in integer math and divides it by the text width plus 15
        // dp. Example: height 1080 gives 432, and a 100 px name with 45 px padding gives 432/145,
        // so 2 columns. The result is then clamped to 1..4.
        mColumnCount = (DisplayHelper.getScreenHeightWithNavBar(context) * 2 / 5 / (maxW + DisplayHelper.dpToPx(15))).toInt()
        if (mColumnCount < 1) mColumnCount = 1
        if (mColumnCount > 4) mColumnCount = 4
        eu.davidea.flexibleadapter.utils.Log.customTag = "ExpandableSectionAdapter"
        // Passing this as a listener routes item clicks to onItemClick.
        val mAdapter = FlexibleAdapter(createExpandableSectionsDatabase(), this, true)
        mAdapter.addListener(this)
        mAdapter.setAutoCollapseOnExpand(false)
        mAdapter.setAutoScrollOnExpand(true)
        mAdapter.setAnimateToLimit(Int.MAX_VALUE)
        mAdapter.setNotifyMoveOfFilteredItems(true)
        mAdapter.setAnimationOnForwardScrolling(true)
        // A new layout manager on each open, so its span count matches the freshly computed
        // mColumnCount.
        mChooseRecyclerView!!.layoutManager = createNewGridLayoutManager()
        mChooseRecyclerView!!.adapter = mAdapter
        mChooseRecyclerView!!.setHasFixedSize(true) //Size of RV will not change
        mChooseRecyclerView!!.itemAnimator = DefaultItemAnimator()
        // 分组标题不留间距 (-1 dp on each side); 4 dp around the other items
        val decoration = FlexibleItemDecoration(context)
        // 分组标题不留间距
        decoration.addItemViewType(R.layout.recycler_expandable_header_item, -1, -1, -1, -1)
        decoration.withOffset(4)
        // Removes earlier FlexibleItemDecorations, walking backward so removals do not shift
        // unvisited indices. Reopening the chooser therefore does not stack offsets.
        for (d in mChooseRecyclerView!!.itemDecorationCount - 1 downTo 0) {
            if (mChooseRecyclerView!!.getItemDecorationAt(d) is FlexibleItemDecoration) mChooseRecyclerView!!.removeItemDecorationAt(d)
        }
        mChooseRecyclerView!!.addItemDecoration(decoration)
        mAdapter.setLongPressDragEnabled(false)
        mAdapter.setHandleDragEnabled(false)
        mAdapter.setStickyHeaders(true)
        mAdapter.setDisplayHeadersAtStartUp(true)
        // At most one page means a single section. It is expanded after the current setup
        // returns.
        if (mEpisodes.size <= SELECT_PAGE_SIZE) {
            mChooseRecyclerView!!.post(ExpandSectionsRunnable(mAdapter))
        }
    }

    /**
     * Posted only for single-section lists, so the section is expanded once the adapter is
     * attached.
     */
    private inner class ExpandSectionsRunnable(private val mAdapter: FlexibleAdapter<*>) : Runnable {
        override fun run() {
            expandInitialSections(mAdapter)
        }
    }

    /**
     * Creates the current GridLayoutManager based on spanCount.
     *
     * @return the new GridLayoutManager
     */
    fun createNewGridLayoutManager(): GridLayoutManager {
        // The span count is read once here. initializeRecyclerView builds a new manager on each
        // call.
        val mLayoutManager: GridLayoutManager = SmoothScrollGridLayoutManager(activityContext, mColumnCount)
        mLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 分组标题占满一行，其余每项占1列
                val adapter = mChooseRecyclerView!!.adapter
                // A header fills a whole row and every other item takes one column. With 3
                // columns, a section of 50 takes 1 header row plus 17 item rows.
                return if (adapter!!.getItemViewType(position) != R.layout.recycler_expandable_header_item) 1 else mColumnCount
            }
        })
        return mLayoutManager
    }

    override fun onItemClick(view: View?, position: Int): Boolean {
        // Returns false if no adapter is attached yet. mChooseRecyclerView itself must already be
        // set.
        val adapter = mChooseRecyclerView!!.adapter as FlexibleAdapter<*>?
                ?: return false

        val item = adapter.getItem(position)
        if (item is EpSubItem) {
            val episode = item.episode
            mCurrent = episode
            // A full refresh, so both the old and the new current episode rebind their highlight.
            adapter.notifyDataSetChanged()
            mEpisodeListener!!.onChoose(episode)
            // The scroll target is one earlier when headers are sticky, and never below 0.
            val adjust = if (adapter.areHeadersSticky()) 1 else 0
            mChooseRecyclerView!!.smoothScrollToPosition(0.coerceAtLeast(position - adjust))
        }

        // Returns false for both episode items and header items.
        return false
    }

    /**
     * Tags the button with its speed for onSpeedItemClick and attaches a listener only when one is
     * given. The entry equal to the player's speed gets the accent colour at 1.2 scale; a speed
     * outside these six highlights nothing.
     */
    private fun updateSpeedItem(localView: View, id: Int, speed: Float, onClickListener: View.OnClickListener?) {
        val button = localView.findViewById<TextView>(id)
        val curSpeed = getCurrentPlayer().getSpeed()
        button.tag = speed
        onClickListener?.let { button.setOnClickListener(it) }
        if (curSpeed == speed) {
            button.setTextColor(ContextCompat.getColor(
                    button.context, R.color.colorAccent))
            button.scaleX = 1.2f
            button.scaleY = 1.2f
        } else {
            button.setTextColor(ContextCompat.getColor(
                    button.context, R.color.white))
            button.scaleX = 1.0f
            button.scaleY = 1.0f
        }
        // Runs for each of the six buttons and sets the same label each time.
        updateSpeedSelect(localView, curSpeed)
    }

    private fun refreshAllItem(localView: View?, onClickListener: View.OnClickListener?) {
        // localView must be non-null. The six buttons and their speeds are fixed here.
        updateSpeedItem(localView!!, R.id.tv_speed_0_7, 0.7f, onClickListener)
        updateSpeedItem(localView, R.id.tv_speed_1, 1.0f, onClickListener)
        updateSpeedItem(localView, R.id.tv_speed_1_2_5, 1.25f, onClickListener)
        updateSpeedItem(localView, R.id.tv_speed_1_5, 1.5f, onClickListener)
        updateSpeedItem(localView, R.id.tv_speed_2, 2.0f, onClickListener)
        updateSpeedItem(localView, R.id.tv_speed_3, 3.0f, onClickListener)
    }

    private fun updateSpeedSelect(localView: View, speed: Float) {
        val speedTextView = localView.findViewById<TextView>(R.id.tv_speed)
        // 1.0 shows the plain label; any other speed shows its value, such as "1.25 x".
        if (speed == 1.0f) {
            speedTextView.text = "倍速"
        } else {
            speedTextView.text = "$speed x"
        }
    }

    /**
     * 点击倍速选项
     */
    fun onSpeedItemClick(mFull: GSYVideoPlayer, localView: View) {
        // The tag must be a Float set by updateSpeedItem. Values outside the six known speeds fall
        // back to 1.0.
        var speed = localView.tag as Float
        speed = when (speed) {
            0.7f, 1.0f, 1.25f, 1.5f, 2.0f, 3.0f -> speed
            else -> 1.0f
        }
        mSpeedChangedListener?.onSpeed(speed, false)
        getCurrentPlayer().setSpeedPlaying(speed, false)
        // Passing null keeps the listeners attached by showSpeedSelect and only recolours the
        // buttons.
        refreshAllItem(mFull, null)
    }

    /**
     * 显示倍速选择
     */
    fun showSpeedSelect() {
        // Works only while a fullscreen player exists, since the panel lives in its layout.
        val mFull = getFullWindowPlayer()
                ?: return
        val localView = mFull.findViewById<View>(R.id.ll_speed_content)
        localView.visibility = View.VISIBLE
        // Clicking the panel area hides it. Picking a speed leaves the panel open.
        localView.setOnClickListener { localView.visibility = GONE }
        refreshAllItem(mFull, View.OnClickListener { onSpeedItemClick(mFull, it) })
    }

    /**
     * 显示选集列表
     */
    fun showChooseEpisodes(current: Episode?, episodes: List<Episode>, episodeListener: OnChooseEpisodeListener?) {
        // Without a fullscreen player nothing happens; the listener and episodes are not stored
        // either.
        val mFull = fullWindowPlayer
                ?: return
        mEpisodeListener = episodeListener
        val localView = mFull.findViewById<View>(R.id.fl_choose_episode)
        localView.visibility = VISIBLE
        mCurrent = current
        // The list is copied, so later changes to the caller's list are not seen until the next
        // call.
        mEpisodes.clear()
        mEpisodes.addAll(episodes)
        val mPlaceHolderView = mFull.findViewById<View>(R.id.choose_place_holder)
        mChooseRecyclerView = mFull.findViewById(R.id.choose_episode)
        mChooseRecyclerView!!.layoutParams
        // Tapping the placeholder hides the chooser. The adapter is rebuilt on every open.
        mPlaceHolderView.setOnClickListener { localView.visibility = GONE }
        initializeRecyclerView()
    }

    /**
     * 全屏按钮点击
     *
     * @param clickListener
     */
    fun setClickListener(clickListener: View.OnClickListener?) {
        mClickListener = clickListener
    }

    companion object {
        /**
         * Episodes per expandable section in the chooser.
         */
        const val SELECT_PAGE_SIZE = 50

        private const val TAG = "LandLayoutVideo"

        /** The Wi-Fi confirm's "never remind" box. */
        @JvmStatic
        fun handleCheckedChanged(video: LandLayoutVideo, buttonView: CompoundButton, isChecked: Boolean) {
            // Same effect as the checked listener in showWifiDialog. The value is persisted only
            // when the dialog is confirmed.
            video.neverRemind = isChecked
        }

        /**
         * Brightness state lives in the companion object, so every LandLayoutVideo, inline or
         * fullscreen copy, shares it. It is written on the IO handler and read by
         * restoreBrightness.
         */
        private var mIsBrightnessInit: Boolean = false
        /**
         * System brightness captured on the first slide. restoreBrightness writes it back for
         * non-Activity contexts.
         */
        private var mOriginBrightness: Int = 0

        @VideoViewUtil.BrightnessMode
        private var mOriginBrightnessMode: Int = 0
        /**
         * True only when the switch to manual mode reported success, so restoreBrightness changes
         * the mode back.
         */
        private var mShouldRestoreAutoBrightMode: Boolean = false
        /**
         * Set by every slide and cleared by restoreBrightness.
         */
        private var mShouldRestoreBrightnessValue: Boolean = false
    }
}
