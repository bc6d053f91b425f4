/*
 * Makes a span of comment detail text open the given user through the adapter's userClickListener
 * when tapped.
 */
package app.view.listener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.view.adapter.EpCommentDetailAdapter

class UserClickableSpan(
    private val adapter: EpCommentDetailAdapter,
    private val user: User,
) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the default link styling from super but removes its underline.
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        adapter.userClickListener?.invoke(user)
    }
}
