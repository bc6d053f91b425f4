package com.selrevik.video.util.video

import android.content.Context
import com.google.android.exoplayer2.DefaultRenderersFactory

/** The app's renderer factory: decoder fallback on, extension mode set per play. */
class ExoRenderersFactory(context: Context) : DefaultRenderersFactory(context) {
    init {
        setEnableDecoderFallback(true)
    }
}
