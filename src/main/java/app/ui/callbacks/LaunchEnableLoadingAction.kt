/*
 * Launches a coroutine on the fragment's lifecycle scope that calls
 * AdultSetting.updateAdultSetting(true); it is cancelled if the fragment is destroyed first.
 */
package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import app.common.AdultSetting
import app.coroutine.AppDispatchers
import com.selrevik.video.fragment.FilterFragment
import kotlinx.coroutines.launch

internal class LaunchEnableLoadingAction(
    private val fragment: FilterFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch(AppDispatchers.main) {
            AdultSetting.updateAdultSetting(true)
        }
    }
}
