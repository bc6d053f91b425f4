package com.selrevik.video.fragment

import app.storage.SessionManager
import com.selrevik.video.AppRun
import com.selrevik.video.fragment.home.MessageFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J14: the messages received, from the Profile tab; a medal message leads to the medals. */
@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    @After
    fun close() {
        AppRun.closeAll()
        SessionManager.updateUserInfo(null)
    }

    @Test
    fun aFollowMessageLeadsToTheFollowersPage() {
        val (me, other, otherNick) = followedByANewUser()
        val main = profileTab(me.userId, me.key)
        main.tap("Messages")
        AppRun.idleUntil { main.screen is MessageFragment && otherNick in main.shown() }
        main.tap(otherNick)
        AppRun.idleUntil { (main.screen as? UserFragment)?.userId == other.userId }
    }

    @Test
    fun theMessagesListAndAMedalMessageLeadsToTheMedals() {
        val main = profileTab(10002, "session-otto")
        main.tap("Messages")
        AppRun.idleUntil { main.screen is MessageFragment && "You earned Friend level 1" in main.shown() }
        main.tap("You earned Friend level 1")
        AppRun.idleUntil { main.screen is UserMedalFragment }
    }
}
