package com.selrevik.video.fragment

import app.storage.SessionManager
import com.selrevik.video.AppRun
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import com.selrevik.video.fragment.home.MessageFragment
import com.selrevik.video.fragment.login.Accounts
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J14: the messages received, from the Profile tab; a medal message leads to the medals. */
@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    /** The comment a test posted (its replies go with it) and its author's key. */
    private var posted: Pair<Long, String>? = null

    @After
    fun close() {
        posted?.let { (id, key) -> Accounts.post("/comment/delete/ANDROID/1.0", "_key=$key&comment_id=$id") }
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
    fun aReplyToAndALikeOfMyCommentShowWithTheirCountAndTheReplyLeadsToTheComment() {
        val (me, other, otherNick) = followedByANewUser()
        // on an episode of Lantern Quay, a show after the data file's short films
        val mine = Accounts.post("/comment/create/ANDROID/1.0", "_key=${me.key}&play_id_code=p3002-1&message=Mine")
            .getAsJsonObject("entity").get("id").asLong.also { posted = it to me.key!! }
        Accounts.post("/comment/create/ANDROID/1.0", "_key=${other.key}&parent_id=$mine&message=An answer")
        Accounts.post("/comment/like/ANDROID/1.0", "_key=${other.key}&comment_id=$mine&like=1")
        // the phone has been on a while: the Profile tab asks for the unread count at most every two minutes since its start
        AppRun.idle(120_000)
        val main = profileTab(me.userId, me.key)
        // the follow, the reply and the like are unread
        AppRun.idleUntil { scrollTop(main.profilePage.requireView()); main.shown().let { it.getOrNull(it.indexOf("Messages") + 1) } == "3" }
        main.tap("Messages")
        AppRun.idleUntil { main.screen is MessageFragment && main.shown().containsAll(listOf("An answer", "$otherNick 点赞了您的评论!")) }
        // the reply opens the detail of my comment, with its replies
        main.tap("An answer")
        AppRun.idleUntil {
            AppRun.fragments(main).filterIsInstance<EpisodeCommentDetail>().any { d ->
                d.view != null && "Mine" in AppRun.texts(d.headerBinding?.root ?: d.requireView()) && d.pagingAdapter.snapshot().items.map { it.message } == listOf("An answer")
            }
        }
    }

    @Test
    fun theMessagesListAndAMedalMessageLeadsToTheMedals() {
        // a new user following another earns the Friend medal (the seeded users' lists take others' replies and likes)
        val (_, follower, _) = followedByANewUser()
        val main = profileTab(follower.userId, follower.key)
        main.tap("Messages")
        AppRun.idleUntil { main.screen is MessageFragment && "You earned Friend level 1" in main.shown() }
        main.tap("You earned Friend level 1")
        AppRun.idleUntil { main.screen is UserMedalFragment }
    }
}
