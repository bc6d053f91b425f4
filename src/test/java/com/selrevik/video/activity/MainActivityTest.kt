/*
 * Checks the main screen that follows the splash: the bottom menu's items, the pager page and nav
 * start destination each tab shows, the back order, the "tab" extra, and two behaviours driven by
 * the server's answers. Each test reaches MainActivity through AppRun.launchToMain, and the @After
 * closes every activity so the next test starts fresh. Two tests wrap a server endpoint in a
 * recorder that passes each request on to the endpoint it replaced, then put that endpoint back in
 * finally so later tests get the usual answers.
 */
package com.selrevik.video.activity

import android.content.Intent
import android.view.View
import app.storage.SessionManager
import com.selrevik.video.bean.parcel.UserInfo
import standin.ApiServer
import com.selrevik.video.AppRun
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.HomeHolderPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2: the main screen after the splash, its three tabs and the back order. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun close() = AppRun.closeAll()

    private fun mainAfterSplash() = AppRun.launchToMain() as MainActivity

    /**
     * Finds the tab's HomeHolderPage by the start destination listed in starts; pages whose
     * navGraph is 0 are left out, and single fails the test when no page or more than one matches.
     */
    private fun MainActivity.page(position: Int) =
        supportFragmentManager.fragments.filterIsInstance<HomeHolderPage>()
            .single { it.navGraph != 0 && it.navStart == starts[position] }

    /**
     * Start destinations by tab position, in the same order as MainActivity.navMenuIds: 0 Home, 1
     * the video filter, 2 the profile.
     */
    private val starts = intArrayOf(R.id.nav_home, R.id.video_filter, R.id.userProfile)

    @Test
    fun eachTabShowsItsStartDestination() {
        val main = mainAfterSplash()
        val nav = main.binding.bottomNav
        assertEquals(MainActivity.navMenuIds.toList(), (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        // Going from 2 down to 0 means the first tab is reached by switching back to it, not only
        // by being the tab the screen opens on.
        for (position in 2 downTo 0) {
            nav.selectedItemId = MainActivity.navMenuIds[position]
            AppRun.idle(500)
            assertEquals(position, main.binding.mainPager.currentItem)
            assertEquals(starts[position], main.page(position).navController.currentDestination!!.id)
        }
    }

    @Test
    fun backPopsTheTabThenSendsTheAppHome() {
        val main = mainAfterSplash()
        AppRun.idle(500)
        // Pushes the search destination onto tab 0's own stack, so the first back below has
        // something to pop inside the tab.
        main.page(0).navController.navigate(R.id.action_recommend_to_search)
        AppRun.idle(500)
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle(500)
        assertEquals(R.id.nav_home, main.page(0).navController.currentDestination!!.id)
        // Popping inside the tab starts no activity.
        assertEquals(null, AppRun.nextStarted())
        // With tab 0 at its start, a second back starts a HOME-category intent and leaves the
        // activity running instead of finishing it.
        main.onBackPressedDispatcher.onBackPressed()
        val home = AppRun.nextStarted()!!
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME))
        assertFalse(main.isFinishing)
    }

    @Test
    fun theTabExtraPicksTheTabItOpensOn() {
        val app = mainAfterSplash().application
        AppRun.closeAll()
        // The extra's value is a tab position: 2 selects pager item 2 and checks the profile menu
        // item.
        val main = AppRun.open(Intent(app, MainActivity::class.java).putExtra("tab", 2)) as MainActivity
        AppRun.idle(500)
        assertEquals(2, main.binding.mainPager.currentItem)
        assertTrue(main.binding.bottomNav.menu.findItem(R.id.nav_menu_profile).isChecked)
    }

    @Test
    fun aDoubleTapOnHomeAsksTheServerAgainForTheVisibleChannel() {
        val path = "/recommend/list/ANDROID/1.0"
        val firstPages = mutableListOf<String?>()
        var feed: ApiServer.Endpoint? = null
        // on returns the endpoint it replaces; feed holds it, so the wrapper records the
        // channel_id of each first-page request (start absent, empty or "0") and lets that
        // endpoint answer.
        feed = AppRun.server.on(path) { params ->
            if (params["start"].isNullOrEmpty() || params["start"] == "0") firstPages += params["channel_id"]
            feed!!.handle(params)
        }
        try {
            val nav = mainAfterSplash().binding.bottomNav
            AppRun.idle(1000)
            val before = firstPages.size
            // A single select of the Home tab that is already shown sends no new first-page
            // request.
            nav.selectedItemId = R.id.nav_menu_home
            AppRun.idle(1000)
            assertEquals(before, firstPages.size)
            // Two selects in a row count as the double tap.
            nav.selectedItemId = R.id.nav_menu_home
            nav.selectedItemId = R.id.nav_menu_home
            AppRun.idleUntil { firstPages.size > before }
            // Only the visible channel, Recommended (id 0), asks for its first page again.
            assertEquals(listOf("0"), firstPages.drop(before).distinct())
        } finally {
            AppRun.server.on(path, feed)
        }
    }

    @Test
    fun theProfileTabShowsTheUnreadCountTheServerGives() {
        val path = "/message/count/ANDROID/1.0"
        val served = mutableListOf<Int>()
        var count: ApiServer.Endpoint? = null
        // Records the userMsgCount in each answer the replaced endpoint gives, so the test can
        // check that a count above zero was served.
        count = AppRun.server.on(path) { params ->
            count!!.handle(params).also { served += it["entity"].asJsonObject["userMsgCount"].asInt }
        }
        try {
            // Signs in user 10003 so the unread count is asked for; finally signs out again.
            SessionManager.updateUserInfo(UserInfo(10003, "session-ida"))
            // The count is asked at most once per two minutes of the phone's clock.
            AppRun.idle(120_000)
            // The idle above lets two minutes of the phone's clock pass first, so the count is
            // asked again once the main screen starts.
            val main = mainAfterSplash()
            // The dot shows once a count arrives; selecting the Profile tab then hides it.
            AppRun.idleUntil(30_000) { main.binding.tvDot.visibility == View.VISIBLE }
            assertTrue(served.last() > 0)
            main.binding.bottomNav.selectedItemId = R.id.nav_menu_profile
            AppRun.idle(500)
            assertEquals(View.GONE, main.binding.tvDot.visibility)
        } finally {
            SessionManager.updateUserInfo(null)
            AppRun.server.on(path, count)
        }
    }
}
