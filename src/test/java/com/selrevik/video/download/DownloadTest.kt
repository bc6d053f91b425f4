package com.selrevik.video.download

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.download.SeriesRecorder
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.EpisodeDownloadFragment
import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.view.dialog.ConfirmDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** J19: download episodes from a show's detail page. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    @After
    fun close() = AppRun.closeAll()

    /** The phone is on validated mobile data, not Wi-Fi; the system tells the apps' network callbacks. */
    private fun onMobileData() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    }

    @Test
    fun anEpisodePickedOnTheDetailPageDownloadsAndShowsInTheList() {
        val main = AppRun.launchToMain() as MainActivity
        onMobileData()
        AppRun.idle(1000)
        AppRun.openShowFromHome(main, "North Platform")
        val intro = AppRun.fragments(main).filterIsInstance<EpisodeIntroduction>().first()
        AppRun.idleUntil { intro.binding.llDownloadLayout.isShown }
        intro.binding.llDownloadLayout.performClick()
        AppRun.idle(500)
        val dialog = intro.downloadDialog!!
        assertEquals(listOf("Download", "1", "2"), AppRun.texts(dialog.binding2.root))
        dialog.binding2.recyclerView.getChildAt(0).performClick()
        AppRun.idle(500)
        // not on Wi-Fi: the code asks first
        val confirm = main.supportFragmentManager.findFragmentByTag("wifi_confirm") as ConfirmDialog
        confirm.requireDialog().findViewById<View>(R.id.tv_confirm).performClick()
        AppRun.idleUntil { SeriesRecorder.instance.getEpisode("p1004-1") != null }
        AppRun.idleUntil { dialog.binding2.downloadCountText.text.toString() == "1" }

        dialog.binding2.downloadListText.performClick()
        AppRun.idle(1000)
        val list = AppRun.fragments(main).filterIsInstance<EpisodeDownloadFragment>().single()
        assertEquals("North Platform 1", AppRun.texts(list.binding.episodes)[0])
    }
}
