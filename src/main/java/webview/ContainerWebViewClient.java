/*
 * Forwards WebView navigation, page and SSL events to an optional CustomWebViewClient and updates
 * the WebViewContainer's progress bar, error view and page visibility. clientCallback is set after
 * construction and may stay null, so every forward checks it first; the activity is held weakly,
 * host strongly.
 */
package webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * The WebViewClient of a WebViewContainer: hands links, page start and finish and SSL errors to
 * the page's CustomWebViewClient, drives the progress bar and shows the error view.
 */
public class ContainerWebViewClient extends WebViewClient {

    /**
     * Held weakly so that this client does not keep the activity alive.
     */
    public WeakReference<Activity> activity;
    public WebViewContainer host;
    public CustomWebViewClient clientCallback;

    public ContainerWebViewClient(Activity activity, WebViewContainer host) {
        this.activity = new WeakReference<>(activity);
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true stops the WebView loading url; with no callback or a null url the WebView
        // loads it itself.
        return clientCallback != null && url != null && clientCallback.handleUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The request overload funnels into the string one, so both overloads follow the same
        // rule.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (clientCallback != null) {
            clientCallback.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (host.progressBar != null && host.progressBar.started) {
            host.progressBar.startAnimation(true);
        }
        // A page that loaded without error becomes visible again.
        if (host.errorView == null || host.errorView.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        if (clientCallback != null) {
            clientCallback.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only a main-frame failure shows the error view; a failing subresource such as an image
        // leaves the page as it is.
        if (request.isForMainFrame()) {
            host.showErrorView();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // A callback that returns true has dealt with the handler itself; otherwise the default
        // runs, which cancels the load.
        if (clientCallback != null && clientCallback.onSslError(view, handler, error)) {
            return;
        }
        super.onReceivedSslError(view, handler, error);
    }
}
