/*
 * Checks the Video tab's filter. videoTab() opens it and waits for the first page, and pick() taps
 * an option in the header's rows. The grid's titles are read from the paging adapter's snapshot.
 * Each pick changes the view model's condition and reloads the grid, so results are awaited with
 * awaitEquals rather than read at once.
 */
package com.selrevik.video.fragment

import androidx.lifecycle.ViewModelProvider
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.FilterCondition
import com.selrevik.video.view.PageState
import com.selrevik.video.viewmodel.PlayerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J5: the Video tab's condition rows and its paged result grid from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FilterFragmentTest {

    @After
    fun close() = AppRun.closeAll()

    private fun videoTab(): Pair<MainActivity, FilterFragment> {
        val main = AppRun.launchToMain() as MainActivity
        // Index 1 of the nav menu ids selects the Video tab.
        main.binding.bottomNav.selectedItemId = MainActivity.navMenuIds[1]
        AppRun.idle(1000)
        val filter = AppRun.fragments(main).filterIsInstance<FilterFragment>().single()
        AppRun.idleUntil { filter.pagingAdapter.itemCount > 0 }
        return main to filter
    }

    /**
     * Lists only items already loaded into the snapshot, not later pages.
     */
    private fun FilterFragment.titles() = pagingAdapter.snapshot().items.map { it.showTitle }

    /** Taps the option [text] of the header's rows and waits for the grid to settle. */
    private fun FilterFragment.pick(text: String) {
        var option: android.widget.TextView? = null
        // The rows can be rebuilt after a pick, since the types row changes with Movies, so the
        // option is looked up again until it appears.
        AppRun.idleUntil { option = AppRun.findText(filterHeader!!, text); option != null }
        option!!.performClick()
        AppRun.idle(300)
    }

    /** Lets the app run until [actual] gives [expected] (a load may take a while), then compares. */
    private fun <T> awaitEquals(expected: T, actual: () -> T) {
        // A timeout is swallowed so that the assertion below reports the expected and actual
        // values.
        runCatching { AppRun.idleUntil { actual() == expected } }
        assertEquals(expected, actual())
    }

    @Test
    fun theRowsComeFromTheServerAndEachPickReloadsTheGrid() {
        val (_, filter) = videoTab()
        assertEquals(listOf("Series", "Movies", "Late Night", "All types", "Drama", "Comedy", "Mystery",
            "Latest", "Top rated", "A to Z", "All regions", "Nowhere", "Elsewhere", "All languages", "English",
            "French", "All years", "2023 and later", "2020-2022", "Before 2020"), AppRun.texts(filter.filterHeader!!))
        assertEquals(listOf("North Platform", "Paper Moons", "Quiet Orchard", "Harbor Lights"), filter.titles())

        filter.pick("Movies")
        awaitEquals(listOf("Amber Hour", "Glass Garden", "The Long Field", "Salt Road")) { filter.titles().take(4) }
        assertEquals(listOf("Drama", "Adventure", "Romance"), AppRun.texts(filter.filterHeader!!).let {
            it.subList(it.indexOf("All types") + 1, it.indexOf("Latest")) })
        filter.pick("Drama")
        filter.pick("2020-2022")
        filter.pick("A to Z")
        filter.pick("English")
        filter.pick("Nowhere")
        // The five picks after Movies all land in one condition object.
        assertEquals(FilterCondition(2, 21, 1, 1, "2020-2022", 3), filter.viewModel.condition.value)
        awaitEquals(listOf("Glass Garden")) { filter.titles() }
        // Clearing the year and the type widens the match back to three films.
        filter.pick("All years")
        filter.pick("All types")
        awaitEquals(listOf("Amber Hour", "Glass Garden", "Salt Road")) { filter.titles() }
    }

    @Test
    fun scrollingLoadsTheNextPage() {
        val (_, filter) = videoTab()
        filter.pick("Movies")
        // Each pass scrolls to the end, which asks for the next page, until all 64 items are in:
        // the four named films and Short Film 01 to 60.
        AppRun.idleUntil {
            filter.recyclerView.scrollToPosition(filter.pagingAdapter.itemCount)
            filter.pagingAdapter.itemCount == 64
        }
        assertEquals(listOf("Amber Hour", "Glass Garden", "The Long Field", "Salt Road", "Short Film 01"), filter.titles().take(5))
        assertEquals("Short Film 60", filter.titles().last())
    }

    @Test
    fun aCombinationWithNoMatchShowsTheEmptyState() {
        val (_, filter) = videoTab()
        filter.pick("Movies")
        filter.pick("Romance")
        awaitEquals(listOf("Amber Hour")) { filter.titles() }
        filter.pick("French")
        // French, together with Movies and Romance, has no match, so the loading view shows its
        // empty state.
        awaitEquals(PageState.EMPTY) { filter.loadingView!!.binding.mState }
        assertEquals(0, filter.pagingAdapter.itemCount)
    }

    @Test
    fun aTapOnAResultOpensItInThePlayer() {
        val (main, filter) = videoTab()
        AppRun.tap(AppRun.findText(filter.recyclerView, "Paper Moons")!!)
        AppRun.idle(500)
        // Opening a result sets the player's show id, which is s1002 for Paper Moons.
        assertEquals("s1002", ViewModelProvider(main)[PlayerViewModel::class.java].showIdLiveData.value)
    }
}
