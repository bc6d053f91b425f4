/*
 * Carries out the option tapped in one comment's options sheet, chosen by position in the order
 * CommentOptionsSheetBuilder adds them: 0 shows the detail, 1 is delete for the user's own comment
 * or report otherwise, 2 is edit for their own comment or block otherwise. Report and block need a
 * session and are recorded three ways: added to a view model set, appended to a dash-joined id
 * list in comment prefs, and counted. Edit fills the input and sets the shared showIme flag, which
 * is read later when the sheet closes.
 */
package com.selrevik.video.fragment.home

import androidx.lifecycle.lifecycleScope
import app.common.brToNewlines
import app.storage.CommentsPrefsHolder
import app.storage.SessionManager
import com.maxkeppeler.sheets.options.OptionsSheet
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.EpComment
import dialogaction.Option
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class CommentOptionsSelectedAction(
    private val episodeComment: EpisodeComment,
    private val comment: EpComment,
    private val sheet: OptionsSheet,
    private val showIme: Ref.BooleanRef,
) : Function2<Int, Option, Unit> {
    override fun invoke(index: Int, option: Option) {
        when (index) {
            0 -> {
                episodeComment.commentViewModel.setDetailComment(comment, false)
            }
            1 -> {
                if (comment.user?.userId == SessionManager.getUserId()) {
                    episodeComment.commentViewModel.setUpdateComment(comment)
                } else if (!SessionManager.isLoggedIn()) {
                    (sheet.requireActivity() as? MainActivity)?.showLogin()
                } else {
                    val viewModel = episodeComment.commentViewModel
                    // Only a comment not reported before is stored and counted
                    if (viewModel.reportedComments.add(comment)) {
                        // The server request is launched in the fragment's scope and its failures
                        // are swallowed, so the local steps below run at once and whatever its
                        // outcome.
                        episodeComment.lifecycleScope.launch { runCatching { viewModel.reportComment(comment.id, 0) } }
                        val prefs = CommentsPrefsHolder.commentsPrefs
                        val commentId = comment.id.toString()
                        // Ids are kept as one dash-joined string: with "12-40" stored, reporting 7
                        // stores "12-40-7", and an id already listed is not added twice.
                        val stored = prefs.getString("report_comment", null)
                        if (stored != null) {
                            val ids = stored.split("-")
                            if (ids.indexOf(commentId) < 0) {
                                val updated = ArrayList(ids)
                                updated.add(commentId)
                                prefs.putString("report_comment", updated.joinToString("-"))
                            }
                        } else {
                            prefs.putString("report_comment", commentId)
                        }
                        viewModel.reportCount.value = viewModel.reportCount.value + 1
                    }
                }
            }
            2 -> {
                if (comment.user?.userId == SessionManager.getUserId()) {
                    comment.message?.let {
                        episodeComment.binding.emojiInput.apply {
                            // A null message leaves the input text unchanged.
                            setText(it.brToNewlines().toString())
                        }
                    }
                    // FocusCommentInputAction reads this when the sheet closes and then focuses
                    // the input and shows the keyboard.
                    showIme.element = true
                    episodeComment.commentViewModel.setUpdatingComment(comment)
                } else if (!SessionManager.isLoggedIn()) {
                    (sheet.requireActivity() as? MainActivity)?.showLogin()
                } else {
                    val user = comment.user
                    // A comment without a user has no one to block, so nothing is recorded.
                    if (user != null) {
                        val viewModel = episodeComment.commentViewModel
                        // Only a user not blocked before is stored and counted
                        if (viewModel.blockedUsers.add(user)) {
                            val prefs = CommentsPrefsHolder.commentsPrefs
                            val userId = user.userId.toString()
                            // Same dash-joined format under its own key: with "3" stored, blocking
                            // user 9 stores "3-9".
                            val stored = prefs.getString("block_users", null)
                            if (stored != null) {
                                val ids = stored.split("-")
                                if (ids.indexOf(userId) < 0) {
                                    val updated = ArrayList(ids)
                                    updated.add(userId)
                                    prefs.putString("block_users", updated.joinToString("-"))
                                }
                            } else {
                                prefs.putString("block_users", userId)
                            }
                            viewModel.blockCount.value = viewModel.blockCount.value + 1
                        }
                    }
                }
            }
        }
    }
}
