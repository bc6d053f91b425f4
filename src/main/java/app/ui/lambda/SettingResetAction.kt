package app.ui.lambda

import app.storage.SessionManager
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.activity.SettingActivity

/**
 * 重置登录操作
 */
class SettingResetAction(
    private val settingActivity: SettingActivity
) : () -> Unit {

    override fun invoke() {
        // Logs out first, then opens the main activity on tab 0.
        SessionManager.logout()
        MainActivity.start(settingActivity, 0)
    }
}
