/*
 * Connects the app's player panel to a casting service by implementing PlayerController on top of
 * the shared UpnpClient object, and listens to that client as an UpnpClientListener. Device
 * callbacks fill a local map keyed by udnId, which is republished as a list LiveData, and state
 * and progress callbacks are forwarded into LiveData that the panel observes. Pause, resume, seek
 * and settings commands reach the service only when UpnpClient holds a session id and its state
 * matches, so start, which binds the service, has to run first. stopUpnp clears both this view
 * model's state and the shared client state, and onCleared skips that step while a cast is still
 * in progress.
 */
package com.selrevik.video.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.paging.api.PlayInfoApi
import com.evlania.candy.upnp.RemoteDevice
import com.evlania.candy.upnp.UpnpService
import com.facebook.imagepipeline.producers.j1_2
import com.google.android.exoplayer2.util.UriUtil
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.PlayInfo
import com.selrevik.video.bean.parcel.Series
import com.tencent.mars.xlog.Log
import app.framework.Framework
import app.coroutine.AppDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import media.contentTypeUrl
import panel.PlaybackSelection
import panel.PlayerController
import panel.UpnpClient
import panel.UpnpClient.UpnpClientListener
import panel.UpnpServiceConnection
import app.ui.lambda.ResultObserver
import java.util.UUID
import kotlin.concurrent.withLock

class UpnpViewModel : ViewModel(), PlayerController, UpnpClientListener {

    override var playInfo: PlayInfo? = null
    /**
     * Returned by currentPlaying and compared by canResume, together with episode; the caller sets
     * both.
     */
    var series: Series? = null
    var episode: Episode? = null
    /**
     * The JVM name is renamed because the explicit getPlayType() override below would otherwise
     * clash with this property's generated getter.
     */
    @get:JvmName("playTypeValue")
    var playType: Int = 0
    override var duration: Int = 0
    var seekPosition: Int = 0

    // all discovered devices;
    private val devices = hashMapOf<String, RemoteDevice>()
    private val deviceListLiveData = MutableLiveData<List<RemoteDevice>>()

    /**
     * The overrides drop writes equal to the current value, so re-selecting the same device does
     * not notify observers again. The postValue check compares against the value already applied,
     * not against one still pending.
     */
    private val selectedDevice = object : MutableLiveData<RemoteDevice?>() {
        override fun postValue(value: RemoteDevice?) {
            if (this.value != value) {
                super.postValue(value)
            }
        }

        override fun setValue(value: RemoteDevice?) {
            if (this.value != value) {
                super.setValue(value)
            }
        }

        // Posts null only when a device is currently selected, so repeated stops or state changes
        // cause no extra emissions. The argument is not read.
        fun clearSelection(selection: RemoteDevice?) {
            if (value != null) {
                super.postValue(null)
            }
        }
    }

    val stateLiveData =
        MutableLiveData<UpnpService.PlayStates.PlayState>(UpnpService.PlayStates.PlayState.NONE)
    val progressLiveData = MutableLiveData(0)
    val counterLiveData = MutableLiveData(0)

    /** The cast state as a flow, for collectors on the main screen. */
    val deviceState get() = stateLiveData.asFlow()

    /**
     * Added by bindUpnpService and removed in onCleared, so it receives every change made by
     * showControls and refresh in between.
     */
    private val counterObserver: Observer<Int> = ResultObserver(this)

    init {
        UpnpClient.listeners.add(this)
        // Seeds the list from devices that UpnpClient found before this view model existed, so the
        // panel shows them without waiting for new callbacks.
        UpnpClient.devices?.forEach { device ->
            devices[device.udnId] = device
        }
        deviceListLiveData.postValue(devices.values.toList())
        // This uses setValue, which LiveData allows only on the main thread, so the view model
        // must be created there.
        stateLiveData.value = UpnpClient.state
        progressLiveData.value = 0
        duration = 0
        seekPosition = 0
    }

    fun bindUpnpService() {
        counterLiveData.observeForever(counterObserver)
        // Binds only when no session exists. Otherwise the running service is reused and just a
        // log line is written.
        if (UpnpClient.sessionId == null) {
            // binds the upnp service under a fresh client id
            val clientId = UUID.randomUUID().toString()
            val context = Framework.contextGetter()
            val connection = UpnpServiceConnection()
            val intent = Intent(context, UpnpService::class.java)
            intent.putExtra("key_client_id", clientId)
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } else {
            Log.i("UpdpClient", "service had started before.")
        }
    }

    /**
     * The order matters: the session id is passed to query before it is nulled, and the shared
     * device list is cleared under UpnpClient.lock, which other users of that list can also take.
     */
    fun stopUpnp() {
        stateLiveData.postValue(UpnpService.PlayStates.PlayState.STOP)
        deviceListLiveData.postValue(arrayListOf())
        devices.clear()
        selectedDevice.clearSelection(null)
        // A null token removes every pending callback and message on the handler, including any
        // scheduled timeout.
        UpnpClient.safeHandler.removeCallbacksAndMessages(null)
        UpnpClient.sessionId?.let {
            val remote = UpnpClient.upnpService
            if (null == remote) {
                Log.w("UpdpClient", "server remote not found.")
            } else {
                remote.query(it)
            }
        }
        PlaybackSelection.currentEpisode = null
        PlaybackSelection.currentSeries = null
        UpnpClient.sessionId = null
        UpnpClient.upnpService?.stop()
        UpnpClient.lock.withLock {
            UpnpClient.devices.clear()
        }
    }

    // region player controller

    override val durationLive: MutableLiveData<Int>
        get() = progressLiveData

    override val positionLive: MutableLiveData<Int>
        get() = counterLiveData

    override val stateLive: MutableLiveData<UpnpService.PlayStates.PlayState>
        get() = stateLiveData

    override val selectedDeviceLive: MutableLiveData<RemoteDevice?>
        get() = selectedDevice

    override val deviceListLive: MutableLiveData<List<RemoteDevice>>
        get() = deviceListLiveData

    override val volume: Int
        get() = duration

    override fun getPlayType(): Int {
        return playType
    }

    override val currentPlaying: Pair<Series?, Episode?>
        get() = series to episode

    override val currentPosition: Int
        get() = progressLiveData.value ?: 0

    /** The panel's +/-15 buttons: a step in seconds. */
    override fun setVolume(volume: Int) = seekBy(volume)

    override fun start() {
        bindUpnpService()
    }

    override fun stop() {
        stopUpnp()
    }

    override fun showControls() {
        // This assumes the counter is non-null, as it is from its initial 0. For example, two
        // refresh calls followed by one showControls leave it at 1.
        counterLiveData.value = counterLiveData.value!! - 1
    }

    override fun hideControls() {
        UpnpClient.scheduleTimeout()
    }

    override fun applySettings(shuffleMode: Boolean, playRate: Float) {
        UpnpClient.sessionId?.let {
            UpnpClient.upnpService?.setAttribute(it, shuffleMode, playRate)
        }
    }

    /**
     * The selection is recorded before the device check, so the chosen episode is remembered even
     * when no device is selected yet. In that case the service is bound, a timeout is scheduled,
     * and nothing is sent.
     */
    override fun play(episode: Episode, series: Series, playInfo: PlayInfo?) {
        PlaybackSelection.currentEpisode = episode
        PlaybackSelection.currentSeries = series
        val device = selectedDevice.value ?: return run {
            bindUpnpService()
            UpnpClient.scheduleTimeout()
        }
        // Without playInfo, the play info is fetched on the io dispatcher and the cast is started
        // back on main. A null entity ends the coroutine silently, and any thrown error is only
        // logged.
        if (null == playInfo) {
            Log.i("UpnpViewModel", "upnp play with offline mode.")
            viewModelScope.launch(AppDispatchers.main) {
                try {
                    withContext(AppDispatchers.io) {
                        PlayInfoApi.fetchPlayInfo(episode.showIdCode, episode.playIdCode)
                    }.apply {
                        (entity ?: return@launch).let { targetUrl ->
                            val url = targetUrl.stripLocalParams().toString()
                            Log.i("UpnpViewModel", "upnp offline play : $playType, $playInfo, $url.")
                            // The title is read from PlaybackSelection when the fetch finishes,
                            // not when play was called.
                            UpnpClient.play(
                                device,
                                url,
                                url.contentTypeUrl(),
                                buildTitle(PlaybackSelection.currentSeries, PlaybackSelection.currentEpisode),
                                playType = playType
                            )
                        }
                    }
                } catch (e: Throwable) {
                    Log.printErrStackTrace("UpnpViewModel", e, "upnp request video info failed.")
                }
            }
            return
        }
        val targetUrl = playInfo.stripLocalParams().toString()
        Log.i("UpnpViewModel", "upnp play : $playType, $playInfo, $targetUrl.")
        UpnpClient.play(
            device,
            targetUrl,
            targetUrl.contentTypeUrl(),
            buildTitle(PlaybackSelection.currentSeries, PlaybackSelection.currentEpisode),
            playType = playType
        )
    }

    override fun pause() {
        val state = UpnpClient.state
        // Only a playing session is acted on. Other states are logged and ignored, and a null
        // session id or service makes the call a no-op.
        if (state != UpnpService.PlayStates.PlayState.PLAYING) {
            Log.w("UpdpClient", "pause when state : $state")
            return
        }
        UpnpClient.sessionId?.let {
            UpnpClient.upnpService?.release(it)
        }
    }

    override fun resume() {
        val state = UpnpClient.state
        // Acts only from the PAUSED state, with the same null handling as pause.
        if (state != UpnpService.PlayStates.PlayState.PAUSED) {
            Log.w("UpdpClient", "resume when state : $state")
            return
        }
        UpnpClient.sessionId?.let {
            UpnpClient.upnpService?.unregister(it)
        }
    }

    override fun seekTo(msec: Int) {
        val state = UpnpClient.state
        if (state != UpnpService.PlayStates.PlayState.PLAYING) {
            Log.w("UpdpClient", "seek to when state : $state")
            return
        }
        UpnpClient.sessionId?.let {
            UpnpClient.upnpService?.setRetryCount(it, msec)
        }
    }

    override fun seekBy(offset: Int) {
        val state = UpnpClient.state
        if (state != UpnpService.PlayStates.PlayState.PLAYING) {
            Log.w("UpdpClient", "seek by when state : $state")
            return
        }
        UpnpClient.sessionId?.let {
            UpnpClient.upnpService?.configure(it, offset)
        }
    }

    override fun refresh() {
        counterLiveData.value = counterLiveData.value!! + 1
    }

    override fun onCleared() {
        super.onCleared()
        counterLiveData.removeObserver(counterObserver)
        UpnpClient.listeners.remove(this)
        // When an episode is selected and the client state's ordinal is below 6, the cast keeps
        // running after this view model is gone. In every other case stopUpnp clears it.
        if (null != PlaybackSelection.currentEpisode && UpnpClient.state.ordinal < 6) {
            return
        }
        stopUpnp()
    }

    // endregion

    // region upnp client
    override fun onDeviceAdded(remoteDevice: RemoteDevice) {
        devices[remoteDevice.udnId] = remoteDevice
        // The map's values are posted as a new list snapshot each time, so observers never hold
        // the mutable map itself.
        deviceListLiveData.postValue(devices.values.toList())
    }

    override fun onDeviceRemoved(remoteDevice: RemoteDevice) {
        devices.remove(remoteDevice.udnId)
        if (devices.isNotEmpty()) {
            deviceListLiveData.postValue(devices.values.toList())
        } else {
            deviceListLiveData.postValue(listOf())
        }
    }

    override fun onStateChanged(state: UpnpService.PlayStates.PlayState) {
        // States with an ordinal above 6 clear the device list and the selection before the state
        // is posted. Ordinal 6 itself is not handled here and not in onCleared.
        if (state.ordinal > 6) {
            deviceListLiveData.postValue(arrayListOf())
            devices.clear()
            selectedDevice.clearSelection(null)
        }
        stateLiveData.postValue(state)
    }

    override fun onPlayProgress(currentPosition: Int, duration: Int) {
        progressLiveData.postValue(currentPosition)
        // The duration is stored in a plain field with no LiveData, so observers are not notified
        // of it. It is read through volume and remoteDuration.
        this.duration = duration
    }

    override fun onTimeUpdated(currentPosition: Int, duration: Int, timestamp: Int) {
        // do nothing
    }
    // endregion

    // region helpers

    private fun buildTitle(series: Series?, episode: Episode?): String? {
        // For example, a series with isEpisodes 1, showTitle "Dune" and displayName "E3" gives
        // "Dune-E3", and a null episode gives "Dune-null". Other series give only their title, and
        // a null series gives null.
        if (series != null && series.isEpisodes == 1) {
            return "${series.showTitle}-${episode?.displayName}"
        }
        return series?.showTitle
    }

    /** Whether the cast is playing or paused (with [comply], also preparing). */
    fun isUpnpActive(comply: Boolean) = UpnpService.PlayStates.isActiveState(stateLiveData.value, comply)

    fun currentPlaying() = currentPlaying

    /** The renderer's position, as the service reports it. */
    fun remoteProgress() = progressLiveData

    val remoteDuration get() = duration

    val mediaDuration get() = seekPosition

    /**
     * Returns false when no episode is selected. Otherwise the selected episode must equal this
     * view model's episode, and when checkState is true the client state must also pass
     * isActiveState with comply set.
     */
    fun canResume(checkState: Boolean): Boolean {
        if (null == PlaybackSelection.currentEpisode) {
            return false
        }
        val active = if (checkState) {
            UpnpService.PlayStates.isActiveState(UpnpClient.state, true)
        } else {
            true
        }
        return PlaybackSelection.currentEpisode == this.episode && active
    }

    // endregion
}

/**
 * The raw playUrl, or an empty string if it is null, is passed through j1_2.e and parsed. Each
 * marker parameter is then removed only when its value is exactly "1". For example,
 * "a?m3u8_type=1&x=2" becomes "a?x=2", while "m3u8_type=2" is kept.
 */
private fun PlayInfo.stripLocalParams(): Uri {
    val playUrl = j1_2.e(playUrl.orEmpty())
    val actualUrl = Uri.parse(playUrl).let {
        if (it.getQueryParameter("m3u8_type") == "1") {
            UriUtil.removeQueryParameter(it, "m3u8_type")
        } else it
    }.let {
        if (it.getQueryParameter("update_media_manifest") == "1") {
            UriUtil.removeQueryParameter(it, "update_media_manifest")
        } else it
    }
    return actualUrl
}
