package app.ui.lambda

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selrevik.video.activity.SettingActivity

/**
 * 生命周期达到 minState 时重复执行
 */
class SettingRepeatLambda(
    private val fragmentActivity: FragmentActivity,
    private val minState: Lifecycle.State,
    private val settingActivity: SettingActivity
) {
    suspend operator fun invoke() {
        // Suspends until destroyed; the block is cancelled below minState and restarted each time
        // minState is reached again.
        fragmentActivity.repeatOnLifecycle(minState) {
            SettingRepeatCollector(settingActivity).invoke(this)
        }
    }
}
