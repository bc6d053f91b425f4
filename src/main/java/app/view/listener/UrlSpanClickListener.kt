package app.view.listener

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import app.navigation.BrowserUtils
import com.selrevik.video.view.adapter.EpCommentDetailAdapter

/**
 * Replaces a link of a reply's text: a tap opens its url in the browser, as the detail header does.
 */
class UrlSpanClickListener(
    private val adapter: EpCommentDetailAdapter,
    private val span: URLSpan,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        BrowserUtils.open(widget.context, span.url)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Links stay underlined
        ds.isUnderlineText = true
    }
}
