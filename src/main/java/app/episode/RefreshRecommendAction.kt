/*
 * Turns the adult setting on in a coroutine on the app dispatcher, launched in the recommend list
 * fragment's lifecycle scope.
 */
package app.episode

import androidx.lifecycle.lifecycleScope
import com.selrevik.video.fragment.home.RecommendListFragment
import app.common.AdultSetting
import app.coroutine.AppDispatchers
import kotlinx.coroutines.launch

internal class RefreshRecommendAction(
    private val fragment: RecommendListFragment
) : (() -> Unit) {

    override fun invoke() {
        fragment.lifecycleScope.launch(AppDispatchers.dispatcher) {
            AdultSetting.updateAdultSetting(true)
        }
    }
}
