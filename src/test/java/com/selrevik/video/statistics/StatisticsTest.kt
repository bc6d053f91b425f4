package com.selrevik.video.statistics

import android.net.NetworkCapabilities
import app.config.CachePaths
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.FilterFragment
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.tencent.mars.xlog.Log
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import xcrash.XCrash
import java.io.File

/** J21: page statistics, crash capture and the player's event log, from the start. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    /** North Platform starts on its first episode; the player keeps the episode it leaves a show on (put back after). */
    @Before
    fun start() = AppRun.forgetPositions("s1004")

    @After
    fun close() {
        AppRun.closeAll()
        AppRun.forgetPositions("s1004")
    }

    /** The start times PageTracker keeps for the pages on screen, by page hash. */
    @Suppress("UNCHECKED_CAST")
    private fun pagesOnScreen() = Class.forName("statistics.PageTrackerKt").getDeclaredField("pageStartTimes")
        .apply { isAccessible = true }.get(null) as Map<Int, Long>

    @Test
    fun aScreenOpenedIsRecordedUntilItIsLeft() {
        val main = AppRun.launchToMain() as MainActivity
        AppRun.idle(500)
        main.binding.bottomNav.selectedItemId = R.id.nav_menu_video
        AppRun.idle(1500)
        val filter = AppRun.fragments(main).filterIsInstance<FilterFragment>().single()
        assertTrue(pagesOnScreen().containsKey(filter.hashCode()))
        // leaving it after a second or more sends its page_show event and ends the record
        main.binding.bottomNav.selectedItemId = R.id.nav_menu_home
        AppRun.idle(500)
        assertFalse(pagesOnScreen().containsKey(filter.hashCode()))
    }

    @Test
    fun aCrashOnAThreadLeavesATombstoneAndTheCrashLine() {
        AppRun.launchToMain()
        // xCrash sets up once per process, so its log dir, and the crash file its Java callback
        // writes beside it, are those of the JVM's first app start
        val logDir = File(XCrash.getLogDir())
        val crashLog = File(logDir.parentFile, File(CachePaths.crashLogPath).name).apply { delete() }
        // A Java crash ends a phone's process, so xCrash names its tombstone after the process's
        // start: in this JVM an earlier crash's tombstone would hold the name (xCrash then logs
        // "createLogFile ... failed" through CrashLogger and writes none)
        logDir.listFiles()!!.filter { it.name.endsWith(".java.xcrash") }.forEach { it.delete() }
        Thread { throw IllegalStateException("crash on a worker") }.apply { start(); join() }
        val tombstone = logDir.listFiles()!!.single { it.name.endsWith(".java.xcrash") }
        assertTrue(tombstone.readText().contains("java.lang.IllegalStateException: crash on a worker"))
        assertTrue(crashLog.readText().startsWith("Java crash["))
    }

    @Test
    fun anEpisodeWhoseMediaIsMissingIsReportedAndShowsTheErrorState() {
        AppRun.network(NetworkCapabilities.TRANSPORT_WIFI)
        val main = AppRun.launchToMain() as MainActivity
        AppRun.idle(1000)
        val forms = AppRun.server.data.forms
        val sent = forms.size
        var form: Map<String, String>? = null
        // the server answers North Platform's first episode's playlist with 404
        System.setProperty("standin.media.missing", "p1004-1")
        try {
            assertEquals("p1004-1", AppRun.openShowFromHome(main, "North Platform").playEpisodeLive.value!!.playIdCode)
            // the event logger the start sets hears of the error: xlog, then /form/submit with the episode's id
            AppRun.idleUntil { form = forms.drop(sent).firstOrNull { it["method"] == "player_error" }; form != null }
        } finally {
            System.clearProperty("standin.media.missing")
            forms.remove(form)
        }
        assertEquals(listOf("p1004-1", "play-err"), listOf(form!!["play_id_code"], form!!["type"]))
        assertEquals(GSYVideoView.CURRENT_STATE_ERROR, main.binding.videoView.currentPlayer.currentState)
        Log.appenderFlush(true)
        val xlog = File(CachePaths.logDir).listFiles()!!.joinToString { it.readText() }
        assertTrue(xlog.contains("[PlayerEventLogger] playerFailed") && xlog.contains("Response code: 404"))
    }
}
