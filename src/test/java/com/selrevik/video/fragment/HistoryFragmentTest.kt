package com.selrevik.video.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.storage.SessionManager
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.viewmodel.PlayerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * J16: watch history and favourites: the lists, edit mode, delete selected, clear, a tap plays the show. The buttons are
 * pressed by their shown words.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    @After
    fun close() {
        AppRun.closeAll()
        SessionManager.updateUserInfo(null)
    }

    @Test
    fun historyEditsDeletesTheSelectedThenClearsAndATapPlays() {
        val main = profileTab(10003, "session-ida")
        main.tap("History")
        AppRun.idleUntil { main.screen is HistoryFragment && "Quiet Orchard" in main.shown() }
        val history = main.screen as HistoryFragment
        val titleWidth = AppRun.findText(history.requireView(), "Quiet Orchard")!!.width
        assertEquals(listOf("Clear", "Edit"), bar(main))
        main.tap("Edit")
        assertEquals(listOf("Cancel", "Select all", "Delete"), bar(main))
        // the check lies over the row: the title keeps the room it had
        assertEquals(titleWidth, AppRun.findText(history.requireView(), "Quiet Orchard")!!.width)
        main.tap("Select all")
        checks(history).let { (shown, checked) -> assertTrue(shown > 1 && checked == shown) }
        main.tap("Select all")
        assertEquals(0, checks(history).second)
        main.tap("Cancel")
        assertEquals(listOf("Clear", "Edit") to (0 to 0), bar(main) to checks(history))
        main.tap("Edit")
        main.tap("The Long Field")
        main.tap("Delete")
        AppRun.idleUntil { "The Long Field" !in main.shown() }
        assertEquals(listOf("Harbor Lights", "Quiet Orchard"), main.shown().filter { it == "Harbor Lights" || it == "Quiet Orchard" })
        assertEquals(listOf("Clear", "Edit"), bar(main))
        // a finger on the row, through the window: a view lying over the list would take it
        AppRun.touch(AppRun.findText(history.requireView(), "Harbor Lights")!!)
        // the play is reported to the server, which puts the show back in the history, before the clear
        AppRun.idleUntil { ViewModelProvider(main)[PlayerViewModel::class.java].showIdLiveData.value == "s1001" }
        AppRun.idleUntil { ViewModelProvider(main)[PlayerViewModel::class.java].playInfoLive.value != null }
        main.tap("Clear")
        AppRun.idleUntil { "Harbor Lights" !in main.shown() }
        assertEquals(0, history.pagingAdapter.itemCount)
    }

    @Test
    fun favouritesRefuseAnEmptySelectionThenDeleteTheSelectedAfterConfirmingAndATapPlays() {
        val main = profileTab(10003, "session-ida")
        main.tap("Favourites")
        AppRun.idleUntil { main.screen is FavoriteFragment && "North Platform" in main.shown() }
        val favourites = main.screen as FavoriteFragment
        // Clear goes with History alone
        assertEquals(listOf("Edit"), bar(main))
        main.tap("Edit")
        assertEquals(listOf("Cancel", "Select all", "Delete"), bar(main))
        main.tap("Delete")
        assertEquals("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6570\u636e", ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_msg)?.text?.toString())
        assertTrue(favourites.childFragmentManager.fragments.none { it is ConfirmDialog })
        main.tap("Glass Garden")
        main.tap("Delete")
        confirm(favourites)
        AppRun.idleUntil { "Glass Garden" !in main.shown() }
        assertEquals(listOf("Paper Moons", "North Platform"), main.shown().filter { it == "Paper Moons" || it == "North Platform" })
        assertEquals(listOf("Edit"), bar(main))
        main.tap("Paper Moons")
        AppRun.idleUntil { ViewModelProvider(main)[PlayerViewModel::class.java].showIdLiveData.value == "s1002" }
        main.tap("Edit")
        main.tap("Select all")
        assertEquals(2 to 2, checks(favourites))
        main.tap("Delete")
        confirm(favourites)
        AppRun.idleUntil { "Paper Moons" !in main.shown() }
        assertEquals(0, favourites.adapter.itemCount)
    }

    /** Which of the list's buttons show, by their words. */
    private fun bar(main: MainActivity) =
        listOf("Clear", "Edit", "Cancel", "Select all", "Unselect all", "Delete").filter { it in main.shown() }

    /** How many rows show a check, and how many of those are checked. */
    private fun checks(fragment: Fragment): Pair<Int, Int> {
        fun boxes(view: View): List<CheckBox> = when (view) {
            is CheckBox -> listOf(view).filter { it.isShown }
            is ViewGroup -> (0 until view.childCount).flatMap { boxes(view.getChildAt(it)) }
            else -> emptyList()
        }
        val shown = boxes(fragment.requireView())
        return shown.size to shown.count { it.isChecked }
    }

    /** Presses the confirm dialog's OK. */
    private fun confirm(fragment: FavoriteFragment) {
        AppRun.idle(300)
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmDialog>().single()
        AppRun.tap(AppRun.findText(dialog.requireDialog().window!!.decorView, "OK")!!)
    }
}
