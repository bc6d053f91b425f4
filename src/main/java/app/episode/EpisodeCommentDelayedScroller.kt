/*
 * Posts the comment's back-press runnable on the input container so that it runs 100 ms later.
 */
package app.episode

import com.selrevik.video.fragment.home.EpisodeComment

class EpisodeCommentDelayedScroller(private val comment: EpisodeComment) {
    fun scroll() {
        comment.binding.inputContainer.postDelayed(comment.backPressRunnable, 100)
    }
}
