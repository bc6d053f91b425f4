/*
 * Seeks the current remote player for one client, by a relative or an absolute amount, and only
 * while that client is PLAYING. Each branch sets searchEnabled first, which holds back progress
 * notifications until RenderCallback sees the seek finish.
 */
package app.upnp.render

import com.evlania.candy.upnp.UpnpService
import com.evlania.candy.upnp.UpnpService.PlayStates
import com.tencent.mars.xlog.Log

class SeekTask(private val owner: UpnpService,private val clientId:String,private val seekPosition:Int,private val event:Int): Runnable{
    override fun run() {
        if (event == EVENT_SEEK_BY) {
            owner.playStates[clientId]?.also {
                if (it.state == PlayStates.PlayState.PLAYING) {
                    Log.i(TAG, "upnp service seek by : $seekPosition, current : ${it.progress}.")
                    owner.searchEnabled = true
                    // Relative seek: seekPosition is scaled by 1000 and added to progress, e.g.
                    // progress 30000 with a step of 10 seeks to 40000.
                    owner.remotePlayer?.seek(it.progress + seekPosition * 1000)
                }
            }
        } else {
            owner.playStates[clientId]?.also {
                if (it.state == PlayStates.PlayState.PLAYING) {
                    Log.i(TAG, "upnp service seek to $seekPosition.")
                    owner.searchEnabled = true
                    owner.remotePlayer?.seek(seekPosition)
                }
            }
        }
    }

    companion object {
        private const val TAG = "UpnpService"
        const val EVENT_SEEK_BY = 0
    }
}
