/*
 * Adapts the nullable Boolean results of RemotePlayer's tasks to the eleven Complete methods,
 * which are the only ones an implementer must write; each short-named default reports success only
 * when the result is true, so null and false both arrive as success = false, with ex and any value
 * passed on unchanged.
 */
package playback

import org.cybergarage.upnp.AllowedValueRange

/**
 * Results of the renderer's control actions (RemotePlayer's tasks), one call per action.
 */
interface PlayerListener {
    /**
     * success can be false while ex is null, as when a task's result was null or false without an
     * exception.
     */
    fun onStopComplete(success: Boolean, ex: Throwable?)
    fun onGetVolumeComplete(success: Boolean, ex: Throwable?, volume: Int)
    fun onSetVolumeComplete(success: Boolean, ex: Throwable?, volume: Int)
    fun onPlayComplete(success: Boolean, ex: Throwable?)
    fun onTransportStateComplete(success: Boolean, ex: Throwable?, state: Int)
    fun onProgressComplete(success: Boolean, ex: Throwable?, progress: Int)
    fun onDurationComplete(success: Boolean, ex: Throwable?, duration: Int)
    fun onSeekComplete(success: Boolean, ex: Throwable?)
    fun onPauseComplete(success: Boolean, ex: Throwable?)
    fun onReplayComplete(success: Boolean, ex: Throwable?)
    fun onVolumeRangeComplete(success: Boolean, ex: Throwable?, volumeRange: AllowedValueRange?)

    // The names RemotePlayer's tasks call.
    fun onStop(result: Boolean?, ex: Throwable?) = onStopComplete(result == true, ex)
    fun onPause(result: Boolean?, ex: Throwable?) = onPauseComplete(result == true, ex)
    fun onPlay(result: Boolean?, ex: Throwable?) = onPlayComplete(result == true, ex)
    fun onRePlay(result: Boolean?, ex: Throwable?) = onReplayComplete(result == true, ex)
    fun onSeek(result: Boolean?, ex: Throwable?) = onSeekComplete(result == true, ex)
    /**
     * state, duration and progress are forwarded as given, even when the result is null or false.
     */
    fun onTransportState(result: Boolean?, ex: Throwable?, state: Int) = onTransportStateComplete(result == true, ex, state)
    fun onDuration(result: Boolean?, ex: Throwable?, duration: Int) = onDurationComplete(result == true, ex, duration)
    fun onProgress(result: Boolean?, ex: Throwable?, progress: Int) = onProgressComplete(result == true, ex, progress)
    fun onVolumeRange(result: Boolean?, ex: Throwable?, range: AllowedValueRange?) = onVolumeRangeComplete(result == true, ex, range)
    fun onSetVolume(result: Boolean?, ex: Throwable?, volume: Int) = onSetVolumeComplete(result == true, ex, volume)
    /**
     * onVolume is the volume read, so it lands in onGetVolumeComplete, not onSetVolumeComplete.
     */
    fun onVolume(result: Boolean?, ex: Throwable?, volume: Int) = onGetVolumeComplete(result == true, ex, volume)
}
