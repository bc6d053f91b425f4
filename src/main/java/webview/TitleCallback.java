/*
 * Receiver for page titles from FullscreenWebChromeClient, including its fixed error title.
 */
package webview;

public abstract class TitleCallback {
    public abstract void onTitleReceived(String title);
}
