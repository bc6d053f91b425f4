package app.episode

import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import statistics.PageTracker

class EpisodeCommentDialogueKeyboardCollector(private val dialogue: EpisodeCommentDialogue) {
  suspend operator fun invoke() {
    val currentDestFlow = dialogue.viewModel.detailCommentId
    val handler = EpisodeCommentDialogueKeyboardHandler(dialogue)
    currentDestFlow.collect { handler.invoke(it) }
  }

  private class EpisodeCommentDialogueKeyboardHandler(private val dialogue: EpisodeCommentDialogue) {
    suspend fun invoke(id: Int) {
      // While the comment dialogue is current, the emoji popup is refreshed and the page counts as
      // resumed; moving to another destination marks it paused.
      if (dialogue.isCommentDialogue()) {
        dialogue.emojiPopup.a()
        PageTracker.onPageResumed(dialogue)
      } else if (id != R.id.comment_dialogue) {
        PageTracker.onPagePaused(dialogue)
      }
    }
  }
}
