/*
 * Starts the app on the Home tab and checks RecommendFragment's channel tabs and the paged block
 * lists in its view pager. The expected values come from the blocks array of the server's data
 * file. Each channel's list is a RecommendListFragment found by its view pager tag. blockTitles
 * reads only what its paging adapter has loaded so far, and blocksOf gives the expected titles for
 * a channel id in data-file order. SettingsStore.cat2Handle decides whether the last channel is
 * listed, so close resets it.
 */
package com.selrevik.video.fragment.home

import androidx.lifecycle.ViewModelProvider
import app.storage.SettingsStore
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.viewmodel.PlayerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J4: the Home tab's channels and their paged blocks from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RecommendFragmentTest {

    @After
    fun close() {
        // Resetting it keeps a 0 set by the hiding test out of later tests.
        SettingsStore.cat2Handle = -1
        AppRun.closeAll()
    }

    private fun home(): Pair<MainActivity, RecommendFragment> {
        val main = AppRun.launchToMain() as MainActivity
        // A second of idle time lets the channel list load before the fragment is read.
        AppRun.idle(1000)
        val home = AppRun.fragments(main).filterIsInstance<RecommendFragment>().single()
        return main to home
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
     * default is the position.
     */
    private fun RecommendFragment.page(position: Int) =
        childFragmentManager.findFragmentByTag("f$position") as RecommendListFragment

    /**
     * mapNotNull skips blocks without a title.
     */
    private fun RecommendListFragment.blockTitles() =
        pagingAdapter.snapshot().items.mapNotNull { it.title?.title }

    /** The block titles of a channel in the data file, in order. */
    private fun blocksOf(channelId: Int) = AppRun.server.data.root.getAsJsonArray("blocks")
        .map { it.asJsonObject }.filter { it.get("channelId").asInt == channelId }.map { it.get("title").asString }

    @Test
    fun showsTheChannelsAndTheFirstPageOfTheFirstChannel() {
        val (_, home) = home()
        assertEquals(listOf("Recommended", "Series", "Movies", "Late Night"), AppRun.texts(home.binding.magicIndicator))
        AppRun.idleUntil { home.page(0).blockTitles().isNotEmpty() }
        val titles = home.page(0).blockTitles()
        assertEquals(blocksOf(0).take(2), titles.take(2))
        // Only the first page has loaded, so the first two titles match while the list is still
        // shorter than the channel's full block list.
        assertTrue(titles.size < blocksOf(0).size)
    }

    @Test
    fun scrollingLoadsTheNextPage() {
        val (_, home) = home()
        val list = home.page(0)
        // Each retry scrolls to the last loaded item, which makes the paging adapter fetch the
        // next page, until every block of channel 0 is loaded.
        AppRun.idleUntil {
            list.recyclerView.scrollToPosition(list.pagingAdapter.itemCount - 1)
            list.blockTitles().size == blocksOf(0).size
        }
        assertEquals(blocksOf(0), list.blockTitles())
    }

    @Test
    fun switchingChannelLoadsItsBlocks() {
        val (_, home) = home()
        AppRun.findText(home.binding.magicIndicator, "Movies")!!.performClick()
        AppRun.idle(1000)
        // Movies is the third tab, index 2, and its list's channel id is also 2.
        assertEquals(2, home.binding.viewPager.currentItem)
        assertEquals(2, home.page(2).channel.channelId)
        assertEquals(blocksOf(2), home.page(2).blockTitles())
    }

    @Test
    fun hidesTheAdultChannelWhenTheSettingSaysSo() {
        // Set before the app starts, so the channel list is built without Late Night.
        SettingsStore.cat2Handle = 0
        val (_, home) = home()
        assertEquals(listOf("Recommended", "Series", "Movies"), AppRun.texts(home.binding.magicIndicator))
    }

    @Test
    fun aTapOnAShowOpensItInThePlayer() {
        val (main, _) = home()
        AppRun.openShowFromHome(main, "North Platform")
        // Opening the show must put its show id into the activity's PlayerViewModel.
        assertEquals("s1004", ViewModelProvider(main)[PlayerViewModel::class.java].showIdLiveData.value)
    }
}
