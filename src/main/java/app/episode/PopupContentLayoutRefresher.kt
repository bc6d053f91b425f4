/*
 * Asks the parent and first child of the activity's popup_content view to lay out again. It does
 * nothing when the view is absent.
 */
package app.episode

import android.view.ViewGroup
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.EpisodeCommentDialogue
import com.tencent.mars.xlog.Log

/**
 * 请求 popup_content 的父布局及其第一个子视图重新布局。
 */
internal fun EpisodeCommentDialogue.refreshPopupContentLayout() {
    val hookView = this.activity?.findViewById<ViewGroup>(R.id.popup_content)
    hookView?.let { dv ->
        val parentHook = dv.getChildAt(0)
        val parentGroup = dv.parent as ViewGroup
        parentGroup.requestLayout()
        // With no child present, only a debug log is written.
        parentHook?.requestLayout() ?: Log.d(logTag, "not child in popup content")
    }
}
