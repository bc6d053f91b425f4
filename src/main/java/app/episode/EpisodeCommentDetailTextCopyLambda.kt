/*
 * A function object that opens the given string through BrowserUtils, using the detail fragment's
 * context.
 */
package app.episode

import app.navigation.BrowserUtils
import com.selrevik.video.fragment.home.EpisodeCommentDetail

class EpisodeCommentDetailTextCopyLambda(private val detail: EpisodeCommentDetail) :
    (String) -> Unit {
    override fun invoke(string: String) {
        BrowserUtils.open(detail.requireContext(), string)
    }
}
