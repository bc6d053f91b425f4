/*
 * A no-argument callback that closes the player on the main activity and then stops UPnP.
 */
package app.ui.lambda

import com.selrevik.video.activity.PlayerLogicView

class PlayerResetAction(
    private val playerLogic: PlayerLogicView
) : () -> Unit {
    override fun invoke() {
        playerLogic.mainActivity.closePlayer()
        playerLogic.upnpViewModel.stopUpnp()
    }
}
