package webview;

import android.webkit.ValueCallback;

public class WrappedValueCallback implements ValueCallback {

    public final ValueCallback callback;

    public WrappedValueCallback(WebViewHolder hostViewHolder, ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(Object o) {
        String value = (String) o;
        if (callback != null) {
            callback.onReceiveValue(value);
        }
    }
}
