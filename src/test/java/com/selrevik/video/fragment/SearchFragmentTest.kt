/*
 * Drives the search page opened from Home's search bar inside the app under Robolectric, checking
 * hot words, paged results, the search type spinner, the kept history and where a tap leads. Each
 * test starts with home(), then openSearch(), which waits for the hot words, then send(), which
 * types a keyword and presses search. Results are read from the paging adapter's snapshot, and
 * history() reads SearchHistoryCache, which persists in its store across pages. Because that cache
 * persists, close() empties it after every test.
 */
package com.selrevik.video.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConfig
import app.storage.SearchHistoryCache
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.viewmodel.PlayerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J6: search from Home's search bar: hot words, paged results by type, the kept history. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    @After
    fun close() {
        // Both the in-memory list and the stored key are cleared, because the history outlives the
        // page and would otherwise carry one test's keywords into the next.
        SearchHistoryCache.history.clear()
        SearchHistoryCache.store.remove("resource-search-history")
        AppRun.closeAll()
    }

    /** Taps Home's search bar and returns the search page once its hot words are in. */
    private fun MainActivity.openSearch(): SearchFragment {
        // single() fails if Home has no RecommendFragment or more than one.
        AppRun.fragments(this).filterIsInstance<RecommendFragment>().single().binding.etSearch.performClick()
        AppRun.idle(500)
        val search = AppRun.fragments(this).filterIsInstance<SearchFragment>().single()
        // Hot words arrive asynchronously; without this wait the first test's hot list comparison
        // could see an empty list.
        AppRun.idleUntil { search.hotAdapter.itemCount > 0 }
        return search
    }

    private fun home(): MainActivity = (AppRun.launchToMain() as MainActivity).also { AppRun.idle(1000) }

    /** Types [keyword] and taps the search button; waits for the first page. */
    private fun SearchFragment.send(keyword: String) {
        binding.searchLayout.edtSearch.setText(keyword)
        binding.searchLayout.searchButton.performClick()
        // Only a short wait: callers that need the results wait further through awaitEquals or
        // idleUntil.
        AppRun.idle(300)
    }

    /** Lets the app run until [actual] gives [expected] (a load may take a while), then compares. */
    private fun <T> awaitEquals(expected: T, actual: () -> T) {
        // A failure of idleUntil is swallowed so that assertEquals below reports the expected and
        // actual values instead.
        runCatching { AppRun.idleUntil { actual() == expected } }
        assertEquals(expected, actual())
    }

    private fun SearchFragment.titles() = pagingAdapter.snapshot().items.map { it.showTitle }

    private fun tap(list: RecyclerView, position: Int) {
        // Rows off screen have no bound holder, so findViewHolderForAdapterPosition would return
        // null without scrolling first.
        list.scrollToPosition(position)
        AppRun.idle(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppRun.idle(1000)
    }

    private fun history() = SearchHistoryCache.history.toList()

    @Test
    fun theSearchBarOpensSearchWithHotWordsAndAKeywordShowsItsPagedResults() {
        val search = home().openSearch()
        assertEquals(listOf("Harbor Lights", "Paper Moons", "The Long Field", "Moss"), search.hotAdapter.currentList.map { it.keyword })
        search.send("Short Film")
        AppRun.idleUntil {
            // Scrolling to the last loaded row each pass makes the pager fetch the next page,
            // until all 60 are in.
            search.recyclerView.scrollToPosition(search.pagingAdapter.itemCount - 1)
            search.pagingAdapter.itemCount == 60
        }
        // %02d pads the number, so the titles run "Short Film 01" to "Short Film 60".
        assertEquals((1..60).map { "Short Film %02d".format(it) }, search.titles())
        assertEquals(listOf("Short Film"), history())
    }

    @Test
    fun theTypeOfTheSpinnerNarrowsTheKeywordToTitleOrCast() {
        val search = home().openSearch()
        search.send("Moss")
        awaitEquals(listOf("Paper Moons", "Quiet Orchard", "North Platform", "Glass Garden", "Salt Road", "Amber Hour")) { search.titles() }
        // With the type at position 1, "Moss" matches nothing, while the default type gave six
        // shows.
        search.binding.searchLayout.spinnerSearchType.setSelection(1)
        AppRun.idle(100)
        search.binding.searchLayout.searchButton.performClick()
        awaitEquals(emptyList<String>()) { search.titles() }
    }

    @Test
    fun theHistoryKeepsEachKeywordOnceNewestFirstOutlivesThePageAndDeletesOneOrAll() {
        val main = home()
        var search = main.openSearch()
        search.send("Moss")
        search.send("Harbor")
        // Sending "Moss" again moves it to the front instead of adding a duplicate, so the history
        // stays [Moss, Harbor], newest first.
        search.send("Moss")
        assertEquals(listOf("Moss", "Harbor"), history())

        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle(500)
        search = main.openSearch()
        assertEquals(listOf("Moss", "Harbor"), search.historyAdapter.currentList)
        // The store keeps the history as a JSON array string under this key.
        assertEquals("[\"Moss\",\"Harbor\"]", SearchHistoryCache.store.getString("resource-search-history"))

        // The long press puts the history in its delete state, so the tap below removes "Harbor"
        // (position 1) instead of searching it.
        search.binding.historyList.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        AppRun.idle(100)
        tap(search.binding.historyList, 1)
        assertEquals(listOf("Moss"), history())
        assertEquals(listOf("Moss"), search.historyAdapter.currentList)

        // With the list still in that state, this button empties the shown history and removes the
        // stored key, as the next two assertions check.
        search.binding.backButton.performClick()
        AppRun.idle(500)
        assertEquals(emptyList<String>(), search.historyAdapter.currentList)
        assertNull(SearchHistoryCache.store.getString("resource-search-history"))
    }

    @Test
    fun anEmptyKeywordSearchesTheHint() {
        val search = home().openSearch()
        val hint = search.binding.searchLayout.edtSearch.hint.toString()
        assertEquals(AppConfig.searchHint.value, hint)
        // An empty keyword takes the hint as both the field's text and the query, and the results
        // are the one show with that title.
        search.send("")
        assertEquals(hint, search.binding.searchLayout.edtSearch.text.toString())
        assertEquals(hint, search.viewModel.queryState.value)
        awaitEquals(listOf(hint)) { search.titles() }
    }

    @Test
    fun aTapOnAHotWordOrAHistoryEntrySearchesItAndATapOnAResultOpensThePlayer() {
        val main = home()
        val search = main.openSearch()
        // Position 1 of the hot list is "Paper Moons".
        tap(search.binding.suggestList, 1)
        awaitEquals(listOf("Paper Moons")) { search.titles() }
        search.send("Harbor")
        awaitEquals(listOf("Harbor Lights")) { search.titles() }
        // After the hot word and "Harbor", the history is [Harbor, Paper Moons], so position 1
        // searches "Paper Moons" again.
        tap(search.binding.historyList, 1)
        awaitEquals(listOf("Paper Moons")) { search.titles() }
        // Tapping the only result opens the player, whose shared view model then holds that show's
        // id.
        tap(search.recyclerView, 0)
        assertEquals("s1002", ViewModelProvider(main)[PlayerViewModel::class.java].showIdLiveData.value)
    }
}
