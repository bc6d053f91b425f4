package com.selrevik.video.fragment.home

import app.paging.api.PlayInfoApi
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import app.storage.CommentsPrefsHolder
import com.selrevik.video.FSRefreshListBaseFragment
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.view.adapter.EpCommentDetailAdapter
import app.storage.SessionManager
import app.storage.SettingsStore
import com.maxkeppeler.sheets.options.OptionsSheet
import org.robolectric.shadows.ShadowToast
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.ItemEpisodeCommentBinding
import com.selrevik.video.databinding.ItemEpisodeCommentDetailBinding
import com.selrevik.video.view.adapter.EpCommentAdapter
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import com.selrevik.video.AppRun
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.UserInfo
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J9: an episode's comments, from a show opened on the Home feed, on the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EpisodeCommentTest {
    /** The shows open on their first episode, whose comments are seeded (an earlier class may have left one on another). */
    @Before
    fun start() = AppRun.forgetPositions("s1004", "s3002")

    @After
    fun close() {
        // Takes back what the tests posted, blocked and reported, so each test sees the seeded comments
        for ((id, key) in listOf(10001 to "session-mira", 10003 to "session-ida")) {
            login(id, key)
            runBlocking {
                val all = listOf("p1004-1", "p3002-1").flatMap { serverComments(it) }.flatMap { listOf(it) + PlayInfoApi.api.commentDetailList(it.id, "", 50).list.orEmpty() }
                all.filter { it.user?.userId == id && it.message !in seeded }.forEach { PlayInfoApi.api.deleteComment(it.id) }
            }
        }
        CommentsPrefsHolder.commentsPrefs.run { remove("block_users"); remove("report_comment") }
        SettingsStore.cat2Handle = -1
        SessionManager.updateUserInfo(null)
        AppRun.closeAll()
    }

    private val seeded = listOf("The station at night is the best part.", "Agreed, the lights on the tracks.", "Slow start, then it gets going.", "The ferry horn at the end!")

    /** Logs in as a seeded user of shows.json, as the app stores a session after a login. */
    private fun login(userId: Int, key: String) =
        SessionManager.updateUserInfo(UserInfo(userId, key).apply { nick = "seeded" })

    /** Opens [title] (North Platform) from the Home feed, on its [channel]'s page if given, and its comment tab, once its comments show. */
    private fun openComments(title: String = "North Platform", channel: String? = null): Pair<MainActivity, EpisodeComment> {
        val main = AppRun.launchToMain() as MainActivity
        AppRun.idle(1000)
        AppRun.openShowFromHome(main, title, channel)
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
        var row: ItemEpisodeCommentBinding? = null
        // the list may still show the rows of before a change: wait for the row bound to this comment
        AppRun.idleUntil { row = rowAt<EpCommentAdapter.ViewHolder>(binding.recyclerView, messages().indexOf(message)).binding; row!!.expandableText.mTv.text.toString() == message }
        return row!!
    }

    /** The row holder of the item at [index] of a comment list, scrolled into view. */
    private inline fun <reified H : RecyclerView.ViewHolder> rowAt(list: RecyclerView, index: Int): H {
        var row: H? = null
        AppRun.idleUntil {
            // the list's own position 0 is its header
            list.scrollToPosition(index + 1)
            row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
                .filterIsInstance<H>().firstOrNull { it.bindingAdapterPosition == index }
            row != null
        }
        return row!!
    }

    /** The episode's root comments as the server keeps them, seen by the session user. */
    private fun serverComments(play: String = "p1004-1") = runBlocking { PlayInfoApi.api.commentList(play, 0, 0L, "", 50) }.list.orEmpty()

    @Test
    fun postsACommentThatShowsInTheList() {
        login(10001, "session-mira")
        val (_, comments) = openComments()
        assertTrue(comments.messages().containsAll(listOf("Slow start, then it gets going.", "The station at night is the best part.")))
        // the emoji keyboard opens over the input, and a tapped emoji lands in it
        comments.binding.emojiInput.run { setText("Great first part "); setSelection(text!!.length) }
        comments.binding.toggleEmoji.performClick()
        assertEquals(R.drawable.ic_keyboard, shadowOf(comments.binding.toggleEmoji.drawable).createdFromResId)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        // its first category page, as the pager makes it once shown
        val pager = (0 until popup.childCount).map { popup.getChildAt(it) }.filterIsInstance<ViewPager>().single()
        val grid = pager.adapter!!.instantiateItem(pager, 0) as GridView
        val emoji = grid.adapter.getItem(0) as String
        grid.performItemClick(grid, 0, 0)
        comments.send(comments.binding.emojiInput.text.toString())
        AppRun.idleUntil { comments.messages().firstOrNull() == "Great first part $emoji" }
        assertEquals("", comments.binding.emojiInput.text.toString())
    }

    @Test
    fun aShowAddedAtTheEndOfTheDataFileHasItsCommentsAndTheirCount() {
        // Lantern Quay comes after the data file's short films, which have no episodes
        login(10001, "session-mira")
        val (main, comments) = openComments("Lantern Quay", "Late Night")
        val tab = AppRun.fragments(main).filterIsInstance<PlayerDetailFragment>().first().binding.tabLayout.getTabAt(1)!!
        assertEquals(listOf("The ferry horn at the end!"), comments.messages())
        assertEquals("Comments(1)", tab.text.toString())
        comments.send("Worth the crossing")
        AppRun.idleUntil { comments.messages() == listOf("Worth the crossing", "The ferry horn at the end!") }
        assertEquals(listOf("Worth the crossing", "The ferry horn at the end!"), serverComments("p3002-1").map { it.message })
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

    @Test
    fun theSortToggleReloadsByTimeOrByLikesAndScrollingLoadsTheNextPages() {
        // 43 root comments need three pages of 20; Mira likes Ida's first, Otto liked Mira's
        login(10003, "session-ida")
        val ida = (1..40).map { runBlocking { PlayInfoApi.api.createComment("Ida's $it", "p1004-1", 0) }.entity!! }
        login(10001, "session-mira")
        runBlocking { PlayInfoApi.api.likeComment(ida.first().id, 1) }
        val (_, comments) = openComments()
        val newest = (40 downTo 1).map { "Ida's $it" }
        val byTime = newest + listOf("Slow start, then it gets going.", "The station at night is the best part.")
        val byLikes = listOf("Ida's 1", "The station at night is the best part.") + newest.dropLast(1) + "Slow start, then it gets going."
        for ((order, label) in listOf(byTime to "按时间", byLikes to "按热度")) {
            AppRun.idleUntil { comments.messages().take(3) == order.take(3) }
            assertTrue(comments.messages().size < order.size)
            comments.binding.recyclerView.scrollToPosition(0)
            AppRun.idleUntil { comments.headerBinding?.sortText?.text == label }
            // scrolling to the end loads the rest
            AppRun.idleUntil { comments.binding.recyclerView.run { scrollToPosition(adapter!!.itemCount - 1) }; comments.messages() == order }
            comments.binding.recyclerView.scrollToPosition(0)
            AppRun.idleUntil { comments.headerBinding != null }
            // the header's sort label switches the order (the second tap puts the time order back)
            AppRun.tap(comments.headerBinding!!.sortText)
        }
    }

    /** The options sheet a tap opened, once it shows. */
    private fun MainActivity.optionsSheet(): OptionsSheet {
        var sheet: OptionsSheet? = null
        AppRun.idleUntil {
            sheet = supportFragmentManager.fragments.filterIsInstance<OptionsSheet>().lastOrNull { it.dialog?.isShowing == true }
            sheet != null
        }
        return sheet!!
    }

    private fun OptionsSheet.options() = AppRun.texts(dialog!!.window!!.decorView).take(3)

    private fun OptionsSheet.choose(option: String) {
        AppRun.tap(AppRun.findText(dialog!!.window!!.decorView, option)!!)
        AppRun.idleUntil { dialog?.isShowing != true }
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_msg)?.text?.toString()

    /** The replies under the root comment with this text, as the server keeps them, newest first. */
    private fun serverReplies(root: String) = runBlocking {
        PlayInfoApi.api.commentDetailList(serverComments().single { it.message == root }.id, "", 50).list.orEmpty()
    }

    private fun FSRefreshListBaseFragment<EpComment, *, *, *, *>.messages() = pagingAdapter.snapshot().items.map { it.message }

    /** The shown comment page of this type (detail or dialogue), once it lists [messages]. */
    private inline fun <reified F : FSRefreshListBaseFragment<EpComment, *, *, *, *>> MainActivity.page(vararg messages: String): F {
        var page: F? = null
        AppRun.idleUntil {
            page = AppRun.fragments(this).filterIsInstance<F>().firstOrNull { it.view != null }
            page?.messages() == messages.toList()
        }
        return page!!
    }

    /** The row of the reply with this text, bound as the list binds it (the sheet has no room at the test's screen size). */
    private fun FSRefreshListBaseFragment<EpComment, *, *, *, *>.detailRow(message: String): ItemEpisodeCommentDetailBinding {
        val adapter = pagingAdapter as EpCommentDetailAdapter
        val row = adapter.onCreateViewHolder(recyclerView, 0) as EpCommentDetailAdapter.ViewHolder
        adapter.onBindViewHolder(row, messages().indexOf(message))
        return row.binding
    }

    @Test
    fun optionsSheetEditsAndDeletesOwnCommentsAndReportsOrBlocksOthers() {
        login(10003, "session-ida")
        val ida = runBlocking { PlayInfoApi.api.createComment("Ida was here", "p1004-1", 0) }.entity!!
        login(10001, "session-mira")
        val (main, comments) = openComments()
        comments.send("Mine to edit")
        AppRun.idleUntil { comments.messages().firstOrNull() == "Mine to edit" }
        // one's own comment: Edit puts its text in the input, and sending changes it on the server
        comments.row("Mine to edit").dots.performClick()
        var sheet = main.optionsSheet()
        assertEquals(listOf("Details", "Delete", "Edit"), sheet.options())
        sheet.choose("Edit")
        assertEquals("Mine to edit", comments.binding.emojiInput.text.toString())
        comments.send("Mine, edited")
        AppRun.idleUntil { serverComments().any { it.message == "Mine, edited" } }
        comments.row("Mine to edit").dots.performClick()
        main.optionsSheet().choose("Delete")
        AppRun.idleUntil { serverComments().none { it.message == "Mine, edited" } }
        assertEquals(listOf("Ida was here", "Slow start, then it gets going.", "The station at night is the best part."), comments.messages())
        // another's comment: Report hides it, Block hides all of its user's, both kept in the app's store
        comments.row("Ida was here").dots.performClick()
        sheet = main.optionsSheet()
        assertEquals(listOf("Details", "Report", "Block this user"), sheet.options())
        sheet.choose("Report")
        // the list lays its rows out again without the reported comment
        AppRun.idle(1000)
        comments.row("Slow start, then it gets going.").dots.performClick()
        main.optionsSheet().choose("Block this user")
        AppRun.idle(1500)
        assertEquals(listOf("The station at night is the best part."), comments.messages())
        assertEquals("${ida.id}", CommentsPrefsHolder.commentsPrefs.getString("report_comment"))
        assertEquals("10002", CommentsPrefsHolder.commentsPrefs.getString("block_users"))
        // Details opens the comment's detail page (Otto's reply is blocked too)
        comments.row("The station at night is the best part.").dots.performClick()
        main.optionsSheet().choose("Details")
        val detail = main.page<EpisodeCommentDetail>()
        AppRun.idleUntil { detail.viewModel.detailComment?.message == "The station at night is the best part." }
    }

    @Test
    fun repliesShowInTheCommentsDetailAndTheirDialogue() {
        login(10001, "session-mira")
        val (main, comments) = openComments()
        // a tap on a comment answers it
        AppRun.tap(comments.row("Slow start, then it gets going.").root)
        assertEquals("回复 @Otto Brand", comments.binding.emojiInput.hint.toString())
        comments.send("Welcome to the station")
        AppRun.idleUntil { serverReplies("Slow start, then it gets going.").map { it.message } == listOf("Welcome to the station") }
        // once sent, the input no longer answers that comment
        AppRun.idle(500)
        val plain = comments.getString(R.string.plz_comment_with_respect)
        assertEquals(plain, comments.binding.emojiInput.hint.toString())
        // the detail page of a comment lists its replies; a tap on one answers it there
        comments.row("The station at night is the best part.").expandCollapse.performClick()
        var detail = main.page<EpisodeCommentDetail>("Agreed, the lights on the tracks.")
        AppRun.tap(detail.detailRow("Agreed, the lights on the tracks.").root)
        assertEquals("回复 @Otto Brand", detail.binding.emojiInput.hint.toString())
        detail.binding.emojiInput.setText("Thanks, Otto")
        detail.binding.inputSend.performClick()
        main.page<EpisodeCommentDetail>("Thanks, Otto", "Agreed, the lights on the tracks.")
        AppRun.idle(500)
        assertEquals(plain, detail.binding.emojiInput.hint.toString())
        val (answer, answered) = serverReplies("The station at night is the best part.")
        assertEquals(answered.id to 10002, answer.parentId to answer.atCommentUser?.userId)
        // an answer to a reply opens the dialogue of the two
        detail.detailRow("Thanks, Otto").dialogueView.performClick()
        val dialogue = main.page<EpisodeCommentDialogue>("Agreed, the lights on the tracks.", "Thanks, Otto")
        // back in the detail, one's own reply is deleted from its options sheet
        dialogue.binding.backButton.performClick()
        detail = main.page<EpisodeCommentDetail>("Thanks, Otto", "Agreed, the lights on the tracks.")
        detail.detailRow("Thanks, Otto").dots.performClick()
        val sheet = main.optionsSheet()
        assertEquals(listOf("Delete", "Edit"), sheet.options().take(2))
        sheet.choose("Delete")
        main.page<EpisodeCommentDetail>("Agreed, the lights on the tracks.")
        AppRun.idleUntil { toast() == "Comment deleted" }
        assertEquals(listOf(answered.id), serverReplies("The station at night is the best part.").map { it.id })
    }
}
