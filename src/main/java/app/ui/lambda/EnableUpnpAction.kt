/*
 * Sets keepRecord on the owning player view, then calls shareSeries(true) on its activity when
 * invoked.
 */
package app.ui.lambda

import com.selrevik.video.activity.PlayerLogicView

class EnableUpnpAction(
    val owner: PlayerLogicView
) : () -> Unit {
    override fun invoke() {
        owner.run {
            // set record flag
            keepRecord = true
            requireActivity().shareSeries(true)
        }
    }
}
