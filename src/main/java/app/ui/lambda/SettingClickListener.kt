/*
 * Dispatches settings-screen clicks by kind. 0 closes the screen. 1 requests version info and
 * hands it to ResultObserver. 2 opens email login when signed out, or a sign-out confirmation when
 * signed in. 3 opens the download-path screen, and any other value opens feedback.
 */
package app.ui.lambda

import android.content.Intent
import android.view.View
import app.storage.SessionManager
import app.toast.ResourceUtils
import com.selrevik.video.activity.DownloadPathActivity
import com.selrevik.video.activity.FeedbackActivity
import com.selrevik.video.activity.SettingActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.login.EmailLoginSheetDialog
import com.selrevik.video.view.dialog.ConfirmDialog

class SettingClickListener(
    private val activity: SettingActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Each click attaches another observer. It is tied to the activity's lifecycle, so
                // it is removed when the activity is destroyed.
                activity.homeViewModel.fetchVersion().observe(activity, ResultObserver(activity))
            }

            2 -> {
                if (!SessionManager.isLoggedIn()) {
                    // The dialog is stored on the activity, replacing any earlier one, so the
                    // activity can reach it later.
                    activity.emailLoginDialog = EmailLoginSheetDialog(activity)
                    activity.emailLoginDialog?.show()
                } else {
                    val title = R.string.setting_sign_out_title
                    val active = R.string.profile_logout
                    val inactive = R.string.cancel
                    val action = SettingResetAction(activity)
                    // This overload takes string resource ids. Confirming runs SettingResetAction.
                    val dialog = ConfirmDialog(title, active, inactive, action)
                    // The sign-out text is drawn gray and the cancel text in the accent colour.
                    dialog.confirmTextColor = ResourceUtils.getColorCompat(R.color.gray_black)
                    dialog.cancelTextColor = ResourceUtils.getColorCompat(R.color.colorAccent)
                    dialog.show(activity.supportFragmentManager, "")
                }
            }

            3 -> {
                // Both navigation branches use explicit intents built by class and carrying no
                // extras.
                val targetIntent: Intent = Intent()
                targetIntent.setClass(activity, DownloadPathActivity::class.java)
                activity.startActivity(targetIntent)
            }

            else -> {
                val targetIntent: Intent = Intent()
                targetIntent.setClass(activity, FeedbackActivity::class.java)
                activity.startActivity(targetIntent)
            }
        }
    }
}
