package app.ui.lambda

import com.selrevik.video.activity.MainActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * 收集 popupFlow
 */
class MainRepeatCollector(
    private val activity: MainActivity
) {
    suspend operator fun invoke() {
        // A newer popup value cancels handling of the previous one.
        activity.commentViewModel.popupFlow.collectLatest { value ->
            PopupTransitionAction(activity).invoke(value)
        }
    }
}
