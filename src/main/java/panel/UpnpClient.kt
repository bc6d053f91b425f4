/*
 * Keeps process-wide state for a UPnP cast service: the service interface and session id set by
 * the service connection, the discovered devices, and the latest state and time values. Service
 * callbacks arrive on upnpListener, which updates this state and forwards each event to every
 * registered listener. play picks a device, saves its udnId to settings and asks the service to
 * register it. Only the device list is guarded by lock.
 */
package panel

import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.evlania.candy.upnp.RemoteDevice
import com.evlania.candy.upnp.UpnpClientInterface
import com.evlania.candy.upnp.UpnpInterface
import com.evlania.candy.upnp.UpnpService.PlayStates.PlayState
import com.tencent.mars.xlog.Log
import statistics.StatisticsManager
import app.storage.SettingsStore
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

object UpnpClient : IBinder.DeathRecipient {
    var sessionId: String? = null
    var upnpService: UpnpInterface? = null

    /**
     * Set by play and cleared by the first deviceStateChanged with a positive value, so the
     * success event is logged at most once per play call.
     */
    var casting = false
    val devices = ArrayList<RemoteDevice>()
    val lock = ReentrantLock(false)
    val listeners = ArrayList<UpnpClientListener>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    var state: PlayState = PlayState.NONE
    /**
     * These sentinel values stand until the first deviceEventReceived overwrites them.
     */
    var position = Int.MIN_VALUE
    var minDuration = Int.MAX_VALUE
    var maxDuration = Int.MIN_VALUE

    val upnpListener = object : UpnpClientInterface.Stub() {
        override fun deviceAdded(device: RemoteDevice) {
            lock.withLock {
                // Removing before adding keeps one entry per equal device and moves a re-announced
                // device to the end.
                devices.remove(device)
                devices.add(device)
            }
            // Listeners are notified outside the lock, after the list change is complete.
            listeners.forEach { it.onDeviceAdded(device) }
        }

        override fun deviceStateChanged(udn: String?, stateIndex: Int, value: Int) {
            if (casting && value > 0) {
                casting = false
                StatisticsManager.logEvent("click_tv_cast_play_success", null)
            }

            listeners.forEach { it.onPlayProgress(stateIndex, value) }
        }

        override fun deviceEventReceived(udn: String?, t: Int, t1: Int, t2: Int) {
            position = t
            minDuration = t1
            maxDuration = t2
            listeners.forEach { it.onTimeUpdated(position, minDuration, maxDuration) }
        }

        override fun reportError(stateIndex: Int) {
            Log.i(
                "UpdpClient",
                "upnp point state changed : ${PlayState.values()[stateIndex]}"
            )

            // Indices above 6 clear the devices and drop the service and session, so play does
            // nothing until the service reconnects; stateIndex must be a valid PlayState ordinal
            // here and above.
            if (stateIndex > 6) {
                lock.withLock {
                    devices.clear()
                }
                upnpService = null
                sessionId = null
            }

            state = PlayState.values()[stateIndex]
            listeners.forEach { it.onStateChanged(state) }
        }

        override fun deviceRemoved(device: RemoteDevice) {
            lock.withLock { devices.remove(device) }
            listeners.forEach { it.onDeviceRemoved(device) }
        }
    }

    /**
     * Exposes the lazily created main-looper handler.
     */
    val safeHandler get() = handler

    fun play(device: RemoteDevice?, url: String, s: String?, title: String?, playType: Int) {
        // Uses the given device, else the first discovered one; with neither, it returns before
        // saving, logging or registering anything.
        val device = lock.withLock { device ?: devices.firstOrNull() } ?: return
        device.udnId?.let { SettingsStore.settingsPrefs.putString("last_upnp_device", it) }
        casting = true
        StatisticsManager.logEvent("click_tv_cast_play_begin", null)
        // When upnpService is null this call is skipped, yet casting stays true and the begin
        // event is already logged.
        upnpService?.registerDevice(sessionId, device, s, url, title, playType)
    }

    /**
     * Logs and drops upnpService and sessionId; play then does nothing until the service reconnects.
     */
    override fun binderDied() {
        Log.w("UpdpClient", "upnp server had died.")
        upnpService = null
        sessionId = null
    }

    fun scheduleTimeout() {
        // Clearing every pending post first leaves a single timeout, due 15 seconds after the
        // latest call.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(TimeoutRunnable, 15_000L)
        // Subscribes only when a session id exists.
        sessionId?.let { upnpService?.subscribe(it) }
    }

    interface UpnpClientListener {
        fun onDeviceAdded(device: RemoteDevice)
        fun onDeviceRemoved(device: RemoteDevice)
        fun onPlayProgress(index: Int, value: Int)
        fun onTimeUpdated(pos: Int, minDur: Int, maxDur: Int)
        fun onStateChanged(state: PlayState)
    }
}
