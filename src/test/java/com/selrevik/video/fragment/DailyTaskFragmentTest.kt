/*
 * Drives the Profile tab's daily tasks entry. Signed in, it reads a watch-time task's progress,
 * reports watch time and checks the new count on reopening. Signed out, the login sheet opens and
 * the screen stays put.
 */
package com.selrevik.video.fragment

import androidx.lifecycle.lifecycleScope
import app.comment.DailyViewTimeLauncher
import app.storage.SessionManager
import com.selrevik.video.AppRun
import com.selrevik.video.fragment.home.HomeProfile
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J15: daily tasks with their progress from the server; logged out, the login sheet. */
@RunWith(RobolectricTestRunner::class)
class DailyTaskFragmentTest {
    @After
    fun close() {
        AppRun.closeAll()
        // Signs out so a later test doesn't start with this test's session.
        SessionManager.updateUserInfo(null)
    }

    @Test
    fun theTasksShowTheirProgressAndWatchTimeAdvancesIt() {
        val main = profileTab(10003, "session-ida")
        main.tap("Daily tasks")
        AppRun.idleUntil { main.screen is DailyTaskFragment && main.shown().any { it.startsWith("Watch 30 minutes（") } }
        val watched = main.shown().single { it.startsWith("Watch 30 minutes") }
        // Takes the number before " /", so "Watch 30 minutes（5 / 30）" gives 5.
        val minutes = watched.substringAfter("（").substringBefore(" /").toInt()
        // The test expects a report of 600 to add 10 minutes to that task.
        with(DailyViewTimeLauncher(600)) { main.lifecycleScope.report() }
        AppRun.idle(1000)
        // Leaving and reopening the screen makes it read the progress again.
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idleUntil { main.screen is HomeProfile }
        main.tap("Daily tasks")
        AppRun.idleUntil { main.screen is DailyTaskFragment && "Watch 30 minutes（${minutes + 10} / 30）" in main.shown() }
    }

    @Test
    fun loggedOutTheLoginSheetOpens() {
        val main = profileTab(null, null)
        main.tap("Daily tasks")
        assertTrue(ShadowDialog.getLatestDialog() is EmailLoginSheetDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(main.screen is HomeProfile)
    }
}
