/*
 * Hosts a WebView inside a WebViewContainer. start() packs url, title, html_title and state into
 * extras. onCreate reads them, builds the container with a progress bar, title and client
 * callbacks and a JsBridge exposed to pages as injectedObject, then loads the URL and any data URI
 * from the intent. onNewIntent loads the data URI of later intents the same way. The other
 * callbacks dereference webHelper with !!, so they rely on onCreate having set it.
 */
package com.selrevik.video.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selrevik.video.FSBaseActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.ActivityWebviewBinding
import webview.CustomWebViewClient
import webview.ExternalLinkHandler
import webview.TitleCallback
import webview.WebViewContainer
import webview.WrappedValueCallback
import app.webview.JsBridge

class WebViewActivity : FSBaseActivity() {

    /**
     * Set from the required "url" extra. onCreate throws if it is absent.
     */
    lateinit var originUrl: String
    var pageTitle: String? = null
    /**
     * Only 1 makes onPageFinished inject the click and source scripts, and any other value loads
     * pages unchanged.
     */
    var pageState: Int = 0
    /**
     * When true, each title the page reports replaces the toolbar text, including the placeholder
     * set in onCreate.
     */
    var htmlTitle: Boolean = false

    val binding: ActivityWebviewBinding by lazy {
        inflateBinding<ActivityWebviewBinding>(R.layout.activity_webview)
    }

    var webHelper: WebViewContainer? = null

    val chromeCallback: TitleCallback = object : TitleCallback() {
        override fun onTitleReceived(title: String) {
            if (htmlTitle) {
                binding.titleText.text = title
            }
        }
    }

    val webViewCallback: CustomWebViewClient = object : CustomWebViewClient() {
        override fun onSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?): Boolean {
            return false
        }

        override fun handleUrl(url: String): Boolean {
            return ExternalLinkHandler.handleUrl(this@WebViewActivity, url)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // With state 1, every finished load runs three scripts. They forward an img click's
            // src, an li click's type and item_pk, and the page's html innerHTML to the bridge.
            if (pageState == 1) {
                val imageHolder = webHelper!!.getWebViewHolder()
                imageHolder.webView.evaluateJavascript("javascript:(function(){var objs = document.getElementsByTagName(\"img\");for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.injectedObject.imageClick(this.getAttribute(\"src\"));}}})()", WrappedValueCallback(imageHolder, null))
                val listHolder = webHelper!!.getWebViewHolder()
                listHolder.webView.evaluateJavascript("javascript:(function(){var objs =document.getElementsByTagName(\"li\");for(var i=0;i<objs.length;i++){objs[i].onclick=function(){window.injectedObject.textClick(this.getAttribute(\"type\"),this.getAttribute(\"item_pk\"));}}})()", WrappedValueCallback(listHolder, null))
                val sourceHolder = webHelper!!.getWebViewHolder()
                sourceHolder.webView.evaluateJavascript("javascript:window.injectedObject.showSource(document.getElementsByTagName('html')[0].innerHTML);", WrappedValueCallback(sourceHolder, null))
            }
        }
    }

    companion object {
        fun start(context: Context, url: String, title: String? = null, htmlTitle: Boolean = false, state: Int? = 0) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                putExtra("url", url)
                putExtra("state", state)
                // A null title falls back to a loading placeholder, so the toolbar is never empty
                // while the page loads.
                putExtra("title", title ?: "加载中...")
                putExtra("html_title", htmlTitle)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        originUrl = intent.getStringExtra("url")!!
        pageTitle = intent.getStringExtra("title")
        htmlTitle = intent.getBooleanExtra("html_title", false)
        pageState = intent.getIntExtra("state", 0)
        binding.titleText.text = pageTitle
        binding.backButton.setOnClickListener(androidx.navigation.BackClickListener(this))
        val options: WebViewContainer.Options = WebViewContainer.Options(this).apply {
            parent = binding.rootLayout
            // -1 is MATCH_PARENT, so the WebView fills rootLayout in both directions.
            layoutParams = LinearLayout.LayoutParams(-1, -1)
            startColor = ContextCompat.getColor(this@WebViewActivity, R.color.colorAccent)
            // Both ends of the progress colour use colorAccent.
            endColor = startColor
            progressHeight = 3
            titleCallback = chromeCallback
            clientCallback = webViewCallback
            val jsBridge = JsBridge(this@WebViewActivity)
            // This name must match window.injectedObject in the scripts run by onPageFinished.
            jsInterfaceName = "injectedObject"
            jsInterface = jsBridge
        }
        val helper = WebViewContainer(options)
        // originUrl loads first. loadUrlFromIntent then loads the intent's data URI if there is
        // one, so a deep link replaces the extra URL.
        helper.loadUrl(originUrl)
        webHelper = helper
        loadUrlFromIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        loadUrlFromIntent(intent)
    }

    /**
     * An intent without data does nothing. Any exception while loading is printed and not
     * rethrown.
     */
    fun loadUrlFromIntent(intent: Intent?) {
        intent?.let {
            it.data?.let { data ->
                try {
                    val scheme = data.scheme
                    val host = data.host
                    val path = data.path
                    Log.e("data", "Scheme: $scheme\nhost: $host\npath: $path")
                    val url = data.toString()
                    webHelper!!.loadUrl(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Request code 1 is accepted with no action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        val helper = webHelper!!
        if (helper.chromeClient == null) return
        val chromeClient = helper.chromeClient!!
        when (requestCode) {
            1 -> {
            }

            2 -> {
                if (chromeClient.fileChooserCallback == null) return
                // A cancelled or data-less result gives null. An empty array is then still
                // delivered, so the pending chooser is answered either way, and clearing the
                // callback makes it single use.
                val uri = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
                if (uri != null) {
                    chromeClient.fileChooserCallback?.onReceiveValue(arrayOf(uri))
                } else {
                    chromeClient.fileChooserCallback?.onReceiveValue(arrayOf())
                }
                chromeClient.fileChooserCallback = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val helper = webHelper!!
        helper.webView!!.onPause()
        // pauseTimers pauses JavaScript timers for all WebViews in the process, not just this one,
        // and onResume restarts them.
        helper.webView!!.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        val helper = webHelper!!
        helper.webView!!.onResume()
        helper.webView!!.resumeTimers()
    }

    override fun onDestroy() {
        // The WebView is detached from its parent, emptied, stopped and stripped of its clients
        // before destroy(). The reference is cleared, and super runs last so the view is gone
        // first.
        val helper = webHelper!!
        helper.chromeClient?.fullscreenHolder?.removeAllViews()
        val webView = helper.webView
        if (webView != null) {
            val parent = webView.parent as ViewGroup?
            parent?.removeView(webView)
            webView.removeAllViews()
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.stopLoading()
            webView.webChromeClient = null
            webView.webViewClient = null
            webView.destroy()
            helper.webView = null
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val helper = webHelper!!

        // Back with a fullscreen custom view closes that view. Back with history hides the error
        // view and goes back one page, and both cases consume the key.
        val result = if (keyCode == KeyEvent.KEYCODE_BACK && helper.chromeClient!!.customView != null) {
            helper.chromeClient!!.onHideCustomView()
            true
        } else if (keyCode == KeyEvent.KEYCODE_BACK && helper.webView!!.canGoBack()) {
            helper.hideErrorView()
            helper.webView!!.goBack()
            true
        } else {
            false
        }

        // Back with nothing to close or go back to finishes the activity. Every unhandled key is
        // also passed to super.
        if (!result) {
            if (keyCode == KeyEvent.KEYCODE_BACK) finish()
            return super.onKeyDown(keyCode, event)
        }
        return true
    }
}
