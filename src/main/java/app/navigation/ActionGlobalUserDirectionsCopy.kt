/*
 * Builds the same action id, "user_id" argument and string text as ActionGlobalUserDirections, but
 * its generated equals never treats an instance of the other class as equal.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevik.video.awesome.R

data class ActionGlobalUserDirectionsCopy(
  val userId: Int
) : NavDirections {
  override val actionId: Int get() {
    return R.id.action_global_user
  }

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("user_id", this.userId)
    return result
  }

  override fun toString(): String {
    return "ActionGlobalUser(userId=$userId)"
  }
}
