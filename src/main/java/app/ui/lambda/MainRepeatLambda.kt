package app.ui.lambda

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selrevik.video.activity.MainActivity

/**
 * 生命周期达到 minState 时重复执行
 */
class MainRepeatLambda(
    private val fragmentActivity: FragmentActivity,
    private val minState: Lifecycle.State,
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // Popup collection is cancelled below minState and restarts whenever the lifecycle reaches
        // it again.
        fragmentActivity.repeatOnLifecycle(minState) {
            MainRepeatCollector(activity).invoke()
        }
    }
}
