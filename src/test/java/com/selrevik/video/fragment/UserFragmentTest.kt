/*
 * Tests a user's page and medals on the Profile tab, using the helpers profileTab, tap, screen and
 * shown. The first test follows and unfollows with the page's follow button, checking its label
 * and the follower count; the second activates, wears and takes off a medal through its dialog.
 * close() shuts the app and clears the session, so each test starts signed out.
 */
package com.selrevik.video.fragment

import android.view.View
import app.storage.SessionManager
import com.selrevik.video.AppRun
import com.selrevik.video.awesome.R
import com.selrevik.video.view.dialog.MedalDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J13: a user's page with its stories, follow and unfollow with the counts and lists, medals. */
@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {
    @After
    fun close() {
        AppRun.closeAll()
        SessionManager.updateUserInfo(null)
    }

    @Test
    fun followAndUnfollowChangeTheButtonAndTheCounts() {
        // Here other already follows me, so my page should show one follower.
        val (me, other, otherNick) = followedByANewUser()
        val main = profileTab(me.userId, me.key)
        main.tap("My page")
        AppRun.idleUntil { (main.screen as? UserFragment)?.binding?.followersCount?.text?.toString() == "1" }
        (main.screen as UserFragment).binding.followersContainer.performClick()
        AppRun.idleUntil { otherNick in AppRun.texts(main.screen.requireView()) }
        main.tap(otherNick)
        // Just after the tap the previous page can still be the screen, so the wait checks both
        // the user id and other's following count of 1.
        AppRun.idleUntil { (main.screen as? UserFragment)?.userId == other.userId && (main.screen as UserFragment).binding.followingCount.text.toString() == "1" }
        val page = main.screen as UserFragment
        assertEquals(main.getString(R.string.followers), page.binding.followingText.text.toString())
        assertEquals("0", page.binding.followersCount.text.toString())
        // The label changes at once, while the follower count waits on the server, hence idleUntil
        // for the count only.
        page.binding.followingText.performClick()
        assertEquals(main.getString(R.string.mutual_following), page.binding.followingText.text.toString())
        AppRun.idleUntil { page.binding.followersCount.text.toString() == "1" }
        page.binding.followingText.performClick()
        assertEquals(main.getString(R.string.followers), page.binding.followingText.text.toString())
        AppRun.idleUntil { page.binding.followersCount.text.toString() == "0" }
    }

    @Test
    fun anEarnedMedalIsActivatedWornAndTakenOffOneNotEarnedIsNot() {
        val main = profileTab(10001, "session-mira")
        main.tap("Medals")
        AppRun.idleUntil { main.screen is UserMedalFragment && "Friend" in main.shown() }
        // Viewer is not earned, so its dialog hides the status button.
        main.tap("Viewer")
        val notEarned = ShadowDialog.getLatestDialog() as MedalDialog
        assertTrue(notEarned.isShowing)
        assertEquals(View.GONE, notEarned.binding.statusText.visibility)
        notEarned.dismiss()

        // "Tap to activate" shows once, after Friend, the one medal earned but not yet active.
        assertEquals(listOf("My medals", "Viewer", "Collector", "Friend", "Tap to activate"), main.shown())
        main.tap("Friend")
        AppRun.idleUntil { "Tap to activate" !in main.shown() }
        // Once active, a tap on Friend opens its dialog offering to wear it.
        main.tap("Friend")
        val dialog = ShadowDialog.getLatestDialog() as MedalDialog
        assertEquals(main.getString(R.string.wear_medal), dialog.binding.statusText.text.toString())
        // in the levels' grid the tapped level is highlighted, and the reached one is worn from there
        val levels = dialog.binding.medalList
        // Friend has two levels; both rows must be laid out before their holders are read.
        AppRun.idleUntil { levels.childCount == 2 }
        // Returns the level indexes whose highlight background is visible, e.g. [0] when the first
        // level is highlighted.
        fun highlighted() = (0..1).filter { (levels.findViewHolderForAdapterPosition(it) as MedalDialog.MedalItemView).binding.background.visibility == View.VISIBLE }
        assertEquals(listOf(0), highlighted())
        levels.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AppRun.idle(300)
        assertEquals(listOf(1), highlighted())
        levels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppRun.idle(300)
        dialog.binding.statusText.performClick()
        // The label becomes the remove text only after the wear request returns.
        AppRun.idleUntil { dialog.binding.statusText.text.toString() == main.getString(R.string.remove_medal) }
        dialog.dismiss()
        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle(500)
        main.tap("My page")
        // The medal group on my page shows once a medal is worn.
        AppRun.idleUntil { (main.screen as? UserFragment)?.binding?.medalGroup?.visibility == View.VISIBLE }

        main.onBackPressedDispatcher.onBackPressed()
        AppRun.idle(500)
        main.tap("Medals")
        AppRun.idleUntil { main.screen is UserMedalFragment && "Friend" in main.shown() }
        main.tap("Friend")
        val worn = ShadowDialog.getLatestDialog() as MedalDialog
        // Pressing the status button of the worn medal takes it off, turning the label back to the
        // wear text.
        worn.binding.statusText.performClick()
        AppRun.idleUntil { worn.binding.statusText.text.toString() == main.getString(R.string.wear_medal) }
    }
}
