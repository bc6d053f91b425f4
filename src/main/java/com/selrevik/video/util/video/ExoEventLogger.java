package com.selrevik.video.util.video;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

/**
 * The app's AnalyticsEventLogger, also taking the player's, renderers', media source's and DRM's own
 * listener calls, so subclasses can override whichever form a player reports.
 */
public class ExoEventLogger extends AnalyticsEventLogger implements Player.Listener, AudioRendererEventListener,
        VideoRendererEventListener, MediaSourceEventListener, DrmSessionEventListener {

    public ExoEventLogger(MappingTrackSelector trackSelector) {
        super(trackSelector);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Player.Listener and VideoRendererEventListener both declare it; neither does anything.
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        // Player.Listener and AudioRendererEventListener both declare it; neither does anything.
    }
}
