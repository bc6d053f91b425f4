/*
 * Chrome client that shows HTML5 fullscreen video in a holder added to the activity's decor view.
 * It forces landscape on show and portrait on hide, and mirrors page progress and title into the
 * owning WebViewContainer. onShowCustomView and onHideCustomView share customView,
 * customViewCallback and fullscreenHolder, so a hide only acts after a show has stored a view. The
 * activity is held weakly, and each activity-dependent callback returns early once the activity is
 * gone or finishing. File picking launches an image chooser with request code 2 and leaves the
 * page's callback in fileChooserCallback for whoever handles that result.
 */
package webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.selrevik.video.awesome.R;
import com.selrevik.video.wigets.web.ByFullscreenHolder;

import java.lang.ref.WeakReference;

public class FullscreenWebChromeClient extends WebChromeClient {

    /**
     * Weak reference, so this client does not keep a destroyed activity alive.
     */
    public WeakReference<Activity> activity = null;
    public WebViewContainer host;

    public ByFullscreenHolder fullscreenHolder;
    public CustomViewCallback customViewCallback;
    public View customView;

    public TitleCallback titleCallback;
    public ValueCallback<Uri[]> fileChooserCallback;

    public View loadingView;

    public FullscreenWebChromeClient(Activity activity, WebViewContainer host) {
        this.activity = new WeakReference<>(activity);
        this.host = host;
    }

    @Nullable
    @Override
    public Bitmap getDefaultVideoPoster() {
        // Falls back to the app's notification drawable when the platform gives no poster; the
        // bitmap is decoded again on every call.
        if (super.getDefaultVideoPoster() == null) {
            return BitmapFactory.decodeResource(host.webView.getResources(), R.drawable.ic_notification);
        }
        return super.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated on first request and reused afterwards.
        if (loadingView == null) {
            loadingView = LayoutInflater.from(host.webView.getContext())
                    .inflate(R.layout.by_video_loading_progress, null);
        }
        return loadingView;
    }

    @SuppressLint({"SourceLockedOrientationActivity", "WrongConstant"})
    @Override
    public void onHideCustomView() {

        Activity a = activity.get();
        if (a == null || a.isFinishing()) {
            return;
        }

        // Nothing is shown, so there is nothing to undo.
        if (customView == null) {
            return;
        }
        a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        customView.setVisibility(View.GONE);
        if (fullscreenHolder != null) {
            fullscreenHolder.removeView(customView);
            fullscreenHolder.setVisibility(View.GONE);
            ((FrameLayout) a.getWindow().getDecorView()).removeView(fullscreenHolder);
        }
        customView = null;
        // customViewCallback is assigned together with customView in onShowCustomView, so it is
        // set whenever this point is reached.
        customViewCallback.onCustomViewHidden();
        // Restores the page that onShowCustomView made INVISIBLE.
        host.webView.setVisibility(View.VISIBLE);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        super.onPermissionRequest(request);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (host.progressBar != null) {
            host.progressBar.setWebProgress(newProgress);
        }

        // Reveals a page hidden by showErrorView or fullscreen only at 100% progress and only when
        // no error layer is showing. For example, after a failed load the errorView is VISIBLE, so
        // the page stays hidden.
        if (host.webView != null && host.webView.getVisibility() == View.INVISIBLE
                && (host.errorView == null || host.errorView.getVisibility() == View.GONE)
                && newProgress == 100) {
            host.webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (titleCallback != null) {
            if (host.errorView != null
                    && host.errorView.getVisibility() == View.VISIBLE) {
                // TextUtils.isEmpty(null) is true, so while the error layer is visible the title
                // is always the fixed "网页无法打开" text.
                String destTitle = TextUtils.isEmpty(null) ? "网页无法打开"
                        : null;//加载网络错误时重定义标题名称
                titleCallback.onTitleReceived(destTitle);
            } else
                titleCallback.onTitleReceived(title);
        }
    }

    @SuppressLint({"SourceLockedOrientationActivity", "WrongConstant"})
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        Activity a = activity.get();
        if (a == null || a.isFinishing()) {
            return;
        }
        // Orientation and page hiding happen before the duplicate check below.
        a.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        host.webView.setVisibility(View.INVISIBLE);
        if (customView != null) {
            // A second custom view arriving while one is shown is refused by reporting it hidden
            // at once.
            callback.onCustomViewHidden();
            return;
        }

        FrameLayout decorView = (FrameLayout) a.getWindow().getDecorView();
        // A new holder is created for each show; onHideCustomView removes it from the decor view
        // again.
        fullscreenHolder = new ByFullscreenHolder(a);
        fullscreenHolder.addView(view);
        decorView.addView(fullscreenHolder);

        customView = view;
        customViewCallback = callback;
        fullscreenHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Activity a = activity.get();
        if (a == null || a.isFinishing()) {
            // Claims the request even when no chooser can be shown; fileChooserCallback is then
            // left unchanged.
            return true;
        }
        fileChooserCallback = filePathCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // Only images are offered.
        i.setType("image/*");
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, i);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "图片选择");
        // Request code 2 identifies this result in the activity's onActivityResult.
        a.startActivityForResult(chooserIntent, 2);
        return true;
    }
}
