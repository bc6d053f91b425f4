/*
 * A frame layout that shows and drives UPnP cast playback: it inflates its control view, wires the
 * button and seek-bar listeners, and maps the remote player's state and position onto text, icons,
 * a percent seek bar and its own visibility. Both view models come from the hosting activity's
 * view model store, so the context must be a ComponentActivity, and some paths also cast it to
 * PlaybackCallback or FragmentActivity. State and position arrive through forever-observers that
 * addObservers attaches and removeObservers detaches, paired with onResume and onPause.
 * startProgressUpdates runs a once-a-second loop that moves the shown position forward between
 * renderer reports. Seek-bar dragging is turned off on every state change and turned back on only
 * while PLAYING.
 */
package com.selrevik.video.activity.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.evlania.candy.upnp.UpnpService.PlayStates.PlayState
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.ViewUpnpVideoControlBinding
import com.selrevik.video.viewmodel.PlayerViewModel
import com.selrevik.video.viewmodel.UpnpViewModel
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.tencent.mars.xlog.Log
import feedback.performFeedback
import app.common.ActivityFactoryLambda
import app.common.ActivityViewModelStoreLambda
import app.common.showFailureToast
import app.detail.ui.ProgressSeekListener
import app.detail.ui.UpnpControlClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import panel.PlaybackCallback
import panel.PlaybackSelection

class UpnpControlLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    // View models are shared with the hosting activity
    internal val upnpVm: UpnpViewModel by (context as? ComponentActivity ?: throw IllegalArgumentException("view context is invalid.")).let { activity ->
        ViewModelLazy(UpnpViewModel::class, ActivityViewModelStoreLambda(activity), ActivityFactoryLambda(activity))
    }
    /**
     * Resolved lazily, but the context cast runs at construction, so any context that is not a
     * ComponentActivity throws IllegalArgumentException right away.
     */
    val playerVm: PlayerViewModel by (context as? ComponentActivity ?: throw IllegalArgumentException("view context is invalid.")).let { activity ->
        ViewModelLazy(PlayerViewModel::class, ActivityViewModelStoreLambda(activity), ActivityFactoryLambda(activity))
    }
    /**
     * Inflates with attachToParent true, so the control views become children of this layout, and
     * the first access in init forces the inflation during construction.
     */
    val binding by lazy {ViewUpnpVideoControlBinding.inflate(LayoutInflater.from(context), this, true)}

    /**
     * Kept as fields so that removeObservers detaches the same instances that observeForever
     * registered.
     */
    private val durationObserver = Observer<Int> { onUpnpProgressChanged(it) }
    private val stateObserver = Observer<PlayState> { onUpnpStateChanged(it) }

    init {
        binding.ivBackward.setOnClickListener { onBackwardClick(it) }
        binding.ivClose.setOnClickListener { onCloseClick(it) }
        binding.ivBack.setOnClickListener(UpnpControlClick(this, 1))
        binding.ivForward.setOnClickListener { onForwardClick(it) }
        binding.ivPauseResume.setOnClickListener { onPlayPauseClick(it) }
        binding.ivControl.setOnClickListener(UpnpControlClick(this, 5))
        // Touches on the seek bar are consumed until a PLAYING state re-enables dragging.
        setSeekTouchEnabled(false)
        binding.progress.setOnSeekBarChangeListener(ProgressSeekListener(this))
    }

    /**
     * The context must implement PlaybackCallback, or the cast throws after the cast session has
     * already been stopped.
     */
    private fun onCloseClick(v: View) {
        upnpVm.stopUpnp()
        (context as PlaybackCallback).onCompletion()
        visibility = View.GONE
    }

    private fun onBackwardClick(v: View) {
        // Volume changes only while the renderer is playing or paused: this lowers it by 15, and
        // onForwardClick raises it by 15.
        if (upnpVm.stateLiveData.value == PlayState.PLAYING || upnpVm.stateLiveData.value == PlayState.PAUSED) {
            context.performFeedback()
            upnpVm.setVolume(-15)
        }
    }

    /**
     * Sets the icon straight away, and the icon shows the action the next tap will take, so a
     * later state callback overwrites it with the same image.
     */
    private fun onPlayPauseClick(v: View) {
        when (val state = upnpVm.stateLiveData.value) {
            PlayState.PLAYING -> {
                context.performFeedback()
                upnpVm.pause()
                binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
            }

            PlayState.PAUSED -> {
                context.performFeedback()
                upnpVm.resume()
                binding.ivPauseResume.setImageResource(R.drawable.ic_pause_video)
            }

            else -> {
                Log.d("UpnpControlLayout", "current state is : $state")
            }
        }

    }

    private fun onForwardClick(v: View) {
        if (upnpVm.stateLiveData.value == PlayState.PLAYING || upnpVm.stateLiveData.value == PlayState.PAUSED) {
            context.performFeedback()
            upnpVm.setVolume(15)
        }
    }

    /**
     * True from finger lift until applySeek runs 300 ms later.
     */
    var seeking = false

    // Applies the seek bar position shortly after the finger is lifted while playing
    private fun onSeekTouchUp(consume: Boolean, v: View, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            if (upnpVm.stateLiveData.value == PlayState.PLAYING) {
                seeking = true
                // The short delay lets the seek bar settle on its final progress before it is
                // read, and a lift while not PLAYING is ignored.
                binding.progress.postDelayed({applySeek()}, 300L)
            }
        }
        // Returning false lets the seek bar take the touch, so consume == true means dragging is
        // enabled and consume == false swallows every touch.
        return !consume
    }

    private fun applySeek() {
        val progress = binding.progress.progress
        val totalDuration = duration
        // The progress is a percent of the duration, so 25 on a 600000 ms duration seeks to
        // 150000.
        val position = totalDuration * progress / 100

        upnpVm.seekTo(position)
        seeking = false
    }

    /**
     * Prefers the view model's seekPosition when positive, falls back to its duration, and yields
     * 0 when neither is known.
     */
    val duration: Int get() = if (upnpVm.seekPosition > 0) upnpVm.seekPosition else if (upnpVm.duration > 0) upnpVm.duration else 0


    /**
     * Forever-observers ignore lifecycle, so each call needs a matching removeObservers, which
     * onPause provides.
     */
    fun addObservers() {
        upnpVm.stateLiveData.observeForever(stateObserver)
        upnpVm.progressLiveData.observeForever(durationObserver)
    }

    // Names the player logic and the activity call
    fun onResume() = addObservers()
    fun onPause() = removeObservers()
    fun playerLogicInit() = startProgressUpdates()

    fun removeObservers() {
        upnpVm.stateLiveData.removeObserver(stateObserver)
        upnpVm.progressLiveData.removeObserver(durationObserver)
    }

    fun setSeekTouchEnabled(enabled: Boolean) {
        binding.progress.setOnTouchListener { v, event -> onSeekTouchUp(enabled, v, event) }
    }

    fun buildTitle(series: Series?, episode: Episode?): String? {
        // With isEpisodes == 1 the title is "showTitle-displayName", otherwise just showTitle, and
        // a null series yields null.
        return if (series?.isEpisodes == 1) "${series.showTitle}-${episode?.displayName}" else series?.showTitle
    }

    fun onUpnpStateChanged(state: PlayState) {
        // When the session cannot resume, the state is ignored, and the layout hides only when no
        // episode is selected.
        if (!upnpVm.canResume(false)) {
            if (PlaybackSelection.currentEpisode == null) {
                visibility = View.GONE
            }
            return
        }

        Log.d("UpnpControlLayout", "video control layout receive state : $state")
        // Each new state first blocks dragging, and only the PLAYING branch turns it back on.
        setSeekTouchEnabled(false)
        when (state) {
            PlayState.NONE,
            PlayState.CONNECTED,
            PlayState.STARTING -> {
                binding.tvState.text = "搜索中..."
            }

            PlayState.PREPARE -> {
                visibility = View.VISIBLE
                (context as PlaybackCallback).onReset()
                binding.tvState.text = "正在连接 : ${buildTitle(PlaybackSelection.currentSeries, PlaybackSelection.currentEpisode)}"
            }

            PlayState.PLAYING -> {
                visibility = View.VISIBLE
                (context as PlaybackCallback).onReset()
                setSeekTouchEnabled(true)
                binding.tvState.text = "正在播放 : ${buildTitle(PlaybackSelection.currentSeries, PlaybackSelection.currentEpisode)}"
                binding.ivPauseResume.setImageResource(R.drawable.ic_pause_video)
            }

            PlayState.PAUSED -> {
                visibility = View.VISIBLE
                (context as PlaybackCallback).onReset()
                binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
            }

            PlayState.STOP -> {
                binding.tvState.text = "播放已停止"
                binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
            }

            PlayState.WRONG_STATE -> {
                binding.tvState.text = "投屏服务状态失效"
                showFailureToast("投屏失败或者意外中断，请重新投屏")
                // Every failure state shows the same toast, hides the layout and leaves the play
                // icon, and the branches differ only in status text.
                visibility = View.GONE
                binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
            }

            PlayState.ERROR -> {
                binding.tvState.text = "投屏服务错误"
                showFailureToast("投屏失败或者意外中断，请重新投屏")
                visibility = View.GONE
                binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
            }

            PlayState.DISCONNECTED -> {
                binding.tvState.text = "投屏断开服务"
                showFailureToast("投屏失败或者意外中断，请重新投屏")
                visibility = View.GONE
                binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
            }

            PlayState.DESTROYED -> {
                binding.tvState.text = "投屏服务中断"
                showFailureToast("投屏失败或者意外中断，请重新投屏")
                visibility = View.GONE
                binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
            }

            else -> {}
        }
    }

    fun toggleLoading(enable: Boolean) {
        // While loading, the upnpCover view replaces the children view, and the two always have
        // opposite visibility.
        binding.children.visibility = if (enable) View.GONE else View.VISIBLE
        binding.upnpCover.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * Despite its name, playType is a position in milliseconds; 30000 against a 120000 duration
     * sets the bar to 25.
     */
    fun onUpnpProgressChanged(playType: Int) {
        binding.current.text = CommonUtil.stringForTime(playType)

        val duration = duration
        // With an unknown duration only the current time is updated, which also keeps the division
        // below from hitting zero.
        if (duration > 0) {
            binding.total.text = CommonUtil.stringForTime(duration)
            binding.progress.progress = playType * 100 / duration
        }
    }

    fun startProgressUpdates() {
        // Shows the last known position at once instead of waiting for the first one-second tick.
        onUpnpProgressChanged(upnpVm.currentPosition)
        val activity = context as FragmentActivity
        val state = Lifecycle.State.STARTED
        if (state == Lifecycle.State.INITIALIZED || state == Lifecycle.State.DESTROYED) {
            throw IllegalArgumentException("minState must be between INITIALIZED and DESTROYED")
        }
        activity.lifecycleScope.launch {
            // updateProgress runs while the activity is at least STARTED, is cancelled below that
            // and restarts on the next start.
            activity.repeatOnLifecycle(state) {
                updateProgress()
            }
        }
    }

    suspend fun updateProgress() {
        var position = upnpVm.currentPosition
        var stored = position
        // The loop never ends by itself and stops only when the coroutine is cancelled at delay.
        while (true) {
            delay(1000)
            if (upnpVm.canResume(false)) {
                // Moves the shown position forward 1000 ms per tick while playing, restarting from
                // the renderer's reported position whenever it changes.
                if (upnpVm.currentPosition != stored) { stored = upnpVm.currentPosition; position = stored }
                // A stored 10000 shows 11000, then 12000, but if the renderer reports 15000 the
                // next tick restarts there and shows 16000.
                if (upnpVm.stateLiveData.value == PlayState.PLAYING) position += 1000
                onUpnpProgressChanged(position)
            }
        }
    }

    /**
     * The static wrappers let the listener classes reach the private handlers without making them
     * public.
     */
    companion object {
        const val DEFAULT_INDEX = 0

        /** The seek bar's touch handling, for UpnpTouchListener. */
        @JvmStatic
        fun onSeekTouchUp(layout: UpnpControlLayout, consume: Boolean, v: View, event: MotionEvent?) =
            layout.onSeekTouchUp(consume, v, event)

        // The click handlers, for UpnpControlClick.
        @JvmStatic fun onCloseClick(layout: UpnpControlLayout, v: View) = layout.onCloseClick(v)
        @JvmStatic fun onPlayPauseClick(layout: UpnpControlLayout, v: View) = layout.onPlayPauseClick(v)
        @JvmStatic fun onForwardClick(layout: UpnpControlLayout, v: View) = layout.onForwardClick(v)
        @JvmStatic fun onBackwardClick(layout: UpnpControlLayout, v: View) = layout.onBackwardClick(v)
    }
}
