/*
 * Plain wrapper around a WebView, created lazily and cached by WebViewContainer.
 */
package webview;

import android.webkit.WebView;

public class WebViewHolder {

    public WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
