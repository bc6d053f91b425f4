package app.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selrevik.video.activity.WebViewActivity
import com.tencent.mars.xlog.Log

/** Opens links: in the app's web page or in the system browser. */
object BrowserUtils {

    /** Web links open in the app's web page; other schemes go to the app that handles them. */
    fun open(context: Context, url: String) {
        val scheme = Uri.parse(url).scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            openUrl(context, url)
        } else {
            startSystemBrowser(context, url)
        }
    }

    /** Shows [url] in the app's web page, titled by the page. */
    fun openUrl(context: Context, url: String) {
        WebViewActivity.start(context, url, htmlTitle = true)
    }

    /** Hands [url] to the system (browser or the app for its scheme). */
    fun startSystemBrowser(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.w("BrowserUtils", "no app for $url")
        }
    }
}
