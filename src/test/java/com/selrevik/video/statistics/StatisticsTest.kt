package com.selrevik.video.statistics

import android.net.NetworkCapabilities
import app.config.CachePaths
import com.google.android.exoplayer2.PlaybackException
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.FilterFragment
import com.selrevik.video.util.video.Exo2MediaPlayer
import com.selrevik.video.util.video.ExoEventLogger
import com.tencent.mars.xlog.Log
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import xcrash.XCrash
import java.io.File
import java.io.IOException

/** J21: page statistics, crash capture and the player's event log, from the start. */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    @After
    fun close() = AppRun.closeAll()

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
    fun thePlayersEventsAreLoggedAndItsErrorsReported() {
        AppRun.network(NetworkCapabilities.TRANSPORT_WIFI)
        val main = AppRun.launchToMain() as MainActivity
        AppRun.idle(1000)
        val episode = AppRun.openShowFromHome(main, "North Platform").playEpisodeLive.value!!.playIdCode
        AppRun.idleUntil { ShadowLog.getLogsForTag(ExoEventLogger.TAG).any { it.msg.startsWith("state [") && it.msg.endsWith("READY]") } }
        // an error the player reports goes to xlog and, with the episode's id, to /form/submit
        val logger = Exo2MediaPlayer::class.java.getDeclaredField("mExoEventLogger").apply { isAccessible = true }
            .get(main.binding.videoView.gsyVideoManager.player.mediaPlayer) as ExoEventLogger
        val forms = AppRun.server.data.forms
        val sent = forms.size
        logger.onPlayerError(PlaybackException("connection lost", IOException("connection lost"), PlaybackException.ERROR_CODE_IO_UNSPECIFIED))
        AppRun.idleUntil { forms.size > sent }
        val form = forms.removeAt(sent)
        assertEquals(listOf("player_error", episode, "play-err", "connection lost"), listOf(form["method"], form["play_id_code"], form["type"], form["error"]))
        Log.appenderFlush(true)
        assertTrue(File(CachePaths.logDir).listFiles()!!.any { it.readText().contains("[PlayerEventLogger] playerFailed") })
    }
}
