package com.selrevik.video.util.video

import android.content.Context
import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer

/**
 * GSY's Exo player manager playing through the app's [Exo2MediaPlayer] (its renderer mode,
 * decoder fallback and event logger).
 */
open class Exo2PlayerManager : tv.danmaku.ijk.media.exo2.Exo2PlayerManager() {
    override fun createMediaPlayer(context: Context): IjkExo2MediaPlayer = Exo2MediaPlayer(context)
}
