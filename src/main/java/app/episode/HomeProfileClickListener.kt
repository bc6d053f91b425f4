/*
 * Handles profile-header clicks in HomeProfile and does nothing while logged out. Type 0 opens the
 * medal screen, and any other type opens the current user's page.
 */
package app.episode

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.ActionGlobalUserDirectionsCopy
import app.navigation.ActionMedalDirections
import app.storage.SessionManager
import com.selrevik.video.fragment.home.HomeProfile

internal class HomeProfileClickListener(
    private val profile: HomeProfile,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (SessionManager.isLoggedIn()) {
                    profile.findNavController().navigate(ActionMedalDirections(SessionManager.getUserId()))
                }
            }

            else -> {
                if (SessionManager.isLoggedIn()) {
                    // Only ids above zero are navigated to, so 0 or a negative id is ignored; the
                    // medal branch passes the id unchecked.
                    SessionManager.getUserId().takeIf { it > 0 }?.let {
                        profile.findNavController().navigate(ActionGlobalUserDirectionsCopy(it))
                    }
                }
            }
        }
    }
}
