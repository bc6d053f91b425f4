package app.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import com.selrevik.video.activity.WebViewActivity
import com.tencent.mars.xlog.Log

/**
 * Object the page reaches as window.injectedObject (scripts injected by WebViewActivity).
 * Calls arrive on the web view's bridge thread.
 */
class JsBridge(private val activity: Activity) {

    /** An image on the page was tapped: it opens on its own in the in-app web page. */
    @JavascriptInterface
    fun imageClick(src: String?) {
        Log.i(TAG, "imageClick $src")
        if (src.isNullOrEmpty() || activity.isFinishing) return
        activity.runOnUiThread { WebViewActivity.start(activity, src) }
    }

    /** A list item was tapped: its "type" and "item_pk" attributes. */
    @JavascriptInterface
    fun textClick(type: String?, itemPk: String?) {
        Log.i(TAG, "textClick type=$type item_pk=$itemPk")
    }

    /** The page's HTML after loading. */
    @JavascriptInterface
    fun showSource(html: String?) {
        Log.d(TAG, "showSource ${html?.length ?: 0} chars")
    }

    companion object {
        private const val TAG = "JsBridge"
    }
}
