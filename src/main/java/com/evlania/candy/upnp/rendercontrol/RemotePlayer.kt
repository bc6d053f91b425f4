/*
 * Drives a UPnP media renderer through the AVTransport and RenderingControl services of a
 * cybergarage Device. Each operation is a Runnable subclass of RenderControlAsyncTask. Its run
 * calls execute, which posts SOAP control actions synchronously, then hands the boolean outcome
 * and any caught exception to onResult, which logs them and forwards them to the PlayerListener.
 * Query tasks store their parsed value in a field during execute, so onResult can read it
 * afterwards on the same thread. RemotePlayer holds the device, a RenderSession and the listener,
 * and seek schedules a task on the Handler's thread instead of blocking the caller.
 */
package com.evlania.candy.upnp.rendercontrol

import android.os.Handler
import playback.PlayerListener
import b1.RenderSession
import c1.TimeParser
import com.tencent.mars.xlog.Log
import org.cybergarage.upnp.AllowedValueRange
import org.cybergarage.upnp.Device

/**
 * Builds tasks from its own device, session and listener and posts them to handler, so the
 * blocking network calls run on the Handler's thread.
 */
class RemotePlayer(val device: Device, val handler: Handler) {

    /**
     * Passed by reference into each task built here; the play and replay tasks delegate starting
     * playback to the session they receive.
     */
    var session = RenderSession(0)

    /**
     * Copied into a task when the task is constructed, so replacing it later does not redirect a
     * task already posted; while it is null, results are only logged.
     */
    var listener: PlayerListener? = null

    companion object {
        /**
         * Transport-state code reported when the state is missing or is not one of the four
         * recognised strings.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Template for every renderer command: subclasses put the network work in execute and the
     * reporting in onResult, and run guarantees that onResult follows execute exactly once.
     */
    abstract class RenderControlAsyncTask(val device: Device, val session: RenderSession, var listener: PlayerListener?) : Runnable {
        override fun run() {
            var result = false
            var exception: Exception? = null
            try {
                // Any exception from execute leaves result false, so onResult then receives false
                // together with that exception.
                result = execute(device, session)
            } catch (e: Exception) {
                exception = e
            }
            // Runs on the same thread as execute, so listener callbacks arrive on whichever thread
            // ran this Runnable, which is the Handler's thread when it was posted through seek.
            onResult(result, exception)
        }

        abstract fun execute(device: Device, session: RenderSession): Boolean
        /**
         * result is declared nullable, but run always passes a non-null Boolean.
         */
        abstract fun onResult(result: Boolean?, exception: Throwable?)
    }

    class RenderStopAsyncTask(device: Device, session: RenderSession, listener: PlayerListener?) : RenderControlAsyncTask(device, session, listener) {
        override fun execute(device: Device, session: RenderSession): Boolean {
            var ret = false
            // A device without AVTransport, or a service without a Stop action, yields false
            // without any network call.
            val service = device.getService("urn:schemas-upnp-org:service:AVTransport:1")
            if (service != null) {
                val action = service.getAction("Stop")
                if (action != null) {
                    action.setArgumentValue("InstanceID", "0")
                    ret = action.postControlAction()
                }
            }
            return ret
        }

        override fun onResult(result: Boolean?, exception: Throwable?) {
            Log.d("RemotePlayer", "RenderStopAsyncTask ret = $result")
            listener?.onStop(result, exception)
        }
    }

    class RenderPauseAsyncTask(device: Device, session: RenderSession, listener: PlayerListener?) : RenderControlAsyncTask(device, session, listener) {
        override fun execute(device: Device, session: RenderSession): Boolean {
            var ret = false
            val service = device.getService("urn:schemas-upnp-org:service:AVTransport:1")
            if (service != null) {
                val action = service.getAction("Pause")
                if (action != null) {
                    // Passes the integer overload of setArgumentValue, where the other tasks pass
                    // the string "0".
                    action.setArgumentValue("InstanceID", 0)
                    ret = action.postControlAction()
                }
            }
            return ret
        }

        override fun onResult(result: Boolean?, exception: Throwable?) {
            Log.d("RemotePlayer", "RenderPauseAsyncTask ret = $result")
            listener?.onPause(result, exception)
        }
    }

    class RenderPlayAsyncTask(device: Device, session: RenderSession, listener: PlayerListener?) : RenderControlAsyncTask(device, session, listener) {
        /**
         * Success depends entirely on RenderSession.play; this task posts no transport action of
         * its own.
         */
        override fun execute(device: Device, session: RenderSession): Boolean = session.play(device)
        override fun onResult(result: Boolean?, exception: Throwable?) {
            Log.d("RemotePlayer", "RenderPlayAsyncTask ret = $result")
            listener?.onPlay(result, exception)
        }
    }

    class RenderRePlayAsyncTask(
        device: Device, session: RenderSession,
        listener: PlayerListener?, var mediaUrl: String?,
        var metaData: String?
    ) : RenderControlAsyncTask(device, session, listener) {

        override fun execute(device: Device, session: RenderSession): Boolean {
            // A null URL fails immediately. An empty URL skips the block below, leaving
            // postControlAction false, so play is never attempted.
            val url = mediaUrl ?: return false
            val metaData = this.metaData
            // Set the new transport URI first, then start playback
            var postControlAction = false
            if (url.isNotEmpty()) {
                val service = device.getService("urn:schemas-upnp-org:service:AVTransport:1")
                if (service != null) {
                    val action = service.getAction("SetAVTransportURI")
                    if (action != null) {
                        action.setArgumentValue("InstanceID", "0")
                        action.setArgumentValue("CurrentURI", url)
                        // metaData is passed through as given, including null.
                        action.setArgumentValue("CurrentURIMetaData", metaData)
                        postControlAction = action.postControlAction()
                    }
                }
            }
            // Play runs only after SetAVTransportURI succeeded, so the renderer already holds the
            // new URI when it is told to start.
            return if (postControlAction) session.play(device) else false
        }

        override fun onResult(result: Boolean?, exception: Throwable?) {
            Log.d("RemotePlayer", "RenderRePlayAsyncTask ret = $result")
            listener?.onRePlay(result, exception)
        }
    }

    class RenderGetTransportAsyncTask(device: Device, session: RenderSession, listener: PlayerListener?) : RenderControlAsyncTask(device, session, listener) {
        /**
         * Written in execute and read in onResult; it stays null when the query fails.
         */
        var transportState: String? = null

        override fun execute(device: Device, session: RenderSession): Boolean {
            var state: String? = null
            val service = device.getService("urn:schemas-upnp-org:service:AVTransport:1")
            if (service != null) {
                val action = service.getAction("GetTransportInfo")
                if (action != null) {
                    action.setArgumentValue("InstanceID", "0")
                    // CurrentTransportState is read only from a successful response.
                    if (action.postControlAction()) {
                        state = action.getArgumentValue("CurrentTransportState")
                    }
                }
            }
            if (state != null) {
                transportState = state
                return true
            }
            return false
        }

        override fun onResult(result: Boolean?, exception: Throwable?) {
            Log.d("RemotePlayer", "RenderGetDurationAsyncTask ret = $result, mTransportState = $transportState")
            val state = transportState
            // Matching ignores case, so "paused_playback" gives 3, while any unlisted string or a
            // null state gives DEFAULT_VALUE 0.
            val value = when {
                state == null -> DEFAULT_VALUE
                state.equals("TRANSITIONING", ignoreCase = true) -> 1
                state.equals("PLAYING", ignoreCase = true) -> 2
                state.equals("PAUSED_PLAYBACK", ignoreCase = true) -> 3
                state.equals("STOPPED", ignoreCase = true) -> 4
                else -> DEFAULT_VALUE
            }
            // result and value are reported independently, so a failed query still delivers 0 as
            // the state.
            listener?.onTransportState(result, exception, value)
        }
    }

    class RenderGetDurationAsyncTask(device: Device, session: RenderSession, listener: PlayerListener?) : RenderControlAsyncTask(device, session, listener) {
        /**
         * Stays 0 when GetMediaInfo fails; otherwise it holds whatever TimeParser.parseTime
         * returns for MediaDuration.
         */
        var duration = 0

        override fun execute(device: Device, session: RenderSession): Boolean {
            var duration: String? = null
            val service = device.getService("urn:schemas-upnp-org:service:AVTransport:1")
            if (service != null) {
                val action = service.getAction("GetMediaInfo")
                if (action != null) {
                    action.setArgumentValue("InstanceID", "0")
                    if (action.postControlAction()) {
                        duration = action.getArgumentValue("MediaDuration")
                    }
                }
            }
            if (duration != null) {
                this.duration = TimeParser.parseTime(duration)
                return true
            }
            return false
        }

        override fun onResult(result: Boolean?, exception: Throwable?) {
            Log.d("RemotePlayer", "RenderGetDurationAsyncTask ret = $result, duration = $duration")
            listener?.onDuration(result, exception, duration)
        }
    }

    class RenderGetProgressAsyncTask(device: Device, session: RenderSession, listener: PlayerListener?) : RenderControlAsyncTask(device, session, listener) {
        /**
         * Stays 0 when GetPositionInfo fails; otherwise it holds the parsed AbsTime.
         */
        var progress: Int = 0

        override fun execute(device: Device, session: RenderSession): Boolean {
            var progress: String? = null
            val service = device.getService("urn:schemas-upnp-org:service:AVTransport:1")
            if (service != null) {
                val action = service.getAction("GetPositionInfo")
                if (action != null) {
                    action.setArgumentValue("InstanceID", "0")
                    if (action.postControlAction()) {
                        progress = action.getArgumentValue("AbsTime")
                    }
                }
            }
            if (progress != null) {
                this.progress = TimeParser.parseTime(progress)
                return true
            }
            return false
        }

        override fun onResult(result: Boolean?, exception: Throwable?) {
            Log.d("RemotePlayer", "RenderGetProgressAsyncTask ret = $result, progress = $progress")
            listener?.onProgress(result, exception, progress)
        }
    }

    /**
     * seekPosition is treated as milliseconds, because execute divides it by 1000 before splitting
     * it into fields.
     */
    class RenderSeekAsyncTask(device: Device, session: RenderSession, listener: PlayerListener?, var seekPosition: Int) : RenderControlAsyncTask(device, session, listener) {
        override fun execute(device: Device, session: RenderSession): Boolean {
            // Integer division drops the sub-second remainder; for example, 3725999 becomes 3725.
            var seekSec = seekPosition / 1000
            //视频跳转位置
            val sec: Int = seekSec % 60

            seekSec /= 60

            val min: Int
            val hour: Int
            // Worked example: 3725000 gives seekSec 3725, sec 5, then 62 minutes, which splits
            // into hour 1 and min 2. Below an hour, hour stays 0.
            if (seekSec >= 60) {
                hour = seekSec / 60
                min = seekSec % 60
            } else {
                hour = 0
                min = seekSec
            }

            // %02d pads each field to two digits but does not cap it, so 100 hours prints three
            // digits; the example above gives "01:02:05".
            val pos = String.format("%02d:%02d:%02d", hour, min, sec)

            var ret = false
            val service = device.getService("urn:schemas-upnp-org:service:AVTransport:1")
            if (service != null) {
                val action = service.getAction("Seek")
                if (action != null) {
                    action.setArgumentValue("InstanceID", "0")
                    action.setArgumentValue("Unit", "AbsTime")
                    action.setArgumentValue("Target", pos)
                    ret = action.postControlAction()
                    // Some renderers only accept relative time
                    if (!ret) {
                        action.setArgumentValue("Unit", "RelTime")
                        // The same action object is reused, so Target is set again to the same
                        // string together with the new Unit.
                        action.setArgumentValue("Target", pos)
                        ret = action.postControlAction()
                    }
                }
            }

            return ret
        }

        override fun onResult(result: Boolean?, exception: Throwable?) {
            Log.d("RemotePlayer", "RenderSeekAsyncTask ret = $result")
            listener?.onSeek(result, exception)
        }
    }

    class RenderVolumeRangeAsyncTask(device: Device, session: RenderSession, listener: PlayerListener?) : RenderControlAsyncTask(device, session, listener) {

        /**
         * Null until execute finds an allowed value range on the Volume state variable.
         */
        var volumeRange: AllowedValueRange? = null

        override fun execute(device: Device, session: RenderSession): Boolean {
            val service = device.getService("urn:schemas-upnp-org:service:RenderingControl:1")
            val range: AllowedValueRange? = if (service == null) {
                null
            } else {
                // Taken from the service description the device already holds; no control action
                // is posted.
                service.getStateVariable("Volume").allowedValueRange
            }
            if (range != null) {
                volumeRange = range
                return true
            }
            return false
        }

        override fun onResult(result: Boolean?, exception: Throwable?) {
            Log.d("RemotePlayer", "RenderVolumeRangeAsyncTask ret = $result")
            listener?.onVolumeRange(result, exception, volumeRange)
        }
    }

    /**
     * volume is the requested level and is passed unchanged to onSetVolume.
     */
    class RenderSetVolumeAsyncTask(device: Device, session: RenderSession, listener: PlayerListener?, val volume: Int) : RenderControlAsyncTask(device, session, listener) {
        override fun execute(device: Device, session: RenderSession): Boolean {
            var ret = false
            val service = device.getService("urn:schemas-upnp-org:service:RenderingControl:1")
            if (service != null) {
                val action = service.getAction("SetVolume")
                if (action != null) {
                    action.setArgumentValue("InstanceID", "0")
                    // DesiredVolume is set once; the LF and RF posts below reuse it and change
                    // only Channel.
                    action.setArgumentValue("Channel", "MASTER")
                    action.setArgumentValue("DesiredVolume", volume)
                    // Each channel is sent only after the previous post succeeds. ret becomes true
                    // only when the MASTER, LF and RF posts all return true.
                    if (action.postControlAction()) {
                        action.setArgumentValue("Channel", "LF")
                        if (action.postControlAction()) {
                            action.setArgumentValue("Channel", "RF")
                            ret = action.postControlAction()
                        }
                    }
                }
            }
            return ret
        }

        override fun onResult(result: Boolean?, exception: Throwable?) {
            Log.d("RemotePlayer", "RenderSetVolumeAsyncTask ret = $result")
            // The requested volume is echoed back whether or not the posts succeeded.
            listener?.onSetVolume(result, exception, volume)
        }
    }

    class RenderGetVolumeAsyncTask(device: Device, session: RenderSession, listener: PlayerListener?) : RenderControlAsyncTask(device, session, listener) {
        /**
         * Assigned in execute: the renderer's MASTER volume, or 0 when the post fails or the reply
         * cannot be parsed.
         */
        var volume: Int = 0

        override fun execute(device: Device, session: RenderSession): Boolean {
            var currentVolume = 0
            var ret = false
            val service = device.getService("urn:schemas-upnp-org:service:RenderingControl:1")
            if (service != null) {
                val action = service.getAction("GetVolume")
                if (action != null) {
                    action.setArgumentValue("InstanceID", "0")
                    // Only the MASTER channel is queried, even though SetVolume also writes LF and
                    // RF.
                    action.setArgumentValue("Channel", "MASTER")
                    // A failed post or an unparsable CurrentVolume leaves volume at 0 and
                    // reports false.
                    try {
                        if (action.postControlAction()) {
                            // parseInt throws on a null or non-numeric CurrentVolume; the catch
                            // below leaves ret false.
                            currentVolume = Integer.parseInt(action.getArgumentValue("CurrentVolume"))
                            ret = true
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
            volume = currentVolume
            // Success is reported only when the renderer returned a volume.
            return ret
        }

        override fun onResult(result: Boolean?, exception: Throwable?) {
            Log.d("RemotePlayer", "RenderSetVolumeAsyncTask ret = $result")
            listener?.onVolume(result, exception, volume)
        }
    }


    /**
     * Returns true as soon as the task is built. Handler.post's own return value is ignored, and
     * the actual seek outcome arrives later through listener.onSeek.
     */
    fun seek(position: Int): Boolean {
        handler.post(RenderSeekAsyncTask(device, session, listener, position))
        return true
    }
}
