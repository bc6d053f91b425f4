/*
 * Checks the two ways the splash can end when no identity is stored: it fetches one and starts
 * MainActivity, or, when the fetch fails, shows a ConfirmDialog whose confirm finishes the splash
 * without starting anything. Each test first removes "identity" from AppConfig.prefs, so a fetch
 * is needed. The second test swaps the fetch endpoint for one that throws and puts the old one
 * back in finally.
 */
package com.selrevik.video.activity

import android.view.View
import app.common.AppConfig
import com.selrevik.video.AppRun
import com.selrevik.video.awesome.R
import com.selrevik.video.view.dialog.ConfirmDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ApiServer

/** J1: the splash fetches the identity from the server and hands over to the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun fetchesTheIdentityAndHandsOverToTheMainScreen() {
        AppConfig.prefs.remove("identity")
        val splash = AppRun.launch()
        var next: android.content.Intent? = null
        AppRun.idleUntil { AppRun.nextStarted()?.let { next = it }; next != null }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        // The stored identity equals the server's record for this device's code.
        assertEquals(AppRun.server.data.oids[AppConfig.getDeviceCode()], AppConfig.identity)
    }

    @Test
    fun withoutAnIdentityShowsTheErrorAndFinishes() {
        AppConfig.prefs.remove("identity")
        val fetch = AppRun.server.on("/form/fetch/ANDROID/1.0") { throw ApiServer.Failure(101, "no identity") }
        try {
            val splash = AppRun.launch() as SplashActivity
            AppRun.idleUntil { splash.supportFragmentManager.fragments.any { it is ConfirmDialog } }
            val dialog = splash.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
            dialog.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
            AppRun.idle(100)
            // After the confirm the splash finishes, and no next screen was started.
            assertTrue(splash.isFinishing)
            assertEquals(null, AppRun.nextStarted())
        } finally {
            AppRun.server.on("/form/fetch/ANDROID/1.0", fetch)
        }
    }
}
