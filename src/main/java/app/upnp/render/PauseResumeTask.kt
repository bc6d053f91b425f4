/*
 * Pauses or resumes remote playback for one client: EVENT_PAUSE pauses, and any other event value
 * resumes. Each branch acts only when the client's tracked state matches (PLAYING for pause,
 * PAUSED for resume). It then posts the matching async render task to the current remote player's
 * handler, and does nothing if there is no play state or no player.
 */
package app.upnp.render

import com.evlania.candy.upnp.UpnpService
import com.evlania.candy.upnp.UpnpService.PlayStates
import com.evlania.candy.upnp.rendercontrol.RemotePlayer
import com.tencent.mars.xlog.Log

class PauseResumeTask(private val owner: UpnpService,private val clientId:String,private val event:Int): Runnable{
    override fun run() {
        if (event == EVENT_PAUSE) {
            Log.i(TAG, "upnp service pause.")
            owner.playStates[clientId]?.also {
                if (it.state == PlayStates.PlayState.PLAYING) {
                    // Marks the pause as requested here; RenderCallback then reports a PAUSED
                    // state instead of PLAYING, and onPauseComplete clears the flag.
                    owner.stopped = true
                    owner.remotePlayer?.apply {
                        handler.post(
                            RemotePlayer.RenderPauseAsyncTask(device, session, listener)
                        )
                    }
                }
            }
        } else {
            Log.i(TAG, "upnp service resume.")
            owner.playStates[clientId]?.also {
                if (it.state == PlayStates.PlayState.PAUSED) {
                    owner.remotePlayer?.apply {
                        handler.post(
                            RemotePlayer.RenderPlayAsyncTask(device, session, listener)
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "UpnpService"
        const val EVENT_PAUSE = 0
    }
}
