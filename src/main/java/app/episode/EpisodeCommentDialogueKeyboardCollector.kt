package app.episode

import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import gb.c0_2
import jb.d
import statistics.PageTracker
import ui.ScreenUtils

class EpisodeCommentDialogueKeyboardCollector(private val dialogue: EpisodeCommentDialogue) {
  suspend fun c0_2.invoke() {
    val currentDestFlow = dialogue.viewModel.currentDestFlow
    currentDestFlow.d(EpisodeCommentDialogueKeyboardHandler(dialogue)::invoke)
  }

  private class EpisodeCommentDialogueKeyboardHandler(private val dialogue: EpisodeCommentDialogue) {
    suspend fun invoke(id: Int) {
      // While the comment dialogue is current, the emoji popup is refreshed and the page counts as
      // resumed; moving to another destination marks it paused.
      if (dialogue.isCommentDialogue) {
        ScreenUtils.updatePopup(dialogue.emojiPopup)
        PageTracker.onPageResumed(dialogue)
      } else if (id != R.id.comment_dialogue) {
        PageTracker.onPagePaused(dialogue)
      }
    }
  }
}
