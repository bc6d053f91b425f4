package com.selrevik.video

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the stand-in server and the app as the launcher would, lets
 * the splash hand over to the main screen, prints the texts on each screen, writes
 * target/start.png of the main screen (a 1080x1920 phone), and stops the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        val splash = AppRun.launch()
        println("== ${splash.javaClass.simpleName} ==")
        AppRun.texts(splash.window.decorView).forEach { println(it) }
        var next: android.content.Intent? = null
        AppRun.idleUntil { AppRun.nextStarted()?.let { next = it }; next != null }
        val main = AppRun.open(next!!)
        AppRun.idle(3000)
        println("== ${main.javaClass.simpleName} ==")
        AppRun.texts(main.window.decorView).forEach { println(it) }
        AppRun.screenshot(main.window.decorView, File("target/start.png"))
        println("== screenshot: target/start.png ==")
    }

    @After
    fun stop() = AppRun.server.stop()
}
