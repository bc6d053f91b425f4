package com.google.android.exoplayer2.audio

import com.selrevik.video.activity.SplashActivity

/** Retries the splash's hand-over while the start-up tasks are still running. */
class SplashHandOverRunnable(private val activity: SplashActivity, private val pre: Long) : Runnable {
    override fun run() = activity.startHome(pre)
}
