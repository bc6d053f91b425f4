/*
 * Runs service lifecycle commands on the owner: full stop, stop searching, start directly, or
 * start searching for any other event value. A full stop tears down in order. It stops the remote
 * player, marks every client DESTROYED, reports every device removed and clears both maps. Then it
 * stops the control point and unregisters the owner's listeners before clearing started.
 */
package app.upnp.render

import com.evlania.candy.upnp.UpnpService
import com.evlania.candy.upnp.UpnpService.PlayStates
import com.evlania.candy.upnp.rendercontrol.RemotePlayer
import com.tencent.mars.xlog.Log

class ServiceTask(private val owner: UpnpService, private val event: Int): Runnable{

    override fun run() {
        when (event) {
            EVENT_STOP -> {
                Log.i(TAG, "upnp service stop.")
                owner.remotePlayer?.apply {
                    handler.post(
                        RemotePlayer.RenderStopAsyncTask(device, session, listener)
                    )
                }
                // States are updated before playStates is cleared, because after the clear no keys
                // remain to iterate.
                owner.playStates.keys.forEach {
                    owner.updatePlayState(it, PlayStates.PlayState.DESTROYED)
                }
                owner.devices.values.forEach {
                    owner.notifyDeviceRemoved(it)
                }
                owner.devices.clear()
                owner.playStates.clear()
                owner.controlPoint.stop()
                owner.controlPoint.removeNotifyListener(owner)
                owner.controlPoint.removeSearchResponseListener(owner)
                owner.controlPoint.removeDeviceChangeListener(owner)
                owner.controlPoint.removeEventListener(owner)
                owner.started = false
            }
            EVENT_STOP_SEARCH -> {
                Log.i(TAG, "upnp service stop to search.")
                owner.ready = false
                owner.innerHandler.removeCallbacks(owner.searchRunnable)
            }
            // Starts without changing ready or the search runnable, and without checking started.
            EVENT_START_DIRECTLY -> {
                owner.startUpnp()
            }
            else -> {
                Log.i(TAG, "upnp service start to search.")
                owner.ready = true
                if (!owner.started) {
                    owner.startUpnp()
                }
                // Removing before posting leaves a single queued searchRunnable even when
                // searching is requested repeatedly.
                owner.innerHandler.removeCallbacks(owner.searchRunnable)
                owner.innerHandler.post(owner.searchRunnable)
            }
        }
    }

    companion object {
        private const val TAG = "UpnpService"
        const val EVENT_STOP = 0
        const val EVENT_STOP_SEARCH = 1
        const val EVENT_START_DIRECTLY = 2
    }
}
