/*
 * Shares plain text through a chooser, keeping one pending callback and one request code in
 * singleton state. From API 22 on, the chooser reports the picked app through a one-shot broadcast
 * to a receiver that is registered again for each share. Older systems use a PICK_ACTIVITY chooser
 * started for a result. A launch that fails reports false at once through defaultCallback, and
 * ShareCallback delivers the result to the pending callback and then clears it.
 */
package share

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.selrevik.video.util.sdk.ShareApplicationSelector
import com.tencent.mars.xlog.Log
import java.util.Locale

/**
 * Shares plain text through the system chooser and reports the outcome to the caller.
 */
object ShareHelper {

    fun share(
        activity: Activity,
        title: String? = null,
        text: String,
        requestCode: Int = Int.MAX_VALUE,
        callback: ((success: Boolean, desc: String?) -> Unit)? = null
    ) {
        // Each call overwrites the previous pending callback and request code, so only the latest
        // share is reported.
        this.requestCode = requestCode
        this.callback = callback
        var result = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val shareIntent = Intent()
            shareIntent.setAction(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            // Under the lock, the receiver from any earlier share is unregistered before a new one
            // is registered, so at most one stays registered.
            synchronized(ShareApplicationSelector.lock) {
                if (ShareApplicationSelector.action == null) {
                    ShareApplicationSelector.action = "${activity.packageName}/${ShareApplicationSelector::class.java.name}_ACTION"
                }
                val appContext = activity.applicationContext
                ShareApplicationSelector.pendingReceiver?.let {
                    appContext.unregisterReceiver(it)
                }
                ShareApplicationSelector.pendingReceiver = ShareApplicationSelector()
                appContext.registerReceiver(ShareApplicationSelector.pendingReceiver, IntentFilter(ShareApplicationSelector.action))
            }
            val callIntent = Intent(ShareApplicationSelector.action)
            callIntent.setPackage(activity.packageName)
            // The token is the new receiver's hashCode, or 0 if no receiver is set.
            callIntent.putExtra("receiver_token", ShareApplicationSelector.pendingReceiver?.hashCode() ?: 0)
            // FLAG_CANCEL_CURRENT replaces an earlier PendingIntent with the same request code,
            // and FLAG_ONE_SHOT lets it fire only once.
            val pi = PendingIntent.getBroadcast(activity, requestCode,
                    callIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            activity.startActivity(Intent.createChooser(shareIntent, null, pi.intentSender))
        } else {
            // Builds one intent for each app that can handle the send action and offers them all
            // as initial choices.
            val intentList = ArrayList<Intent>()
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            val resolveList = activity.packageManager.queryIntentActivities(shareIntent, 0)
            if (resolveList.isNotEmpty()) {
                for (r in resolveList) {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("text/plain")
                    intent.putExtra(Intent.EXTRA_TEXT, text)
                    intent.setPackage(r.activityInfo.packageName)
                    intentList.add(intent)
                }
                val chooser = Intent()
                chooser.setAction("android.intent.action.PICK_ACTIVITY")
                chooser.putExtra(Intent.EXTRA_TITLE, null as? String)
                chooser.putExtra(Intent.EXTRA_INTENT, shareIntent)
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toTypedArray())
                // Any exception from the launch is logged and counts as a failure, the same as
                // finding no matching app.
                result = try {
                    activity.startActivityForResult(chooser, requestCode)
                    true
                } catch (t: Throwable) {
                    Log.e("ShareHelper", "doSocialShare failed: $t")
                    false
                }
            } else {
                result = false
            }
        }
        // A chooser that opened reports nothing here, so the callback and request code stay set
        // until something invokes defaultCallback.
        if (!result) {
            defaultCallback(false, null)
        }
    }

    val instance get() = this
    /**
     * It can be replaced. The failure path calls whatever is stored here, not ShareCallback
     * directly.
     */
    var defaultCallback: (success: Boolean, desc: String?) -> Unit = ShareCallback
    /** Reports the chooser result of the old-API path (MainActivity.onActivityResult). */
    val shareCallback get() = defaultCallback
    private var callback: ((success: Boolean, desc: String?) -> Unit)? = null

    /**
     * Int.MAX_VALUE is both the default request code and the value restored after each report.
     */
    var requestCode: Int = Int.MAX_VALUE
        private set

    /**
     * Forwards the result to the pending callback and then clears it, so a second report reaches
     * no callback.
     */
    object ShareCallback : (Boolean, String?) -> Unit {
        override fun invoke(success: Boolean, desc: String?) {
            Log.i("ShareHelper", "social shared success : $success, $desc, $callback")
            callback?.invoke(success, desc)
            requestCode = Int.MAX_VALUE
            callback = null
        }

    }
}
