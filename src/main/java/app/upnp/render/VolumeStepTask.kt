/*
 * Raises or lowers a client's volume by a fraction of the device's allowed range and posts the
 * result as a set-volume task to the current remote player. Nothing happens until both the volume
 * range and a current volume are known for that client.
 */
package app.upnp.render

import com.evlania.candy.upnp.UpnpService
import com.evlania.candy.upnp.rendercontrol.RemotePlayer
import com.tencent.mars.xlog.Log
import kotlin.math.max
import kotlin.math.min

class VolumeStepTask(private val owner: UpnpService,private val clientId:String,private val volumeStep:Float,private val isVolumeUp: Boolean): Runnable{
    override fun run() {
        owner.playStates[clientId]?.also {
            var step = volumeStep
            val volRange = it.volumeRange
            // A volume of Int.MIN_VALUE is treated as not yet known.
            if (volRange == null || it.volume == Int.MIN_VALUE)return@also
            // A zero step falls back to a tenth of the range.
            if (step == 0f) {
                step = 0.1f
            }
            val allowedRange = volRange.maximum.toInt() - volRange.minimum.toInt()
            Log.i(
                TAG, "upnp service volume up : " + isVolumeUp + ", "
                        + allowedRange + ", " + it.volume + "."
            )
            if (isVolumeUp){
                // E.g. range 0..100, step 0.1, volume 95: 95 + 10 = 105, clamped to the maximum of
                // 100.
                val volume = min(it.volume + (allowedRange * step).toInt(),volRange.maximum.toInt())
                owner.remotePlayer?.apply {
                    handler.post(
                        RemotePlayer.RenderSetVolumeAsyncTask(device, session, listener, volume)
                    )
                }
            }else{
                // Mirrors the raise case, clamped at the range minimum: volume 5 with step 10
                // gives -5, raised to 0.
                val volume: Int = max(it.volume - (allowedRange * step).toInt(), volRange.minimum.toInt())
                owner.remotePlayer?.apply {
                    handler.post(
                        RemotePlayer.RenderSetVolumeAsyncTask(device, session, listener, volume)
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "UpnpService"
    }
}
