package app.ui.lambda

import com.selrevik.video.activity.SettingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 在作用域中启动登录状态收集
 */
class SettingRepeatCollector(
    private val settingActivity: SettingActivity
) {
    operator fun invoke(scope: CoroutineScope) {
        // The launched child keeps collecting login state until the repeat scope is cancelled.
        scope.launch {
            SettingLoginLambda(settingActivity).invoke()
        }
    }
}
