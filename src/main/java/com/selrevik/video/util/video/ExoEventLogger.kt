package com.selrevik.video.util.video

import android.os.SystemClock
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize

/**
 * Base of the app's player event loggers: ExoPlayer's EventLogger (analytics events) that also
 * takes player, renderer and media source callbacks, so subclasses can report errors from any of
 * them. [startTimeMs] is when the logger (one per prepared player) was made.
 */
open class ExoEventLogger(trackSelector: MappingTrackSelector?) : EventLogger(trackSelector, TAG),
    Player.Listener, AudioRendererEventListener, VideoRendererEventListener, MediaSourceEventListener {

    val startTimeMs: Long = SystemClock.elapsedRealtime()

    // Declared by both the player and a renderer listener
    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    companion object {
        const val TAG = "ExoEventLogger"
    }
}
