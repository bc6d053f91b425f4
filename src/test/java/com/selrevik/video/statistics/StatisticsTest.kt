package com.selrevik.video.statistics

import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.FilterFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J21: page statistics, from the start. */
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
}
