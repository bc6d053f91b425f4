package com.selrevik.video

import com.selrevik.video.activity.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): starts the stand-in server and the app, lets the splash hand over
 * to the main screen, prints the texts on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = AppRun.start { it is MainActivity }
        AppRun.idle(2_000)
        println("== ${activity.javaClass.simpleName} ==")
        AppRun.texts(activity.window.decorView).forEach { println(it) }
        AppRun.screenshot(activity, File("target/start.png"))
        println("== screenshot: target/start.png ==")
    }

    @After
    fun stop() = AppRun.server.stop()
}
