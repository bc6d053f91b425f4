/*
 * Routes clicks on the recommend page by the constructor's type. Types 0 and 1 open search for the
 * current channel, 2 opens history, and any other type opens downloads. The search branches do
 * nothing when currentChannel returns null. The last two branches ask a logged-out user to log in
 * instead of navigating.
 */
package app.episode

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.common.AppConfig
import app.navigation.ActionToSearchDirections
import app.storage.SessionManager
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.RecommendFragment

internal class RecommendClickListener(
    private val fragment: RecommendFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                fragment.recommendViewModel.currentChannel()?.let {
                    // Opens search with no preset keyword, source HOME_RECOMMEND and the channel's
                    // catId.
                    fragment.findNavController().navigate(
                        ActionToSearchDirections(
                            null,
                            "HOME_RECOMMEND",
                            it.catId
                        )
                    )
                }
            }

            1 -> {
                fragment.recommendViewModel.currentChannel()?.let {
                    // Same as type 0, but prefills the search with the current
                    // AppConfig.searchHint value, which may be null.
                    fragment.findNavController().navigate(
                        ActionToSearchDirections(
                            AppConfig.searchHint.value,
                            "HOME_RECOMMEND",
                            it.catId
                        )
                    )
                }
            }

            2 -> {
                // If the activity is not a MainActivity, the safe cast yields null and no login
                // prompt appears.
                if (!SessionManager.isLoggedIn()) {
                    (fragment.requireActivity() as? MainActivity)?.showLogin()
                } else {
                    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_history))
                }
            }

            else -> {
                if (!SessionManager.isLoggedIn()) {
                    (fragment.requireActivity() as? MainActivity)?.showLogin()
                } else {
                    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_global_download))
                }
            }
        }
    }
}
