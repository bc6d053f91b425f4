package com.selrevik.video.fragment.home

import app.paging.api.PlayInfoApi
import app.storage.SessionManager
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.ItemEpisodeCommentBinding
import com.selrevik.video.view.adapter.EpCommentAdapter
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.UserInfo
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J9: an episode's comments, from a show opened on the Home feed, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EpisodeCommentTest {

    @After
    fun close() {
        SessionManager.updateUserInfo(null)
        AppRun.closeAll()
    }

    /** Logs in as a seeded user of shows.json, as the app stores a session after a login. */
    private fun login(userId: Int, key: String) =
        SessionManager.updateUserInfo(UserInfo(userId, key).apply { nick = "seeded" })

    /** Opens North Platform from the Home feed and its comment tab, once its comments show. */
    private fun openComments(): Pair<MainActivity, EpisodeComment> {
        val main = AppRun.launchToMain() as MainActivity
        AppRun.idle(1000)
        AppRun.openShowFromHome(main, "North Platform")
        var detail: PlayerDetailFragment? = null
        AppRun.idleUntil { detail = AppRun.fragments(main).filterIsInstance<PlayerDetailFragment>().firstOrNull(); detail?.view != null }
        detail!!.binding.tabLayout.getTabAt(1)!!.view.performClick()
        var comments: EpisodeComment? = null
        AppRun.idleUntil {
            comments = AppRun.fragments(main).filterIsInstance<EpisodeComment>().firstOrNull()
            (comments?.view != null) && comments!!.messages().isNotEmpty()
        }
        return main to comments!!
    }

    private fun EpisodeComment.messages() = pagingAdapter.snapshot().items.map { it.message }

    private fun EpisodeComment.send(text: String) {
        binding.emojiInput.setText(text)
        binding.inputSend.performClick()
    }

    /** The row of the comment with this text, scrolled into view. */
    private fun EpisodeComment.row(message: String): ItemEpisodeCommentBinding {
        val index = messages().indexOf(message)
        var row: ItemEpisodeCommentBinding? = null
        AppRun.idleUntil {
            // the list's own position 0 is its header
            binding.recyclerView.scrollToPosition(index + 1)
            row = (0 until binding.recyclerView.childCount).map { binding.recyclerView.getChildViewHolder(binding.recyclerView.getChildAt(it)) }
                .filterIsInstance<EpCommentAdapter.ViewHolder>().firstOrNull { it.bindingAdapterPosition == index }?.binding
            row != null
        }
        return row!!
    }

    /** The episode's root comments as the server keeps them, seen by the session user. */
    private fun serverComments() = runBlocking { PlayInfoApi.api.commentList("p1004-1", 0, 0L, "", 50) }.list.orEmpty()

    @Test
    fun postsACommentThatShowsInTheList() {
        login(10001, "session-mira")
        val (_, comments) = openComments()
        assertTrue(comments.messages().containsAll(listOf("Slow start, then it gets going.", "The station at night is the best part.")))
        comments.send("Great first part")
        AppRun.idleUntil { comments.messages().firstOrNull() == "Great first part" }
        assertEquals("", comments.binding.emojiInput.text.toString())
    }

    @Test
    fun sendingRefusesEmptyTextAndAsksALoggedOutUserToLogIn() {
        val (_, comments) = openComments()
        comments.send("Hello")
        AppRun.idle(500)
        assertTrue(ShadowDialog.getLatestDialog() is EmailLoginSheetDialog)
        assertEquals("Hello", comments.binding.emojiInput.text.toString())
        login(10001, "session-mira")
        comments.send("   ")
        AppRun.idle(1000)
        assertEquals("   ", comments.binding.emojiInput.text.toString())
        assertEquals(comments.messages().size, serverComments().size)
    }

    @Test
    fun likingTogglesTheCountAndTheIconButNotOnOnesOwnComment() {
        login(10001, "session-mira")
        val (_, comments) = openComments()
        val row = comments.row("Slow start, then it gets going.")
        val before = row.likeCount.text.toString().toInt()
        row.likeIcon.performClick()
        assertEquals("${before + 1}", row.likeCount.text.toString())
        assertEquals(R.drawable.ic_like, shadowOf(row.likeIcon.drawable).createdFromResId)
        AppRun.idleUntil { serverComments().single { it.message == "Slow start, then it gets going." }.like == 1 }
        row.likeIcon.performClick()
        assertEquals("$before", row.likeCount.text.toString())
        assertEquals(R.drawable.ic_like_empty, shadowOf(row.likeIcon.drawable).createdFromResId)
        AppRun.idleUntil { serverComments().single { it.message == "Slow start, then it gets going." }.like == 0 }
        val own = comments.row("The station at night is the best part.")
        val ownCount = own.likeCount.text.toString()
        own.likeIcon.performClick()
        assertEquals(ownCount, own.likeCount.text.toString())
    }
}
