package com.selrevik.video.activity

import app.common.AppConfig
import com.selrevik.video.AppRun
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
        val main = AppRun.start { it is MainActivity }
        assertTrue(AppConfig.identity.isNotEmpty())
        assertEquals(MainActivity::class.java, main.javaClass)
    }

    @Test
    fun withoutAnIdentityShowsTheErrorAndFinishes() {
        AppConfig.prefs.remove("identity")
        val fetch = AppRun.server.on("/form/fetch/ANDROID/1.0") { throw ApiServer.Failure(101, "no identity") }
        try {
            val splash = AppRun.start { a -> a.let { it as? SplashActivity }?.supportFragmentManager?.fragments?.any { it is ConfirmDialog } == true }
            val dialog = (splash as SplashActivity).supportFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
            dialog.dialog!!.findViewById<android.view.View>(com.selrevik.video.awesome.R.id.tv_confirm).performClick()
            AppRun.idle(100)
            assertTrue(splash.isFinishing)
        } finally {
            AppRun.server.on("/form/fetch/ANDROID/1.0", fetch)
        }
    }
}
