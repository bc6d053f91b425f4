package com.selrevik.video

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the stand-in server and the app as the launcher would, lets
 * the splash hand over, prints the texts on screen and what it hands over to, and writes
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val splash = AppRun.launch()
        println("== ${splash.javaClass.simpleName} ==")
        AppRun.texts(splash.window.decorView).forEach { println(it) }
        AppRun.screenshot(splash.window.decorView, File("target/start.png"))
        var next: android.content.Intent? = null
        AppRun.idleUntil { AppRun.nextStarted()?.let { next = it }; next != null }
        println("== hands over to ${next!!.component!!.className} ==")
        println("== screenshot: target/start.png ==")
    }

    @After
    fun stop() = AppRun.server.stop()
}
