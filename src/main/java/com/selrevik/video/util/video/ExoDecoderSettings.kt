package com.selrevik.video.util.video

/**
 * The extension renderer mode new players use (ExoPlayer's EXTENSION_RENDERER_MODE_*: 0 off,
 * MediaCodec only; 1 on; 2 prefer the extension decoders). Set at start-up and by the debug switches.
 */
object ExoDecoderSettings {
    @JvmField
    var renderMode: Int = 0

    fun setRenderMode(mode: Int) {
        renderMode = mode
    }
}
