package com.selrevik.video.util.video

import com.google.android.exoplayer2.DefaultRenderersFactory
import java.util.Collections

/** Decoder choice of the Exo player: the extension renderer mode, and urls that failed in hardware. */
object ExoDecoderSettings {
    /** One of DefaultRenderersFactory's EXTENSION_RENDERER_MODE_* (0 off, 1 on, 2 prefer). */
    @Volatile
    var renderMode: Int = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
        @JvmName("renderModeValue") set

    fun setRenderMode(mode: Int) {
        renderMode = mode
    }

    /** Url keys whose hardware decoding failed; they prefer extension decoders from then on. */
    val preferExtensionUris: MutableSet<String> = Collections.synchronizedSet(HashSet())
}
