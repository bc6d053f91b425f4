/*
 * Callbacks for URL overriding, page start and finish, and SSL errors, handed by WebViewContainer
 * to its ContainerWebViewClient as clientCallback.
 */
package webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public abstract class CustomWebViewClient {

    public abstract boolean handleUrl(String url);

    public abstract void onPageFinished(WebView view, String url);

    public abstract void onPageStarted(WebView view, String url, Bitmap favicon);

    public abstract boolean onSslError(WebView view, SslErrorHandler handler, SslError error);
}
