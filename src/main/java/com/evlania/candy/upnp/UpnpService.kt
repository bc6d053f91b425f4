/*
 * Runs a UPnP control point inside a bound Android service and exposes it to other processes
 * through an AIDL binder. Each client registers through describe and receives a random session
 * uuid. That uuid keys the clients, deathRecipients and playStates maps, while devices are kept by
 * UDN. Most binder calls only post a task object to clientHandler. innerHandler runs the repeating
 * SSDP search and the per-session polling loops. Added or removed MediaRenderer devices are
 * forwarded to each client with a live binder, and updatePlayState pushes state changes to the
 * session's own client.
 */
package com.evlania.candy.upnp

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import androidx.annotation.AnyThread
import app.upnp.render.ClientDeathRecipient
import app.upnp.render.PauseResumeTask
import app.upnp.render.PlayTask
import app.upnp.render.SeekTask
import app.upnp.render.ServiceTask
import app.upnp.render.VolumeStepTask
import com.evlania.candy.upnp.rendercontrol.RemotePlayer
import com.tencent.mars.xlog.Log
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import org.cybergarage.upnp.AllowedValueRange
import org.cybergarage.upnp.ControlPoint
import org.cybergarage.upnp.Device
import org.cybergarage.upnp.device.DeviceChangeListener
import org.cybergarage.upnp.device.NotifyListener
import org.cybergarage.upnp.device.SearchResponseListener
import org.cybergarage.upnp.event.EventListener
import org.cybergarage.upnp.ssdp.SSDPPacket

/**
 * UPnP 控制服务
 */
class UpnpService: Service(), NotifyListener, SearchResponseListener, DeviceChangeListener, EventListener {

    companion object {

        /**
         * Looks up the session's client and sends it the device UDN with progress and duration; an
         * unknown uuid does nothing. Unlike notifyVolume, there is no liveness check or try/catch
         * around the remote call.
         */
        fun notifyProgress(service: UpnpService, uuid: String, dev: Device, playInfo: PlayInfo2) {
            val client = service.clients[uuid]
            client?.let {
                Log.d("UpnpService", "notify progress : ${playInfo.progress}, ${playInfo.duration}")
                client.deviceStateChanged(dev.udn, playInfo.progress, playInfo.duration)
            }
        }

        /**
         * Sends volume only when the client binder is alive and both a volume and a range have
         * been read, since Int.MIN_VALUE and null are PlayInfo2's unread defaults. Range bounds
         * are parsed with toInt and a null bound becomes 0. For example, minimum null, maximum
         * "100" and volume 30 sends (udn, 0, 100, 30). A parse failure or remote exception lands
         * in the empty catch.
         */
        fun notifyVolume(service: UpnpService, uuid: String, dev: Device, playInfo: PlayInfo2) {
            val client = service.clients[uuid]
            client?.let {
                if (it.asBinder().isBinderAlive) {
                    Log.d("UpnpService", "notify volume : ${playInfo.volumeRange?.minimum},${playInfo.volumeRange?.maximum}, ${playInfo.volume}")
                    if (playInfo.volume == Int.MIN_VALUE || playInfo.volumeRange == null) {
                        return
                    }
                    try {
                        it.deviceEventReceived(dev.udn, playInfo.volumeRange?.let {r -> r.minimum?.toInt() } ?: 0,
                            playInfo.volumeRange?.let { r -> r.maximum?.toInt() } ?: 0,
                            playInfo.volume)
                    } catch (e: Exception) { }
                }
            }
        }

        /**
         * Acts only outside clock mode and when a throwable is given: it logs, moves the session
         * to ERROR and returns true; otherwise it changes nothing and returns false.
         * removeCallbacksAndMessages(null) clears all of innerHandler, so the search runnable and
         * the polling loops of every session stop, not just this uuid's.
         */
        fun handleError(service: UpnpService, isClockMode: Boolean, errorThrowable: Throwable?, uuid: String): Boolean {
            if (!isClockMode && errorThrowable != null) {
                Log.printErrStackTrace("UpnpService", errorThrowable, "upnp error happens")
                service.updatePlayState(uuid, PlayStates.PlayState.ERROR)
                service.innerHandler.removeCallbacksAndMessages(null)
                return true
            }
            return false
        }
    }

    /**
     * Created on first use with its own HandlerThread; binder calls post here so they return at
     * once and their tasks run one at a time in post order.
     */
    val clientHandler: Handler by lazy {
        val handlerThread = HandlerThread("upnp-client")
        handlerThread.start()
        return@lazy Handler(handlerThread.looper)
    }
    /**
     * Separate looper for searchRunnable and LoopGetStateRunnable, so these repeating loops do not
     * queue behind client tasks.
     */
    val innerHandler: Handler by lazy {
        val handlerThread = HandlerThread("upnp-inner")
        handlerThread.start()
        return@lazy Handler(handlerThread.looper)
    }

    /**
     * Session uuid to client interface; describe adds entries and query removes them.
     */
    val clients = ConcurrentHashMap<String, UpnpClientInterface>()

    /**
     * Kept under the same uuid as the client so query can unlink the recipient from that client's
     * binder.
     */
    val deathRecipients = ConcurrentHashMap<String, IBinder.DeathRecipient>()
    var controlPoint = ControlPoint()
    /**
     * Read on each LoopGetStateRunnable run; while it is null the loop reschedules without
     * querying anything.
     */
    var remotePlayer: RemotePlayer? = null
    /**
     * Set by startUpnp, cleared by updatePlayState once a session's state is past STOP, and
     * returned to clients by isActive.
     */
    var started = false
    var stopped = false
    /**
     * Set by the configure and setRetryCount binder calls before they post their SeekTask.
     */
    var userOperated = false

    /**
     * MediaRenderer devices reported by the control point, keyed by UDN.
     */
    val devices = ConcurrentHashMap<String, Device>()

    /**
     * Per-session playback snapshot, created lazily by updatePlayState.
     */
    val playStates = ConcurrentHashMap<String, PlayInfo2>()

    /** Set while a seek is in flight: progress is not pushed to clients until it completes. */
    var searchEnabled = false
    var eventPending = false
    /** Whether the periodic search is wanted. */
    var ready = false

    /**
     * Instance forms of the companion helpers, passing this service as the first argument.
     */
    fun handleError(isClockMode: Boolean, errorThrowable: Throwable?, uuid: String) =
        handleError(this, isClockMode, errorThrowable, uuid)

    fun notifyProgress(uuid: String, dev: Device, playInfo: PlayInfo2) = notifyProgress(this, uuid, dev, playInfo)

    fun notifyVolume(uuid: String, dev: Device, playInfo: PlayInfo2) = notifyVolume(this, uuid, dev, playInfo)

    /** Starts polling the remote state of one session (every second until the duration is known). */
    fun loopGetState(uuid: String) {
        // The runnable keeps this LongRef and mutates it, which is how the first 1000 ms interval
        // later becomes 2000 ms without a new runnable.
        val delay = Ref.LongRef()
        delay.element = 1000L
        innerHandler.post(LoopGetStateRunnable(this, delay, uuid))
    }

    /**
     * Handed out by onBind. Its methods run on binder threads, which is why most of them only post
     * to clientHandler and why the shared maps are concurrent.
     */
    private val binder = object : UpnpInterface.Stub() {
        override fun isActive() = started

        @AnyThread
        override fun stop() {
            // ServiceTask is chosen by an integer code: 0 from stop, 1 from refresh, 2 from start
            // and 3 from subscribe; refresh and subscribe do not pass their uuid on.
            clientHandler.post(ServiceTask(this@UpnpService, 0))
        }

        // The client is removed before updatePlayState runs, so the DISCONNECTED change finds no
        // client and is not reported back to it. The death recipient is unlinked afterwards. An
        // unknown uuid does nothing.
        override fun query(uuid: String) {
            clients.remove(uuid)?.let {
                updatePlayState(uuid, PlayStates.PlayState.DISCONNECTED)
                val deathRecipient = deathRecipients.remove(uuid)
                if (deathRecipient != null) {
                    it.asBinder().unlinkToDeath(deathRecipient, 0)
                }
            }
        }

        override fun unregister(uuid: String) {
            clientHandler.post(PauseResumeTask(this@UpnpService, uuid, 1))
        }

        override fun release(uuid: String) {
            clientHandler.post(PauseResumeTask(this@UpnpService, uuid, 0))
        }

        override fun configure(uuid: String, duration: Int) {
            userOperated = true
            clientHandler.post(SeekTask(this@UpnpService, uuid, duration, 0))
        }

        // Registers a client binder and returns its session uuid. queryLocalInterface yields the
        // local object when the caller lives in this process; otherwise a Stub.Proxy wraps the
        // remote binder.
        override fun describe(client: IBinder): String {
            val clientInterface = if (client == null) {
                null
            } else {
                val counterpart = client?.queryLocalInterface("com.evlania.candy.upnp.IUpnpClient")
                val actual = if (counterpart != null && counterpart is UpnpClientInterface) {
                    counterpart
                } else {
                    UpnpClientInterface.Stub.Proxy(client)
                }
                actual
            }

            // Linear scan comparing binders by equality, so registering the same binder again
            // returns its existing uuid instead of creating a second session.
            val existedUuid = this@UpnpService.clients.filterValues {
                it.asBinder() == client
            }.keys.firstOrNull()
            if (existedUuid == null) {
                // The client is stored before updatePlayState, so the CONNECTED change is reported
                // to it. The death recipient receives the uuid through the ObjectRef.
                val uuid = UUID.randomUUID().toString()
                val uuidRef = Ref.ObjectRef<String>()
                uuidRef.element = uuid
                this@UpnpService.clients[uuid] = clientInterface!!
                updatePlayState(uuid, PlayStates.PlayState.CONNECTED)
                val deathRecipient = ClientDeathRecipient(uuidRef, this@UpnpService)
                this@UpnpService.deathRecipients[uuid] = deathRecipient
                client.linkToDeath(deathRecipient,0)
                return uuid
            } else {
                Log.w("UpnpService", "register twice...")
                return existedUuid
            }
        }

        @AnyThread
        override fun registerDevice(uuid: String, dev: RemoteDevice, currentUrl: String?, remoteUrl: String, title: String?, position: Int) {
            // PlayTask takes remoteUrl before currentUrl, the reverse of this method's parameter
            // order.
            clientHandler.post(PlayTask(this@UpnpService, uuid, dev, remoteUrl, currentUrl, title, position))
        }

        @AnyThread
        override fun subscribe(uuid: String) {
            clientHandler.post(ServiceTask(this@UpnpService, 3))
        }

        @AnyThread
        override fun start() {
            clientHandler.post(ServiceTask(this@UpnpService, 2))
        }

        @AnyThread
        override fun refresh(uuid: String) {
            clientHandler.post(ServiceTask(this@UpnpService, 1))
        }

        override fun setAttribute(uuid: String, isVolume: Boolean, volume: Float) {
            clientHandler.post(VolumeStepTask(this@UpnpService, uuid, volume, isVolume))
        }

        // Posts the same SeekTask as configure, with retryCount where configure passes duration
        // and a final argument of 1 instead of 0.
        override fun setRetryCount(uuid: String, retryCount: Int) {
            userOperated = true
            clientHandler.post(SeekTask(this@UpnpService, uuid, retryCount, 1))
        }
    }

    /**
     * Sends an SSDP search and reposts itself every 2 s on innerHandler. It repeats until it is
     * removed (startUpnp removes it before reposting, handleError clears the handler) or the
     * looper quits.
     */
    val searchRunnable = object: Runnable {
        override fun run() {
            controlPoint.search()
            innerHandler.postDelayed(this, 2_000L)
        }
    }

    object PlayStates {

        /**
         * Ordinals carry meaning: isActiveState, updatePlayState and the polling loop compare
         * them, and reportError sends them to clients. Inserting or reordering values shifts all
         * of these ranges.
         */
        enum class PlayState {
            NONE,
            CONNECTED,
            STARTING,
            PREPARE,
            PLAYING,
            PAUSED,
            STOP,
            WRONG_STATE,
            ERROR,
            DISCONNECTED,
            DESTROYED,
        }

        /**
         * True for ordinals from PREPARE (comply) or PLAYING (not comply) up to PAUSED inclusive;
         * null gives false. For example, PREPARE is true only with comply, and STOP is false
         * either way.
         */
        fun isActiveState(state: PlayState?, comply: Boolean): Boolean {
            if(state == null) {
                return false
            }
            val lowerLimit =
                if (comply) PlayState.PREPARE.ordinal else PlayState.PLAYING.ordinal
            return state.ordinal >= lowerLimit && state.ordinal <= PlayState.PAUSED.ordinal
        }

        /** Whether the panel's drag gestures apply: playing or paused. */
        fun getType(state: PlayState?): Boolean = isActiveState(state, false)
    }

    /**
     * Mutable session snapshot. A duration of 0 means unknown and selects the polling phase;
     * volume Int.MIN_VALUE and a null volumeRange mean not yet read.
     */
    data class PlayInfo2(
        var duration: Int = 0,
        var progress: Int = 0,
        var state: PlayStates.PlayState = PlayStates.PlayState.NONE,
        var urlKey: String? = null,
        var url: String? = null,
        var dev: Device? = null,
        var volume: Int = Int.MIN_VALUE,
        var volumeRange: AllowedValueRange? = null) {

        override fun toString(): String =
            "PlayState(duration=$duration, progress=$progress, state=$state, urlKey=$urlKey, url=$url, dev=$dev, volume=$volume, volumeRange=$volumeRange)"
    }

    override fun deviceNotifyReceived(packet: SSDPPacket) {
    }

    /**
     * Devices that are not MediaRenderer:1 are ignored. The device is stored by UDN before clients
     * hear of it, and each client with a live binder receives a RemoteDevice of uuid, friendly
     * name and UDN.
     */
    override fun deviceAdded(dev: Device) {
        if ("urn:schemas-upnp-org:device:MediaRenderer:1" != dev.deviceType) {
            return
        }
        val udn = dev.udn
        Log.i("UpnpService", "device added : ${udn}, ${dev.uuid}, ${dev.friendlyName}, ${dev.location}")
        devices[udn] = dev
        clients.values.forEach {
            if (it.asBinder().isBinderAlive) {
                val uuid = dev.uuid
                val friendlyName = dev.friendlyName
                it.deviceAdded(RemoteDevice(uuid, friendlyName, udn))
            }
        }
    }

    /**
     * Applies the same device type filter as deviceAdded, then drops the UDN entry before
     * notifying clients.
     */
    override fun deviceRemoved(dev: Device) {
        if ("urn:schemas-upnp-org:device:MediaRenderer:1" != dev.deviceType) {
            return
        }
        Log.i("UpnpService", "device removed : ${dev.friendlyName}")
        devices.remove(dev.udn)
        notifyDeviceRemoved(dev)
    }

    /**
     * Creates the entry on first use. The state ordinal is reported through reportError only when
     * the state really changes and the client binder is alive. started is cleared whenever the
     * state is past STOP, even if it did not change. For example, PLAYING to ERROR sends 8 and
     * sets started to false.
     */
    fun updatePlayState(uuid: String, newState: PlayStates.PlayState): PlayInfo2 {
        if (playStates[uuid] == null) {
            playStates[uuid] = PlayInfo2()
        }
        if (playStates[uuid]?.state != newState) {
            playStates[uuid]?.state = newState
            val clientInterface = clients[uuid]
            clientInterface?.let {
                if (it.asBinder().isBinderAlive){
                    it.reportError(newState.ordinal)
                }
            }
        }
        if (playStates[uuid]!!.state.ordinal > PlayStates.PlayState.STOP.ordinal) {
            started = false
        }
        return playStates[uuid]!!
    }

    override fun eventNotifyReceived(uuid: String?, seq: Long, varName: String?, value: String?) {
        Log.i("UpnpService", "Event notify received, uuid : $uuid , seq : $seq , name : $varName , value : $value.")
    }

    override fun deviceSearchResponseReceived(packet: SSDPPacket) {}

    fun notifyDeviceRemoved(device: Device) {
        clients.values.forEach {
            if (it.asBinder().isBinderAlive) {
                val uuid = device.uuid
                val friendlyName = device.friendlyName
                val udn = device.udn
                it.deviceRemoved(RemoteDevice(uuid, friendlyName, udn))
            }
        }
    }

    /**
     * On later calls only the search loop restarts, and only while no session is in PREPARE
     * through PAUSED. removeCallbacks first keeps a single copy of the runnable queued. The first
     * call marks existing sessions STARTING, starts the control point and registers this service
     * for its callbacks. It does not post searchRunnable.
     */
    fun startUpnp() {
        if (started) {
            val playingPlayers = playStates.values.filter { PlayStates.isActiveState(it.state, true) }
            if (playingPlayers.isEmpty()) {
                innerHandler.removeCallbacks(searchRunnable)
                innerHandler.post(searchRunnable)
            }
            return
        }
        Log.i("UpnpService", "upnp service start and begin to search.")
        playStates.keys.forEach { key -> updatePlayState(key, PlayStates.PlayState.STARTING)}
        started = true
        controlPoint.start()
        controlPoint.addNotifyListener(this)
        controlPoint.addSearchResponseListener(this)
        controlPoint.addDeviceChangeListener(this)
        controlPoint.addEventListener(this)
    }

    override fun onBind(intent: Intent?): IBinder {
        Log.i("UpnpService", "service is binding...")
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i("UpnpService", "service is starting...")
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // stop() may unsubscribe over the network, so it runs on the client thread, as the stop
        // event's does; quitSafely still runs that post.
        clientHandler.post { controlPoint.stop() }
        // quitSafely runs messages already due and then ends the thread; delayed posts such as the
        // next search or poll are dropped.
        innerHandler.looper.quitSafely()
        clientHandler.looper.quitSafely()
        super.onDestroy()
    }

    /**
     * One polling loop per session. Query tasks go to player.handler, and their results come back
     * through player.listener rather than through this class. A null remotePlayer or a missing
     * playStates entry skips the queries but still reschedules.
     */
    private class LoopGetStateRunnable(
        private val service: UpnpService,
        private val delay: Ref.LongRef,
        private val uuid: String
    ) : Runnable {

        override fun run() {
            service.remotePlayer?.let { player ->
                val sd = delay
                service.playStates[uuid]?.let {
                    when {
                        // This return is the only path that does not reschedule, so a state of
                        // STOP or later (WRONG_STATE, ERROR, DISCONNECTED, DESTROYED) ends the
                        // loop.
                        it.state.ordinal >= PlayStates.PlayState.STOP.ordinal -> {
                            return
                        }
                        // Duration and transport queries are reposted on each run until a response
                        // sets duration above 0. The volume range and volume queries stop once
                        // their values are filled.
                        it.duration <= 0 -> {
                            it.apply {
                                // 尝试获取时长和状态
                                val durationTask = RemotePlayer.RenderGetDurationAsyncTask(
                                    player.device,
                                    player.session,
                                    player.listener
                                )
                                player.handler.post(durationTask)
                                val transportTask = RemotePlayer.RenderGetTransportAsyncTask(
                                    player.device,
                                    player.session,
                                    player.listener
                                )
                                player.handler.post(transportTask)
                                if (volumeRange == null) {
                                    val volumeRangeTask = RemotePlayer.RenderVolumeRangeAsyncTask(
                                        player.device,
                                        player.session,
                                        player.listener
                                    )
                                    player.handler.post(volumeRangeTask)
                                }
                                if (volume == Int.MIN_VALUE) {
                                    val volumeTask = RemotePlayer.RenderGetVolumeAsyncTask(
                                        player.device,
                                        player.session,
                                        player.listener
                                    )
                                    player.handler.post(volumeTask)
                                }
                            }
                        }
                        else -> {
                            // Written into the shared LongRef, so this run and every later one
                            // reschedule after 2000 ms.
                            sd.element = 2000L
                            // 尝试获取当前进度
                            val progressTask = RemotePlayer.RenderGetProgressAsyncTask(
                                player.device,
                                player.session,
                                player.listener
                            )
                            player.handler.post(progressTask)
                            // 尝试获取运行状态
                            val transportTask = RemotePlayer.RenderGetTransportAsyncTask(
                                player.device,
                                player.session,
                                player.listener
                            )
                            player.handler.post(transportTask)
                        }
                    }
                }
            }
            // Reads delay after the when, so a change made in this run already affects this
            // reschedule.
            service.innerHandler.postDelayed(this, delay.element)
        }
    }

}
