/*
 * Handles clicks on the UPnP control layout, choosing the behaviour from an integer action code.
 * Codes 0, 2, 3 and 4 forward to the layout's static close, play/pause, forward and backward
 * handlers. Code 1 leaves the player. Any other code releases playback. The layout's context must
 * be an Activity for code 1 and a PlaybackCallback for the default branch, because both branches
 * cast it.
 */
package app.detail.ui

import android.app.Activity
import android.view.View
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.activity.detail.UpnpControlLayout
import panel.PlaybackCallback

class UpnpControlClick(
    val layout: UpnpControlLayout,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // onCloseClick
                UpnpControlLayout.onCloseClick(layout, view)
            }
            1 -> {
                // MainActivity only dismisses its player, while any other host activity is
                // finished entirely.
                when (val context = layout.context) {
                    is MainActivity -> context.dismissPlayerIfNeeded()
                    else -> (context as Activity).finish()
                }
            }
            2 -> {
                // onPlayPauseClick
                UpnpControlLayout.onPlayPauseClick(layout, view)
            }
            3 -> {
                // onForwardClick
                UpnpControlLayout.onForwardClick(layout, view)
            }
            4 -> {
                // onBackwardClick
                UpnpControlLayout.onBackwardClick(layout, view)
            }
            else -> {
                // The default branch covers every code above 4, and negative codes too.
                layout.context.let { context ->
                    (context as PlaybackCallback).onRelease()
                }
            }
        }
    }
}
