/*
 * Requests a relayout of the popup_content container's parent and of its first child. It does
 * nothing when the activity or that view is null.
 */
package app.episode

import android.view.ViewGroup
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeComment
import com.tencent.mars.xlog.Log

class EpisodeCommentPopupLayoutRefresher(private val comment: EpisodeComment) {
    fun refresh() {
        comment.activity?.findViewById<ViewGroup>(R.id.popup_content)?.let {
            val child = it.getChildAt(0)
            val parent = it.parent as ViewGroup
            parent.requestLayout()
            // A missing first child is only logged.
            child?.requestLayout() ?: Log.d(
                comment.logTag,
                "not child in popup content",
            )
        }
    }
}
