/*
 * Extends ExoEventLogger so that player, audio sink, DRM, audio codec and video codec errors all
 * go through reportError. Every override except onPlayerError first calls its super method.
 * reportError writes the stack trace to the log right away. It then starts a background coroutine
 * that sends a "player_error" record to both StatisticsManager and FormApi, but only when
 * ExoMediaSourceSupplier holds a statistics URI and a play id. onPlayerError also logs the elapsed
 * time. When the cause is an HTTP invalid-response-code error, it clears the play cache for the
 * failing URI.
 */
package app.player

import android.os.SystemClock
import app.common.AppConfig
import app.coroutine.AppDispatchers
import app.paging.api.FormApi
import kotlinx.coroutines.CoroutineScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.selrevik.video.util.video.AnalyticsEventLogger
import com.selrevik.video.util.video.ExoComponentProvider
import com.selrevik.video.util.video.ExoEventLogger
import com.selrevik.video.util.video.ExoMediaSourceSupplier
import com.tencent.mars.xlog.Log
import json.JsonUtils
import kotlinx.coroutines.launch
import statistics.StatisticsManager

/**
 * Player Event Logger
 *
 */
class PlayerEventLogger(trackSelector: MappingTrackSelector) : ExoEventLogger(trackSelector) {

    // sth went wrong with ExoPlayer
    override fun onPlayerError(e: PlaybackException) {
        // startTimeMs comes from the base logger, so the time shown is measured from whatever
        // point ExoEventLogger set it.
        val elapsedMs = SystemClock.elapsedRealtime() - startTimeMs
        val timeStr = if (elapsedMs == C.TIME_UNSET) {
            "?"
        } else {
            // Converts to seconds before formatting, for example 2500 ms becomes 2.5.
            AnalyticsEventLogger.TIME_FORMAT.format((elapsedMs / 1000f).toDouble())
        }
        Log.printErrStackTrace("PlayerEventLogger", e, "playerFailed [" + timeStr + ']');
        // Passes no extra params, so the logged errorInfo is empty for player errors.
        reportError("play-err", e)

        val cause = e.cause
        // The status code and URI are only read when the cause is this exception type; other
        // causes skip the cache clearing.
        if (cause != null && cause is HttpDataSource.InvalidResponseCodeException) {
            val response = cause
            val data = response.dataSpec.uri
            android.util.Log.w("PlayerEventLogger", "invalid code : ${response.responseCode} , data : $data")
            // The cache entry is keyed by the full URI string of the failing request.
            ExoComponentProvider.clearPlayCache(AppConfig.context(), data.toString())
        }
    }

    override fun onAudioSinkError(audioSinkError: Exception) {
        super.onAudioSinkError(audioSinkError)
        reportError("as-err", audioSinkError)
    }

    /**
     * The EventTime overloads pass eventTime as an extra param, so it is JSON-serialized into the
     * log line; the single-argument overloads log without it.
     */
    override fun onAudioSinkError(
        eventTime: AnalyticsListener.EventTime,
        audioSinkError: Exception
    ) {
        super.onAudioSinkError(eventTime, audioSinkError)
        reportError("as-err", audioSinkError, eventTime)
    }

    override fun onDrmSessionManagerError(eventTime: AnalyticsListener.EventTime, e: Exception) {
        super.onDrmSessionManagerError(eventTime, e)
        reportError("drm-err", e, eventTime)
    }

    override fun onAudioCodecError(audioCodecError: Exception) {
        super.onAudioCodecError(audioCodecError)
        reportError("ac-err", audioCodecError)
    }

    override fun onAudioCodecError(
        eventTime: AnalyticsListener.EventTime,
        audioCodecError: Exception
    ) {
        super.onAudioCodecError(eventTime, audioCodecError)
        reportError("ac-err", audioCodecError, eventTime)
    }

    override fun onVideoCodecError(videoCodecError: Exception) {
        super.onVideoCodecError(videoCodecError)
        reportError("vc-err", videoCodecError)
    }

    override fun onVideoCodecError(
        eventTime: AnalyticsListener.EventTime,
        videoCodecError: Exception
    ) {
        super.onVideoCodecError(eventTime, videoCodecError)
        reportError("vc-err", videoCodecError, eventTime)
    }

    /**
     * Each param is turned into JSON and followed by " \n ". Two params therefore give "json1 \n
     * json2 \n ".
     */
    fun reportError(type: String, throwable: Throwable, vararg params: Any?) {
        val errorInfo = StringBuilder()
        params.forEach { errorInfo.append(JsonUtils.toJson(it)).append(" \n ") }
        Log.printErrStackTrace(
            "PlayerEventLogger", throwable,
            "sendErrorStatistic : $type, $errorInfo"
        )
        // A new scope is created on each call and never cancelled, so the upload outlives this
        // logger. The supplier fields are read when the coroutine runs, not when the error
        // happened.
        CoroutineScope(AppDispatchers.background).launch {
            // If either supplier field is null, nothing is sent, but the log line above has
            // already been written.
            val ep = ExoMediaSourceSupplier.statisticsUri ?: return@launch
            val playId = ExoMediaSourceSupplier.statisticsEpInfo ?: return@launch
            // This map shadows the vararg params, which are not sent.
            val params = mutableMapOf<String, String>().apply {
                this["method"] = "player_error"
                this["play_id_code"] = playId
                // A throwable with no message is sent as an empty string, and only the simple
                // class name identifies its type.
                this["error"] = throwable.message ?: ""
                this["error_clz"] = throwable.javaClass.simpleName
                this["uk"] = ep.getQueryParameter("uk") ?: ""
                this["host"] = ep.host ?: ""
                this["type"] = type
            }
            // The same map goes to both the statistics event and the form submit; the submit
            // result is only logged.
            StatisticsManager.logEvent("video_error", params)
            val result = FormApi.submitForm(params)
            Log.i("PlayerEventLogger", "player error statistics result : $type,$result")
        }
    }


}
