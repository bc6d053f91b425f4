/*
 * Reads routing extras from a launch intent and acts on them through MainActivity. First it tries
 * to forward: if the intent names an installed, exported activity and also carries a bundle, a new
 * intent with that component and bundle is started, and handling stops there. Otherwise a positive
 * action id is checked, and only the episode download action is handled, by passing the bundled
 * series code to navigateToDownload.
 */
package app.ui.lambda

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import kotlinx.coroutines.CoroutineScope

class IntentActionHandler(
    private val intent: Intent?,
    private val activity: MainActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        intent?.run {
            // Forward to the component and extras carried by the intent
            val component = getParcelableExtra<ComponentName>("extra_component")
            // A NameNotFoundException yields null here, so an uninstalled component skips
            // forwarding instead of failing.
            val target = component?.let {
                try {
                    activity.packageManager.getActivityInfo(it, 0)
                } catch (e: PackageManager.NameNotFoundException) {
                    null
                }
            }
            if (component != null && target != null && target.exported) {
                val bundle = getBundleExtra("extra_bundle")
                if (bundle != null) {
                    activity.startActivity(Intent().apply {
                        putExtras(bundle)
                        this.component = component
                    })
                    return
                }
            }

            val actionId = getIntExtra("action_id", 0)
            if (actionId > 0) {
                if (actionId == R.id.action_global_epDownload) {
                    // A missing bundle or series code ends handling without any feedback.
                    val bundle = getBundleExtra("extra_bundle") ?: return
                    val seriesIdCode = bundle.getString("seriesIdCode") ?: return
                    activity.navigateToDownload(seriesIdCode, 0)
                }
            }
        }
    }
}
