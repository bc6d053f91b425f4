/*
 * Maps each clickable on the user profile to a navigation step by action code. Code 0 goes back, 1
 * opens edit, 2 opens followers and 3 opens following. Any other value opens medals, and codes 2,
 * 3 and the rest all use the fragment's userId.
 */
package app.ui.callbacks

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.navigation.ActionFollowersDirections
import app.navigation.ActionFollowingDirections
import app.navigation.ActionMedalDirections
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.UserFragment

/**
 * 个人主页点击事件监听器
 */
class UserClickListener(private val fragment: UserFragment, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 ->
                fragment.findNavController().navigateUp()
            1 ->
                if (fragment.isInHomePage) {
                    fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.action_edit))
                }
            2 ->
                fragment.findNavController().navigate(ActionFollowersDirections(fragment.userId))
            3 ->
                fragment.findNavController().navigate(ActionFollowingDirections(fragment.userId))
            else ->
                fragment.findNavController().navigate(ActionMedalDirections(fragment.userId))
        }
    }
}
