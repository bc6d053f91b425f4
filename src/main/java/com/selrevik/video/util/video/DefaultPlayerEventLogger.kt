/*
 * Extends ExoEventLogger and keeps its own handling of player errors. The codec, audio sink, DRM
 * and load error overrides pass straight through to the base class. onPlayerError logs the failure
 * with the elapsed session time in seconds. When the cause is an HTTP invalid response code, it
 * also logs the code and uri and asks ExoComponentProvider to clear the play cache for that uri.
 * It gets the context from Framework.contextGetter.
 */
package com.selrevik.video.util.video

import android.os.SystemClock
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.tencent.mars.xlog.Log
import app.framework.Framework
import java.io.IOException

class DefaultPlayerEventLogger(trackSelector: MappingTrackSelector) :
    ExoEventLogger(trackSelector) {

    /**
     * This override and the later error overrides up to onVideoCodecError only delegate to
     * ExoEventLogger with the same arguments.
     */
    override fun onAudioCodecError(eventTime: AnalyticsListener.EventTime, audioCodecError: Exception) {
        super.onAudioCodecError(eventTime, audioCodecError)
    }

    @Deprecated("Deprecated in Java")
    override fun onAudioCodecError(audioCodecError: Exception) {
        super.onAudioCodecError(audioCodecError)
    }

    override fun onAudioSinkError(audioSinkError: Exception) {
        super.onAudioSinkError(audioSinkError)
    }

    override fun onAudioSinkError(
        eventTime: AnalyticsListener.EventTime,
        audioSinkError: Exception,
    ) {
        super.onAudioSinkError(eventTime, audioSinkError)
    }

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, error: Exception) {
        super.onDrmSessionManagerError(eventTime, error)
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        super.onLoadError(windowIndex, mediaPeriodId, loadEventInfo, mediaLoadData, error, wasCanceled)
    }

    override fun onLoadError(
        eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean,
    ) {
        super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
    }

    /**
     * super.onPlayerError is never called, so the base logger's handling of player errors does not
     * run for this class.
     */
    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
        Log.printErrStackTrace(TAG, error, "playerFailed [" + getSessionTimeString() + "]")
        val causeError = error.cause
        // Only an InvalidResponseCodeException cause clears the cache. Every other cause gets just
        // the stack trace logged above. The uri comes from the failing request's dataSpec, and
        // clearPlayCache receives it as a string.
        if (causeError is HttpDataSource.InvalidResponseCodeException) {
            val dataSpec = causeError.dataSpec
            val uri = dataSpec.uri
            android.util.Log.w(TAG, "invalid code : ${causeError.responseCode} , data : $uri")
            ExoComponentProvider.clearPlayCache(Framework.contextGetter.invoke(), uri.toString())
        }
    }

    override fun onVideoCodecError(eventTime: AnalyticsListener.EventTime, videoCodecError: Exception) {
        super.onVideoCodecError(eventTime, videoCodecError)
    }

    @Deprecated("Deprecated in Java")
    override fun onVideoCodecError(videoCodecError: Exception) {
        super.onVideoCodecError(videoCodecError)
    }

    private fun getSessionTimeString(): String {
        // Session time is the milliseconds since startTimeMs from the base class, measured with
        // SystemClock.elapsedRealtime.
        return getTimeString(SystemClock.elapsedRealtime() - startTimeMs)
    }

    companion object {

        private const val TAG = "DefaultEventLogger"

        private fun getTimeString(timeMs: Long): String {
            // Divides by 1000 as a float to get seconds before formatting with TIME_FORMAT, so
            // 1500 ms becomes 1.5. C.TIME_UNSET prints "?" instead of a number.
            return if (timeMs == C.TIME_UNSET) "?" else AnalyticsEventLogger.TIME_FORMAT.format((timeMs / 1000f).toDouble())
        }

    }

}
