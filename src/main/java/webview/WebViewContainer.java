/*
 * Builds a WebView with a progress bar overlay inside a new FrameLayout, adds that layout to the
 * caller's parent and configures the settings. It then wires in FullscreenWebChromeClient and
 * ContainerWebViewClient, which reach back into this object's public fields. loadUrl starts a
 * page, wrapping .mp4 links in a generated video page on API 22 and below. It also restarts the
 * progress bar and clears any error. showErrorView lazily adds a tap-to-reload error layer and
 * hides the page. The chrome client reveals the page again only at 100% progress while no error is
 * visible.
 */
package webview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.selrevik.video.awesome.R;
import com.selrevik.video.wigets.web.WebProgress;

public class WebViewContainer {

    public Activity activity;
    public WebProgress progressBar;
    public WebView webView;
    public FullscreenWebChromeClient chromeClient;
    public WebViewHolder webViewHolder;
    public View errorView;

    public WebViewContainer(Options options) {
        this.activity = options.activity;
        FrameLayout layout = new FrameLayout(activity);
        webView = new WebView(activity);
        // -1 is MATCH_PARENT for both width and height.
        layout.addView(webView, new FrameLayout.LayoutParams(-1, -1));

        progressBar = new WebProgress(activity);
        // Zero means unset. With both colors set the bar uses a start-to-end pair; with only
        // startColor it uses that color twice. endColor alone is ignored, and transparent black
        // (0) cannot be chosen.
        if (options.startColor != 0 && options.endColor != 0) {
            progressBar.setColor(options.startColor, options.endColor);
        } else if (options.startColor != 0) {
            progressBar.setColor(options.startColor, options.startColor);
        } else if (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)) {
            progressBar.setColor(Color.parseColor(null), Color.parseColor(null));
        } else if (!TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) {
            progressBar.setColor(Color.parseColor(null), Color.parseColor(null));
        }

        // Default height is 3dp converted to pixels and rounded by +0.5. For example, density 2.75
        // gives 8.25 + 0.5 = 8.75, which truncates to 8px.
        int defHeight = (int) (3 * layout.getContext().getResources().getDisplayMetrics().density + 0.5f);
        int progressHeight = defHeight;
        // progressHeight is in dp and sets both the bar's drawn height and its layout height. For
        // example, 4dp at density 2 gives 8.5, which truncates to 8px.
        if (options.progressHeight != 0) {
            progressBar.barHeight = progressBar.dp2px(options.progressHeight);
            progressHeight = (int) (options.progressHeight * layout.getContext().getResources().getDisplayMetrics().density + 0.5f);
        }

        // Stays hidden until loadUrl shows it.
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar, new FrameLayout.LayoutParams(-1, progressHeight));

        // Options.parent must be non-null here, since the whole layout is attached to it.
        options.parent.addView(layout, options.layoutParams);

        WebSettings webSettings = webView.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // setAppCacheEnabled(true) is gone from the SDK (API 33); the HTTP cache mode below remains.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Insecure subresources on secure pages are never loaded.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Both clients receive this container and dereference its webView, so they are created
        // only after the fields above are set.
        chromeClient = new FullscreenWebChromeClient(activity, this);
        chromeClient.titleCallback = options.titleCallback;
        webView.setWebChromeClient(chromeClient);
        ContainerWebViewClient mWebViewClient = new ContainerWebViewClient(activity, this);
        mWebViewClient.clientCallback = options.clientCallback;
        webView.setWebViewClient(mWebViewClient);

        // The JavaScript interface is added only when both a name and an object are given.
        if (!TextUtils.isEmpty(options.jsInterfaceName) && options.jsInterface != null) {
            webView.addJavascriptInterface(options.jsInterface, options.jsInterfaceName);
        }
    }

    public WebViewHolder getWebViewHolder() {
        // Created on first call; later calls return the same holder.
        if (webViewHolder == null) {
            webViewHolder = new WebViewHolder(webView);
        }
        return webViewHolder;
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    public void loadUrl(String url) {
        // Matches any URL ending in "mp4", such as "x?f=mp4". The URL is HTML-encoded so that
        // quotes cannot break out of the src attribute.
        if (!TextUtils.isEmpty(url) && url.endsWith("mp4") && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            String html = "<html>" +
                    "<head>" +
                    "<meta name=\"viewport\" content=\"width=device-width\">" +
                    "<style type=\"text/css\" abt=\"234\"></style>" +
                    "</head>" +
                    "<body>" +
                    "<video controls=\"\" autoplay=\"\" " +
                    "name=\"media\" " +
                    "style=\"display:block;width:100%;position:absolute;left:0;top:20%;\">" +
                    "<source src=\"" + TextUtils.htmlEncode(url) + "\"" + " type=\"video/mp4\"></video>" +
                    "</body>" +
                    "</html>";
            webView.loadData(html, "text/html", "UTF-8");
        } else {
            webView.loadUrl(url);
        }
        // Each load resets the bar to 0 and restarts its animation.
        if (progressBar != null) {
            progressBar.started = true;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.currentProgress = 0.0F;
            progressBar.startAnimation(false);
        }
        // Clearing the error lets onProgressChanged reveal the page once it reaches 100.
        hideErrorView();
    }

    public void showErrorView() {
        try {
            if (errorView == null) {
                // The web view's parent is the FrameLayout from the constructor. Any failure in
                // this block, including the cast, is printed rather than thrown.
                FrameLayout parent = (FrameLayout) webView.getParent();

                errorView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.by_load_url_error, null);
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The web view stays INVISIBLE after reload until the chrome client sees
                        // 100% progress.
                        hideErrorView();
                        webView.reload();
                    }
                });

                parent.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
            } else {
                errorView.setVisibility(View.VISIBLE);
            }
            // Runs on both the first and later shows.
            webView.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Construction inputs filled in by the caller; zero leaves progressHeight, startColor and
     * endColor at their defaults.
     */
    public static class Options  {

        public ViewGroup parent;
        public ViewGroup.LayoutParams layoutParams;
        public String jsInterfaceName;
        public Object jsInterface;

        public CustomWebViewClient clientCallback;
        public TitleCallback titleCallback;

        public int progressHeight;
        public int startColor, endColor;

        public Activity activity;

        public Options(Activity activity) {
            this.activity = activity;
        }
    }
}
