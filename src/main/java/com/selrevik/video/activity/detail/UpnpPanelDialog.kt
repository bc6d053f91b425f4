/*
 * Shows a full-height bottom-sheet panel that controls playback on a remote UPnP device through
 * the PlayerController view model. show() wires the click and touch listeners, registers
 * forever-observers on four of the view model's LiveData, fills in the labels and picks a device.
 * dismiss() removes those same four observers. The observers push play state, position and device
 * names into the bound views. Gestures from the touch panel build up a seek target or a volume
 * offset in private fields, and isGestureConsumed() applies that value through the view model and
 * then resets the fields.
 */
package com.selrevik.video.activity.detail

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.evlania.candy.upnp.RemoteDevice
import com.evlania.candy.upnp.UpnpService
import com.evlania.candy.upnp.UpnpService.PlayStates.PlayState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.DialogUpnpPannelBinding
import com.selrevik.video.wigets.SlideDetectConstraintLayout
import com.shuyu.gsyvideoplayer.utils.CommonUtil
import com.tencent.mars.xlog.Log
import app.detail.ui.PlaybackControlClickListener
import app.detail.ui.ProgressSeekListener2
import app.detail.ui.UpnpPanelClickListener
import app.detail.ui.UpnpTouchListener
import app.storage.SettingsStore
import feedback.performFeedback
import panel.PlaybackCallback
import panel.PlayerController
import panel.UpnpClient
import kotlin.math.abs

/**
 * The dialog is also the gesture listener of its own touch panel; show() sets it as that listener.
 */
class UpnpPanelDialog(
    private val activity: FragmentActivity,
    val viewModel: PlayerController
) : BottomSheetDialog(activity), SlideDetectConstraintLayout.GestureListener {

    /**
     * Assigned once in init before setContentView; the lazy sheet behavior, observers and
     * listeners all read it.
     */
    val binding: DialogUpnpPannelBinding
    /** Set while a seek from the progress bar is pending. */
    var seeking = false
    /**
     * True from the first accepted onSeek call until isGestureConsumed(), which then seeks to
     * targetPlayPosition.
     */
    private var sliding = false
    /**
     * The position a drag starts from, captured from durationLive on the first onSeek; 0 means not
     * yet captured, so a base of 0 is re-read on every move.
     */
    private var seekBasePosition = 0
    /**
     * Base plus drag distance; e.g. base 60000 and distance 5000 gives 65000, which is shown in
     * the label and sent to seekTo when the gesture ends.
     */
    private var targetPlayPosition = 0
    /**
     * Set by the first scroll that passes the UpnpClient checks; while it is set,
     * savedProgressPerc is not re-read, so the whole scroll is measured from one base.
     */
    private var adjustingVolume = false
    /**
     * Base value for the volume bar, copied from UpnpClient.maxDuration when a scroll starts and
     * zeroed when the gesture is consumed.
     */
    private var savedProgressPerc = 0
    /**
     * The latest scroll percent; its sign and size go to applySettings when the gesture ends.
     */
    private var slideOffsetPerc = 0f

    /**
     * Lazy because the sheet's parent view only exists after setContentView; the first read is at
     * the end of show(). A peek height of the full screen height keeps the sheet from stopping
     * half open.
     */
    private val sheetBehavior: Lazy<BottomSheetBehavior<View>> = lazy {
        val parent = binding.root.parent as View
        BottomSheetBehavior.from(parent).apply {
            peekHeight = context.resources.displayMetrics.heightPixels
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {

                        }

                        // Dragging the sheet away closes the dialog through dismiss(), which also
                        // detaches the observers.
                        BottomSheetBehavior.STATE_HIDDEN -> dismiss()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
        }
    }

    companion object {
        const val ZERO_VALUE = 0
        private const val TAG = "UpnpPanelDialog"
    }

    /**
     * Handles a new device list with the same three cases as show(): nothing for an empty list,
     * the name of an already selected device, or else a lookup of the last used device.
     */
    private val devicesObserver = Observer<List<RemoteDevice>> { devices ->
        when {
            // do not play and only search device when empty devices.
            devices == null || devices.isEmpty() -> {
                Log.i(TAG, "observe empty devices and refresh.")
            }

            // show the selected device after search.
            viewModel.selectedDeviceLive.value != null -> {
                Log.i(
                    TAG,
                    "observe devices / selected device exists and play : ${viewModel.selectedDeviceLive.value}."
                )
                val device = viewModel.selectedDeviceLive.value!!
                binding.tvDeviceName.text = device.friendlyName
            }

            // select last playing device after search.
            else -> {
                // On a match, findLastDevice publishes the device to selectedDeviceLive, which
                // also triggers selectedDeviceObserver.
                val defaultDevice = findLastDevice(devices)
                // When no remembered device is found, showSelectState may open the activity's
                // device selection panel.
                if (defaultDevice == null) {
                    // show device list
                    showSelectState(null)
                }

                Log.i(
                    TAG,
                    "observe devices / select last playing device and play : $defaultDevice."
                )
            }
        }
    }

    /**
     * A null value is ignored, so clearing the selection leaves the last shown name in place.
     */
    private val selectedDeviceObserver = Observer<RemoteDevice?> {
        if (it == null) return@Observer

        Log.i(TAG, "observe selected $it and to get play state.")
        binding.tvDeviceName.text = it.friendlyName
    }

    /**
     * Matches udnId against SettingsStore.lastUpnpDevice and returns null for a null list or no
     * match. On a match it also sets the name label and selectedDeviceLive.
     */
    fun findLastDevice(devices: List<RemoteDevice>?): RemoteDevice? {
        val device = devices?.firstOrNull { it.udnId == SettingsStore.lastUpnpDevice }
        if (device != null) {
            binding.tvDeviceName.text = device.friendlyName
            viewModel.selectedDeviceLive.value = device
        }
        return device
    }

    /**
     * Observes durationLive and treats each value as the current position, updating the time label
     * and the progress bar through toPercent.
     */
    private val positionObserver = Observer<Int> { position ->
        position?.let {
            binding.current.text = CommonUtil.stringForTime(position)
            binding.progress.progress = toPercent(position)
        }
    }

    /**
     * Only PLAYING and PAUSED change the play/pause icon. The same state then decides whether the
     * touch panel allows drag and whether the progress bar accepts touch.
     */
    private val stateObserver = Observer<UpnpService.PlayStates.PlayState> { state ->
        Log.i(TAG, "observe current state : $state")
        when (state) {
            UpnpService.PlayStates.PlayState.PLAYING -> {
                binding.ivPauseResume.setImageResource(R.drawable.ic_pause_video)
            }
            UpnpService.PlayStates.PlayState.PAUSED -> {
                binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
            }
            else -> {}
        }

        if (UpnpService.PlayStates.getType(state)) {
            binding.clTouchPanel.enableDrag()
        } else {
            binding.clTouchPanel.disableDrag()
        }

        // The progress bar's touch listener is replaced on every state change, and touch is
        // enabled only for states that isActiveState accepts.
        if (UpnpService.PlayStates.isActiveState(state, false)) {
            bindProgressTouch(true)
        } else {
            bindProgressTouch(false)
        }
    }

    /**
     * Each call installs a new UpnpTouchListener that replaces the previous one; show() starts
     * with touch disabled until a state arrives.
     */
    fun bindProgressTouch(enableTouch: Boolean) {
        binding.progress.setOnTouchListener(UpnpTouchListener(this, enableTouch))
    }

    /**
     * For a series with isEpisodes == 1, joins the show title and the episode name with a dash,
     * and a null episode yields the text null after the dash. Otherwise returns the title, or null
     * when series is null.
     */
    fun moviePlayingTitle(series: Series?, episode: Episode?): String? {
        return if (series != null && series.isEpisodes == 1) {
            "${series.showTitle}-${episode?.displayName}"
        } else {
            series?.showTitle
        }
    }

    /**
     * Uses viewModel.duration when it is positive, else viewModel.volume clamped to at least 0, so
     * the result is never negative.
     */
    val duration: Int
        get() {
            return if (viewModel.duration > 0) {
                viewModel.duration
            } else {
                viewModel.volume.coerceAtLeast(0)
            }
        }

    /**
     * Acts only on PLAYING or PAUSED from stateLive and switches the icon at once instead of
     * waiting for stateObserver; any other state is only logged.
     */
    fun togglePlayback() {
        when (viewModel.stateLive.value) {
            UpnpService.PlayStates.PlayState.PLAYING -> {
                context.performFeedback()
                viewModel.pause()
                binding.ivPauseResume.setImageResource(R.drawable.ic_play_video)
            }

            UpnpService.PlayStates.PlayState.PAUSED -> {
                context.performFeedback()
                viewModel.resume()
                binding.ivPauseResume.setImageResource(R.drawable.ic_pause_video)
            }

            else -> Log.d(TAG, "current state is : ${viewModel.stateLive.value}")
        }
    }

    /**
     * Integer percentage of duration, e.g. position 45000 of 90000 gives 50; a position past
     * duration gives more than 100, and a non-positive duration gives 0.
     */
    fun toPercent(curPosition: Int): Int {
        return if (duration > 0) {
            curPosition * 100 / duration
        } else {
            0
        }
    }


    /**
     * The window feature is requested before setContentView, and the binding is set before any
     * later code reads it.
     */
    init {
        binding = DialogUpnpPannelBinding.inflate(layoutInflater, null, false)
        if (window != null) {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(R.color.transparent)
            window?.setWindowAnimations(R.style.BottomSheetDialogAnimations)
        }
        setContentView(binding.root)
    }

    override fun onSingleTap() {}

    /**
     * Works only while isActiveState accepts the current state. Each call replaces the target with
     * base plus distance rather than adding to it, and nothing reaches the device until
     * isGestureConsumed().
     */
    override fun onSeek(distance: Int) {
        if (UpnpService.PlayStates.isActiveState(viewModel.stateLive.value, false)) {
            sliding = true
            if (seekBasePosition == 0) seekBasePosition = viewModel.durationLive.value ?: 0
            targetPlayPosition = seekBasePosition + distance
            binding.current.text = CommonUtil.stringForTime(targetPlayPosition)
            binding.progress.progress = toPercent(targetPlayPosition)
        }
    }

    /**
     * Skipped unless UpnpClient.maxDuration and UpnpClient.position are not Int.MIN_VALUE and
     * minDuration is positive. Progress is the base minus percent times minDuration; e.g. base 20,
     * minDuration 100 and percent -0.1 give 30.
     */
    override fun onHorizontalScroll(percent: Float) {
        if (UpnpClient.maxDuration != Int.MIN_VALUE && UpnpClient.position != Int.MIN_VALUE && UpnpClient.minDuration > 0) {
            if (!adjustingVolume) savedProgressPerc = UpnpClient.maxDuration
            binding.llVolume.visibility = View.VISIBLE
            binding.volumeProgressbar.max = UpnpClient.minDuration
            binding.volumeProgressbar.progress =
                (savedProgressPerc + -percent * UpnpClient.minDuration).toInt()
            adjustingVolume = true
            slideOffsetPerc = percent
        }
    }

    /**
     * Same handling as onHorizontalScroll, so both scroll directions drive the same volume bar.
     */
    override fun onVerticalScroll(percent: Float) {
        if (UpnpClient.maxDuration != Int.MIN_VALUE && UpnpClient.position != Int.MIN_VALUE && UpnpClient.minDuration > 0) {
            if (!adjustingVolume) savedProgressPerc = UpnpClient.maxDuration
            binding.llVolume.visibility = View.VISIBLE
            binding.volumeProgressbar.max = UpnpClient.minDuration
            binding.volumeProgressbar.progress =
                (savedProgressPerc + -percent * UpnpClient.minDuration).toInt()
            adjustingVolume = true
            slideOffsetPerc = percent
        }
    }

    override fun onSlideStart() {}

    override fun onSlideEnd() {}

    /**
     * Called when a gesture ends. A pending seek wins and goes through seekTo; otherwise the
     * volume bar is hidden and applySettings gets whether the offset was negative plus its
     * absolute size. Each branch resets its fields, and false means nothing was pending.
     */
    override fun isGestureConsumed(): Boolean {
        if (sliding) {
            viewModel.seekTo(targetPlayPosition)
            sliding = false
            seekBasePosition = 0
            return true
        }
        if (adjustingVolume) {
            binding.llVolume.visibility = View.GONE
            viewModel.applySettings(slideOffsetPerc < 0, abs(slideOffsetPerc))
            adjustingVolume = false
            slideOffsetPerc = 0f
            savedProgressPerc = 0
            return true
        }
        return false
    }

    /**
     * Removes the four observers that show() registered with observeForever; without this step
     * they would keep updating this dialog's views after it closes.
     */
    override fun dismiss() {
        super.dismiss()

        viewModel.deviceListLive.removeObserver(devicesObserver)
        viewModel.selectedDeviceLive.removeObserver(selectedDeviceObserver)
        viewModel.stateLive.removeObserver(stateObserver)
        viewModel.durationLive.removeObserver(positionObserver)
    }

    /**
     * Asks the view model to refresh each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        viewModel.refresh()
    }

    /**
     * Restores the view model's controls, which show() hides while it searches for devices.
     */
    override fun onStop() {
        super.onStop()
        viewModel.showControls()
    }

    /**
     * Listeners are set again on every show, and the observers are added here and removed only in
     * dismiss().
     */
    override fun show() {
        super.show()

        // Register view click events.
        binding.ivClose.setOnClickListener(UpnpPanelClickListener(this, 0))
        binding.ivBack.setOnClickListener(UpnpPanelClickListener(this, 1))
        // drag progress seek bar.
        bindProgressTouch(false)
        binding.progress.setOnSeekBarChangeListener(ProgressSeekListener2(this))
        // observe play state and position and device list data change.
        viewModel.stateLive.observeForever(stateObserver)
        viewModel.durationLive.observeForever(positionObserver)
        viewModel.deviceListLive.observeForever(devicesObserver)
        viewModel.selectedDeviceLive.observeForever(selectedDeviceObserver)

        binding.tvDeviceChange.setOnClickListener(UpnpPanelClickListener(this, 2))
        binding.ivPauseResume.setOnClickListener(UpnpPanelClickListener(this, 3))
        binding.ivBackward.setOnClickListener(
            PlaybackControlClickListener(this, context, 0)
        )
        binding.ivForward.setOnClickListener(
            PlaybackControlClickListener(
                this,
                context,
                1
            )
        )

        binding.ivVolumeUp.setOnClickListener(
            PlaybackControlClickListener(
                context,
                this,
                2
            )
        )
        binding.ivVolumeDown.setOnClickListener(
            PlaybackControlClickListener(
                context,
                this,
                3
            )
        )
        binding.tvDeviceName.setOnClickListener(
            UpnpPanelClickListener(this, 4)
        )

        // The touch panel receives the duration once, here; later changes are not passed on.
        binding.clTouchPanel.setDuration(duration)
        binding.clTouchPanel.gestureListener = this

        binding.tvMovie.text = "正在播放 : ${moviePlayingTitle(viewModel.currentPlaying.first, viewModel.currentPlaying.second)}"
        binding.total.text = CommonUtil.stringForTime(duration)
        binding.current.text = CommonUtil.stringForTime(viewModel.currentPosition)
        binding.progress.progress = toPercent(viewModel.currentPosition)

        // An empty or missing list starts the search and hides the view model's controls; an
        // existing selection is shown; otherwise the last used device is looked up.
        val devices = viewModel.deviceListLive.value
        // when empty devices, should start and search.
        if (devices == null || devices.isEmpty()) {
            Log.i(TAG, "empty devices, begin to start and search.")
            binding.tvDeviceName.text = "搜索中..."
            viewModel.start()
            viewModel.hideControls()
        }
        // manual select device and play continuously.
        else if (viewModel.selectedDeviceLive.value != null) {
            Log.i(TAG, "selected device exists and continue to play : ${viewModel.selectedDeviceLive.value}.")
            val device = viewModel.selectedDeviceLive.value!!
            binding.tvDeviceName.text = device.friendlyName
        }
        // select last device to play
        else {
            val defaultDevice = findLastDevice(devices)
            if (defaultDevice == null) {
                // show device list
                showSelectState()
            }
            Log.i(TAG, "select last playing device and play : ${defaultDevice}.")
        }

        // The sheet container is forced to full height and then expanded, which is the first read
        // of sheetBehavior.
        val bottomSheet: FrameLayout? =
            findViewById(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
        }
        sheetBehavior.value.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The state argument is only logged. The panel opens only when positionLive is at most 1,
     * which requires positionLive to hold a value and the activity to be a PlaybackCallback.
     */
    fun showSelectState(state: PlayState? = null) {
        Log.i(TAG, "show select state : $state")
        if (viewModel.positionLive.value!! <= 1) {
            (activity as PlaybackCallback).showSelectPanel()
        }
    }
}
