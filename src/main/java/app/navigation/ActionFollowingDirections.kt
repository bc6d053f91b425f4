/*
 * Carries a user id to the R.id.action_following action, packed as an Int under "user_id" in a new
 * Bundle each time arguments is read.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selrevik.video.awesome.R

data class ActionFollowingDirections(
  val userId: Int
) : NavDirections {
  override val actionId: Int get() {
    return R.id.action_following
  }

  override val arguments: Bundle get() {
    val result = Bundle()
    result.putInt("user_id", this.userId)
    return result
  }

  override fun toString(): String {
    return "ActionFollowing(userId=$userId)"
  }
}
