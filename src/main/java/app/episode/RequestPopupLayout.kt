/*
 * Asks the activity's popup content container's parent and first child to lay out again, and does
 * nothing if the container is not found.
 */
package app.episode

import android.view.ViewGroup
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDetail
import com.tencent.mars.xlog.Log

class RequestPopupLayout(private val detail: EpisodeCommentDetail) {
    suspend operator fun invoke() {
        val popupContent = detail.activity?.findViewById<ViewGroup>(R.id.popup_content)
        if (popupContent != null) {
            val child = popupContent.getChildAt(0)
            val parent = popupContent.parent as ViewGroup
            parent.requestLayout()
            // An empty container only logs; its parent has already been asked to relayout.
            child?.requestLayout() ?: Log.d(detail.logTag, "not child in popup content")
        }
    }
}
