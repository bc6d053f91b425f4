package com.selrevik.video.util.video;

import android.os.SystemClock;

import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.util.EventLogger;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * ExoPlayer's EventLogger, with the session start and the seconds format open to subclasses
 * that print their own lines.
 */
public class AnalyticsEventLogger extends EventLogger {
    /** Seconds with two decimals, as EventLogger prints them. */
    public static final NumberFormat TIME_FORMAT;

    static {
        TIME_FORMAT = NumberFormat.getInstance(Locale.US);
        TIME_FORMAT.setMinimumFractionDigits(2);
        TIME_FORMAT.setMaximumFractionDigits(2);
        TIME_FORMAT.setGroupingUsed(false);
    }

    protected final long startTimeMs;

    public AnalyticsEventLogger(MappingTrackSelector trackSelector) {
        super(trackSelector);
        startTimeMs = SystemClock.elapsedRealtime();
    }
}
