package com.selrevik.video.util.video.extractor

import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory

/** The extractor factory the app's HLS sources use. */
object ExoHlsExtractorFactory {
    @JvmField
    val EXO_EXTRACTOR: HlsExtractorFactory = DefaultHlsExtractorFactory()
}
