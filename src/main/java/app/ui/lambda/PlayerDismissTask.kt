/*
 * Turns off keepRecord and dismisses any open confirm dialog, with state loss allowed, before it
 * closes the player.
 */
package app.ui.lambda

import com.selrevik.video.activity.PlayerLogicView

class PlayerDismissTask(private val playerLogicView: PlayerLogicView) : () -> Unit {
    override fun invoke() {
        playerLogicView.keepRecord = false
        playerLogicView.confirmDialog?.dismissAllowingStateLoss()
        playerLogicView.mainActivity.closePlayer()
    }
}
