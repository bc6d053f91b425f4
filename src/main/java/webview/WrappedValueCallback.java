/*
 * Forwards a string result to an inner callback and drops it when that callback is null; the
 * holder argument is not stored.
 */
package webview;

import android.webkit.ValueCallback;

public class WrappedValueCallback implements ValueCallback<String> {

    public final ValueCallback<String> callback;

    public WrappedValueCallback(WebViewHolder hostViewHolder, ValueCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(String value) {
        if (callback != null) {
            callback.onReceiveValue(value);
        }
    }
}
