/*
 * A no-argument callback that only closes the player, leaving UPnP running.
 */
package app.ui.lambda

import com.selrevik.video.activity.PlayerLogicView

class PlayerRetryAction(
    private val playerLogic: PlayerLogicView
) : () -> Unit {
    override fun invoke() {
        playerLogic.mainActivity.closePlayer()
    }
}
