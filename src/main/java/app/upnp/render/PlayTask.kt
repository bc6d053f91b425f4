/*
 * Starts playback of a URL on a chosen UPnP device for a registered client. It checks that the
 * client and device are known and the service is started, and skips a repeat of the same URL on
 * the same device while playback is active. Otherwise it resets the client's play state to
 * PREPARE, stops any previous player and subscribes to the device's AVTransport service. It then
 * builds a fresh RemotePlayer with a RenderCallback and posts a replay task. The new player
 * replaces service.remotePlayer, so later pause, seek and volume tasks act on it.
 */
package app.upnp.render

import com.evlania.candy.upnp.RemoteDevice
import com.evlania.candy.upnp.UpnpService
import com.evlania.candy.upnp.UpnpService.PlayStates
import com.evlania.candy.upnp.rendercontrol.RemotePlayer
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref

class PlayTask(private val service:UpnpService,
    private val clientId:String,
    private val remoteDevice: RemoteDevice,
    private val remoteUrl: String,
    private val currentUrl: String?,
    private val metadata: String?,
    private val startPosition:Int): Runnable{
    override fun run() {
        if (service.clients.get(clientId)!=null){
            service.devices[remoteDevice.udnId]?.also {
                if (!service.started){
                    Log.w(TAG, "service had not started yet.")
                    return
                }
                val info = service.playStates[clientId]
                // The duplicate key is currentUrl when given, else remoteUrl, so the same content
                // under a changed remote URL still counts as a repeat.
                val urlKey = if (currentUrl == null) remoteUrl else currentUrl
                if (info != null && info.dev == it && info.urlKey
                        .equals(urlKey) && PlayStates.isActiveState(info.state, true)){
                    Log.i(TAG, "play the same url with the same device.")
                    return
                }
                // Drops any queued searchRunnable before the new playback begins.
                service.innerHandler.removeCallbacks(service.searchRunnable)
                service.updatePlayState(clientId, PlayStates.PlayState.PREPARE).apply {
                    dev = it
                    url = remoteUrl
                    this.urlKey = urlKey
                    progress = 0
                    duration = 0
                }
                service.remotePlayer?.apply {
                    handler.post(
                        RemotePlayer.RenderStopAsyncTask(device, session, listener)
                    )
                }
                // searchEnabled is true only for a positive start position; while it is true,
                // RenderCallback withholds progress notifications until a seek completes.
                service.searchEnabled = startPosition > 0
                service.eventPending = false
                val avService = it.getService("urn:schemas-upnp-org:service:AVTransport:1")
                if (avService == null){
                    Log.e(TAG, "invalid upnp service.")
                    service.updatePlayState(clientId,PlayStates.PlayState.ERROR)
                    service.innerHandler.removeCallbacksAndMessages(null)
                    return
                }
                val ret = service.controlPoint.subscribe(avService)
                Log.i(TAG, "device : {" + it.friendlyName + " - " + it.udn + "} remote play " + remoteUrl + ", position : " + startPosition+", "+" subscribe : $ret")
                // Seek-retry counter shared with this play's RenderCallback, which caps the
                // initial seek attempts at 10.
                val renderCount = Ref.IntRef()
                val handler = service.innerHandler
                val player = RemotePlayer(it, handler)
                val listener = RenderCallback(service,clientId,startPosition,renderCount,player,it)
                player.listener = listener
                handler.post(RemotePlayer.RenderRePlayAsyncTask(it, player.session, listener, remoteUrl, metadata))
                service.remotePlayer = player
                return
            }
        }
        Log.w(TAG, "no device found : $remoteDevice to play url : $remoteUrl")
    }

    companion object {
        private const val TAG = "UpnpService"
    }
}
