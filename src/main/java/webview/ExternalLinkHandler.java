/*
 * Decides which URLs a web view hands off to other apps through ACTION_VIEW intents. handleUrl
 * returns false only for links starting with "http" that contain no ".apk", so the web view loads
 * those itself. Every other URL is consumed by returning true. It is opened externally when it is
 * an .apk link, a payment scheme whose app is installed, or any scheme outside the fixed
 * blocklist.
 */
package webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class ExternalLinkHandler {

    public static boolean handleUrl(Activity activity, String url) {
        if(url.startsWith("http")){
            //普通网页
            if (url.contains(".apk")) {
                openExternal(activity, url);
            } else {
                return false;
            }
        } else if(url.contains("alipays")){
            //支付宝
            boolean f = isPackageInstalled(activity, "com.eg.android.AlipayGphone");
            // If the app is missing, nothing is opened but true is still returned, so the web view
            // does not load the URL either.
            if (f) {
                openExternal(activity, url);
            }
        } else if(url.contains("weixin://wap/pay")){
            //微信
            boolean f = isPackageInstalled(activity, "com.tencent.mm");
            if (f) {
                openExternal(activity, url);
            }
        } else if (!url.contains("tbopen:")
                && !url.contains("openapp.jdmobile:")
                && !url.contains("jdmobile:")
                && !url.contains("zhihu:")
                && !url.contains("vipshop:")
                && !url.contains("youku:")
                && !url.contains("uclink:")
                && !url.contains("ucbrowser:")
                && !url.contains("newsapp:")
                && !url.contains("sinaweibo:")
                && !url.contains("suning:")
                && !url.contains("pinduoduo:")
                && !url.contains("qtt:")
                && !url.contains("baiduboxapp:")
                && !url.contains("baiduhaokan:")) {
            //列表中的应用scheme不跳转，其余交给外部应用
            openExternal(activity, url);
        }
        // Reached by every branch except the plain-page one, including blocklisted schemes that
        // are opened nowhere.
        return true;
    }

    @SuppressLint("WrongConstant")
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty package name counts as not installed.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Presence is decided by the lookup alone: NameNotFoundException means absent, and the
            // returned info is discarded.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    @SuppressLint("WrongConstant")
    public static void openExternal(Context context, String url) {
        // Any failure to start, such as no app handling the scheme, is caught and ignored, so
        // callers cannot tell whether anything opened.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // NEW_TASK lets this start from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
