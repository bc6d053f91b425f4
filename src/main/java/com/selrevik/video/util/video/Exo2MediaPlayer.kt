/*
 * Subclass of IjkExo2MediaPlayer that builds its SimpleExoPlayer in a posted message. Sources
 * whose hardware decoding failed are steered toward extension renderers. prepareAsyncInternal
 * posts runPrepareAsync to the calling thread's Handler. runPrepareAsync fills in any missing
 * components, picks the extension renderer mode and builds the player on that looper. It then
 * registers this object and a new event logger as listeners, applies speed, looping and surface,
 * and prepares without starting. A MediaCodecDecoderException adds the source key to
 * ExoDecoderSettings.preferExtensionUris, so the next prepare of that key prefers extension
 * renderers. release cancels a prepare that has not run yet.
 */
package com.selrevik.video.util.video

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.mediacodec.MediaCodecDecoderException
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.tencent.mars.xlog.Log
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer
import app.toast.CollectionUtils

class Exo2MediaPlayer(context: Context) : IjkExo2MediaPlayer(context) {

    private var mExoEventLogger: ExoEventLogger? = null

    /**
     * Bound to the looper of the thread that called prepareAsyncInternal. It is kept so release
     * can drop the posted prepare.
     */
    private var mPrepareHandler: Handler? = null

    override fun prepareAsyncInternal() {
        // Looper.myLooper()!! throws on a thread without a looper. The player is later built on
        // this same looper, so it is driven from this thread.
        mPrepareHandler = Handler(Looper.myLooper()!!).apply { post { runPrepareAsync(this@Exo2MediaPlayer) } }
    }

    override fun release() {
        // Clearing pending messages stops runPrepareAsync from building a player after release.
        mPrepareHandler?.removeCallbacksAndMessages(null)
        mPrepareHandler = null
        super.release()
        if (mInternalPlayer != null) {
            mExoEventLogger = null
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // A decoder failure skips the base error handling and reports MEDIA_ERROR_HARDWARE_CODEC
        // as both the what and extra values.
        if (error.cause is MediaCodecDecoderException) {
            ExoDecoderSettings.preferExtensionUris.add(getUrlKey(mDataSource))
            notifyOnError(MEDIA_ERROR_HARDWARE_CODEC, MEDIA_ERROR_HARDWARE_CODEC)
        } else {
            super.onPlayerError(error)
        }
    }

    // Uses the "uk" query parameter as the key when present, else the whole url
    private fun getUrlKey(url: String): String {
        val uk = Uri.parse(url).getQueryParameter("uk")
        return if (CollectionUtils.isEmpty(uk)) url else uk!!
    }

    companion object {

        private const val TAG = "Exo2MediaPlayer"

        const val MEDIA_ERROR_HARDWARE_CODEC = -0x7fffff9c

        @JvmStatic
        fun runPrepareAsync(mediaPlayer: Exo2MediaPlayer) {
            // Components already set on the player are reused; defaults are created only where a
            // field is still null.
            if (mediaPlayer.mTrackSelector == null) {
                mediaPlayer.mTrackSelector = DefaultTrackSelector(mediaPlayer.mAppContext!!)
            }
            val exoEventLogger =
                ExoComponentProvider.getLoggerFactory().createLogger(mediaPlayer.mTrackSelector)
            mediaPlayer.mExoEventLogger = exoEventLogger
            val renderMode: Int
            if (mediaPlayer.mRendererFactory == null) {
                mediaPlayer.mRendererFactory = ExoRenderersFactory(mediaPlayer.mAppContext!!)
            }
            with(ExoDecoderSettings) {
                // A key listed in preferExtensionUris overrides the global setting. Inside with,
                // this.renderMode reads ExoDecoderSettings because the local val shadows the name.
                renderMode = if (preferExtensionUris.contains(mediaPlayer.getUrlKey(mediaPlayer.mDataSource))) {
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                } else {
                    this.renderMode
                }
                Log.i(TAG, "play video with extension mode : $renderMode")
                mediaPlayer.mRendererFactory!!.setExtensionRendererMode(renderMode)
            }
            if (mediaPlayer.mLoadControl == null) {
                // Minimum and maximum buffer are both DEFAULT_MAX_BUFFER_MS, so loading continues
                // toward the maximum. With time not prioritized over size, the byte limit can stop
                // buffering first.
                mediaPlayer.mLoadControl =
                    DefaultLoadControl.Builder().setPrioritizeTimeOverSizeThresholds(false)
                        .setBufferDurationsMs(
                            DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
                            DefaultLoadControl.DEFAULT_MAX_BUFFER_MS,
                            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                            DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
                        ).build()
            }
            val simpleExoPlayer = SimpleExoPlayer.Builder(mediaPlayer.mAppContext!!, mediaPlayer.mRendererFactory!!)
                .setLooper(Looper.myLooper()!!)
                .setTrackSelector(mediaPlayer.mTrackSelector!!)
                .setLoadControl(mediaPlayer.mLoadControl!!)
                .build()
            mediaPlayer.mInternalPlayer = simpleExoPlayer
            // Both this player and the logger receive player and analytics events. This is how
            // onPlayerError above gets called.
            simpleExoPlayer.addListener(mediaPlayer)
            simpleExoPlayer.addAnalyticsListener(mediaPlayer)
            simpleExoPlayer.addListener(exoEventLogger)
            simpleExoPlayer.addAnalyticsListener(exoEventLogger)
            val speedPlaybackParameters: PlaybackParameters? = mediaPlayer.mSpeedPlaybackParameters
            if (speedPlaybackParameters != null) {
                simpleExoPlayer.playbackParameters = speedPlaybackParameters
            }
            if (mediaPlayer.isLooping) {
                simpleExoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            }
            val surface: Surface? = mediaPlayer.mSurface
            if (surface != null) {
                simpleExoPlayer.setVideoSurface(surface)
            }
            simpleExoPlayer.setMediaSource(mediaPlayer.mMediaSource)
            simpleExoPlayer.prepare()
            // The player is prepared but left paused, so playback needs a separate start.
            simpleExoPlayer.playWhenReady = false
        }

    }

}
