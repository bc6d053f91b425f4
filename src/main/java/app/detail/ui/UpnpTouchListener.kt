/*
 * A touch listener for either the UPnP control layout or the UPnP panel dialog. The public
 * constructor overload that is used fixes the private action code: 0 for the layout and 1 for the
 * dialog. Layout touches are handed to its static seek handler.
 */
package app.detail.ui

import android.view.MotionEvent
import android.view.View
import com.evlania.candy.upnp.UpnpService
import com.selrevik.video.activity.detail.UpnpControlLayout
import com.selrevik.video.activity.detail.UpnpPanelDialog

class UpnpTouchListener private constructor(
    private val action: Int,
    private val target: Any,
    private val consume: Boolean
) : View.OnTouchListener {

    constructor(layout: UpnpControlLayout, consume: Boolean) : this(0, layout, consume)

    constructor(dialog: UpnpPanelDialog, consume: Boolean) : this(1, dialog, consume)

    override fun onTouch(view: View, event: MotionEvent?): Boolean {
        return when (action) {
            0 -> UpnpControlLayout.onSeekTouchUp(target as UpnpControlLayout, consume, view, event)
            else -> {
                val dialog = target as UpnpPanelDialog
                // The seek only happens on release while the remote is PLAYING. Setting seeking
                // first stops remote progress from moving the bar during the wait.
                if (event?.action == MotionEvent.ACTION_UP) {
                    if (dialog.viewModel.stateLive.value == UpnpService.PlayStates.PlayState.PLAYING) {
                        dialog.seeking = true
                        // Then seeks to the bar's position.
                        dialog.binding.root.postDelayed({
                            // The bar's progress is a percentage; for example, a duration of
                            // 300000 and progress 40 seeks to 120000. This runs 300 ms after
                            // release.
                            dialog.viewModel.seekTo(dialog.duration * dialog.binding.progress.progress / 100)
                            dialog.seeking = false
                        }, 300)
                    }
                }
                // The result is the inverse of consume, so passing true returns false and lets the
                // view keep handling the event.
                !consume
            }
        }
    }
}
