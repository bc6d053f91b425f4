package com.selrevik.video.util.video

import com.google.android.exoplayer2.trackselection.MappingTrackSelector

/** Makes the event logger of each prepared Exo player. */
fun interface ExoEventLoggerFactory {
    fun createLogger(mappingTrackSelector: MappingTrackSelector): ExoEventLogger
}
