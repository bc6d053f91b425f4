/*
 * Receives the results of async render actions for one client's playback and folds them into the
 * service's per-client play state. Every handler passes success and exception to
 * service.handleError, and the handlers that do further work return early when it reports true.
 * Transport-state, duration and progress results move the state between PREPARE, PLAYING, PAUSED,
 * STOP and WRONG_STATE. Volume results update the stored state and notify listeners. Progress
 * results also perform a delayed initial seek to the requested start position.
 */
package app.upnp.render

import com.evlania.candy.upnp.UpnpService
import com.evlania.candy.upnp.UpnpService.PlayStates
import com.evlania.candy.upnp.rendercontrol.RemotePlayer
import com.tencent.mars.xlog.Log
import kotlin.jvm.internal.Ref
import org.cybergarage.upnp.AllowedValueRange
import org.cybergarage.upnp.Device
import playback.PlayerListener

class RenderCallback(
        private val service: UpnpService,
        private val clientId: String,
        private val position: Int,
        private val seekRetries: Ref.IntRef,
        private val player: RemotePlayer,
        private val device: Device):PlayerListener{
    override fun onStopComplete(success: Boolean, ex: Throwable?) {
        Log.i(TAG, "stop complete : $success")
        service.handleError(success,ex,clientId)
    }

    override fun onGetVolumeComplete(success: Boolean, ex: Throwable?, volume: Int) {
        Log.i(TAG, "get volume complete : $success, $volume")
        if (service.handleError(success,ex,clientId))return
        // Stores the volume and notifies only if the client still has a play state; apply returns
        // that state for also to pass on.
        service.playStates[clientId]?.apply {
            this.volume = volume
        }?.also {
            service.notifyVolume(clientId,device,it)
        }
    }

    override fun onSetVolumeComplete(success: Boolean, ex: Throwable?, volume: Int) {
        Log.i(TAG, "set volume complete : $success, $volume")
        if (service.handleError(success,ex,clientId))return
        service.playStates[clientId]?.apply {
            this.volume = volume
        }?.also {
            service.notifyVolume(clientId,device,it)
        }
    }

    override fun onPlayComplete(success: Boolean, ex: Throwable?) {
        Log.i(TAG, "play complete : $success")
        service.handleError(success,ex,clientId)
    }

    override fun onTransportStateComplete(success: Boolean, ex: Throwable?, state: Int) {
        if (service.handleError(success,ex,clientId))return
        Log.d(TAG, "transport state success : $success, state : $state")
        service.playStates[clientId]?.apply {
            // transport state codes as reported by the remote player
            when (state) {
                // Code 3 maps to PAUSED and 4 to STOP; on STOP every queued message and callback
                // on the inner handler is also removed.
                3 ->{
                        service.updatePlayState(clientId,PlayStates.PlayState.PAUSED)
                }
                4 ->{
                        service.updatePlayState(clientId,PlayStates.PlayState.STOP)
                        service.innerHandler.removeCallbacksAndMessages(null)
                }
                1 ->{
                        service.updatePlayState(clientId,PlayStates.PlayState.PREPARE)
                }
                // Code 2 counts as PLAYING only once a positive duration is known; a pause started
                // by PauseResumeTask (stopped true) reports PAUSED instead, and without a duration
                // the state stays PREPARE.
                2 ->{
                    if (duration > 0){
                        if (service.stopped){
                            service.updatePlayState(clientId,PlayStates.PlayState.PAUSED)
                        }else{
                            service.updatePlayState(clientId,PlayStates.PlayState.PLAYING)
                        }
                    }else{
                        service.updatePlayState(clientId,PlayStates.PlayState.PREPARE)
                    }
                }
                // Code 0 is flagged as WRONG_STATE only if the client was in an active state;
                // otherwise it is only logged.
                0 ->{
                        if (PlayStates.isActiveState(this.state,true)){
                            Log.w(TAG, "wrong state change.")
                           service.updatePlayState(clientId,PlayStates.PlayState.WRONG_STATE)
                        }else{
                            Log.w(TAG, "pre wrong state : ${this.state}.")
                        }
                }
                else -> {
                        Log.w(TAG, "State not handle : $state.")
                }
            }
        }
    }

    override fun onProgressComplete(success: Boolean, ex: Throwable?, progress: Int) {
        if (service.handleError(success,ex,clientId))return
        service.playStates[clientId]?.apply {
            this.progress = progress
            // Initial seek: no event pending, progress more than 5 behind the requested start,
            // duration known and fewer than 10 attempts. E.g. position 60000 with progress 1000
            // seeks (1005 < 60000); progress 59996 does not (60001 is not below 60000).
            if (!service.eventPending && (progress + 5 < position) && duration > 0 && seekRetries.element < 10){
                Log.i(TAG, "first progress seek to : $position")
                seekRetries.element++
                player.seek(position)
            }
            // Progress is reported only while no seek is in flight, so listeners don't see the
            // position from before the seek.
            if (!service.searchEnabled){
                service.notifyProgress(clientId,device,this)
            }
        }
    }

    override fun onDurationComplete(success: Boolean, ex: Throwable?, duration: Int) {
        Log.i(TAG, "get duration complete : $success, duration : $duration , seek : " + service.searchEnabled + " , position : " + position + ".")
        if (service.handleError(success,ex,clientId))return
        service.playStates[clientId]?.apply {
            this.duration = duration
            // A positive duration promotes the client to PLAYING and pushes an immediate progress
            // update; a zero duration is stored with no state change.
            if (duration > 0){
                service.updatePlayState(clientId,PlayStates.PlayState.PLAYING)
                service.notifyProgress(clientId,device,this)
            }
        }
    }

    override fun onSeekComplete(success: Boolean, ex: Throwable?) {
        Log.i(TAG, "seek complete : $success")
        // Cleared whether or not the seek succeeded, so progress notifications resume either way.
        service.searchEnabled = false
        service.handleError(success,ex,clientId)
    }

    override fun onPauseComplete(success: Boolean, ex: Throwable?) {
        Log.i(TAG, "pause complete : $success")
        // Clears the pause flag set by PauseResumeTask, regardless of result.
        service.stopped = false
        service.handleError(success,ex,clientId)
    }

    override fun onReplayComplete(success: Boolean, ex: Throwable?) {
        Log.i(TAG, "replay complete : $success")
        if (service.handleError(success,ex,clientId))return
        // After a successful replay, hands off to service.loopGetState for this client.
        service.loopGetState(clientId)
    }

    override fun onVolumeRangeComplete(success: Boolean, ex: Throwable?, volumeRange: AllowedValueRange?) {
        Log.i(TAG, "volume range complete : ${volumeRange?.minimum}, ${volumeRange?.maximum}, ${volumeRange?.step}")
        if (service.handleError(success,ex,clientId))return
        service.playStates[clientId]?.apply {
            // Stores the range, possibly null; VolumeStepTask needs a non-null range before it can
            // step the volume.
            this.volumeRange = volumeRange
        }?.also {
            service.notifyVolume(clientId,device,it)
        }
    }

    companion object {
        private const val TAG = "UpnpService"
    }

}
