package com.selrevik.video.util.video;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;

/** Builds the event logger of a player. */
public interface ExoEventLoggerFactory {
    ExoEventLogger createLogger(MappingTrackSelector mappingTrackSelector);
}
