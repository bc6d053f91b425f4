package com.selrevik.video.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.storage.SessionManager
import com.selrevik.video.AppRun
import com.selrevik.video.awesome.R
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.viewmodel.PlayerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J16: watch history and favourites: the lists, delete selected, clear, a tap plays the show. */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    @After
    fun close() {
        AppRun.closeAll()
        SessionManager.updateUserInfo(null)
    }

    @Test
    fun historyDeletesTheSelectedThenClearsAndATapPlays() {
        val main = profileTab(10003, "session-ida")
        main.tap("History")
        AppRun.idleUntil { main.screen is HistoryFragment && "Quiet Orchard" in main.shown() }
        val history = main.screen as HistoryFragment
        history.binding.tabFourth.performClick()
        main.tap("The Long Field")
        history.binding.tabThird.performClick()
        AppRun.idleUntil { "The Long Field" !in main.shown() }
        assertEquals(listOf("Harbor Lights", "Quiet Orchard"), main.shown().filter { it == "Harbor Lights" || it == "Quiet Orchard" })
        // a finger on the row, through the window: a view lying over the list would take it
        AppRun.touch(AppRun.findText(history.requireView(), "Harbor Lights")!!)
        // the play is reported to the server, which puts the show back in the history, before the clear
        AppRun.idleUntil { ViewModelProvider(main)[PlayerViewModel::class.java].showIdLiveData.value == "s1001" }
        AppRun.idleUntil { ViewModelProvider(main)[PlayerViewModel::class.java].playInfoLive.value != null }
        history.binding.tabSecond.performClick()
        AppRun.idleUntil { "Harbor Lights" !in main.shown() }
        assertEquals(0, history.pagingAdapter.itemCount)
    }

    @Test
    fun favouritesDeleteTheSelectedAndClearAfterConfirmingAndATapPlays() {
        val main = profileTab(10003, "session-ida")
        main.tap("Favourites")
        AppRun.idleUntil { main.screen is FavoriteFragment && "North Platform" in main.shown() }
        val favourites = main.screen as FavoriteFragment
        favourites.historyBinding.tabFourth.performClick()
        main.tap("Glass Garden")
        favourites.historyBinding.tabThird.performClick()
        AppRun.idle(300)
        confirm(favourites)
        AppRun.idleUntil { "Glass Garden" !in main.shown() }
        assertEquals(listOf("Paper Moons", "North Platform"), main.shown().filter { it == "Paper Moons" || it == "North Platform" })
        main.tap("Paper Moons")
        AppRun.idleUntil { ViewModelProvider(main)[PlayerViewModel::class.java].showIdLiveData.value == "s1002" }
        favourites.historyBinding.tabSecond.performClick()
        AppRun.idle(300)
        confirm(favourites)
        AppRun.idleUntil { "Paper Moons" !in main.shown() }
        assertEquals(0, favourites.adapter.itemCount)
    }

    private fun confirm(fragment: FavoriteFragment) {
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        dialog.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
    }
}
