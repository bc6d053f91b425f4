/*
 * Sends a follower row click to the adapter with the user and its row position. Kind 0 goes to
 * onItemClick, and any other kind goes to onUserAction.
 */
package app.view.listener

import android.view.View
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.view.adapter.FollowersAdapter

class FollowerClickListener(
    private val adapter: FollowersAdapter,
    private val follower: User,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> adapter.onItemClick?.accept(follower, position)
            else -> adapter.onUserAction?.invoke(follower, position)
        }
    }
}
