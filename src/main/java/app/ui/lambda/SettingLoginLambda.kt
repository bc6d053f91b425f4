package app.ui.lambda

import com.selrevik.video.activity.SettingActivity
import app.storage.SessionManager
import kotlinx.coroutines.flow.collectLatest

/**
 * 登录状态更新
 */
class SettingLoginLambda(
    private val settingActivity: SettingActivity
) {
    suspend operator fun invoke() {
        // collectLatest cancels an unfinished text update when newer user info arrives.
        SessionManager.userInfoFlow.collectLatest { value ->
            SettingLoginTextUpdater(settingActivity).invoke(value)
        }
    }
}
