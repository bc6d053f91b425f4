/*
 * Handles clicks on the cast panel's playback buttons, with the behaviour fixed by the action code
 * given at construction. Codes 0 and 1 pass -15 or 15 to the dialog view model's setVolume, but
 * only while the remote state is PLAYING or PAUSED. Code 2 calls applySettings(true, 0.0f), and
 * every other code calls it with false. Each click that is acted on triggers context feedback
 * first.
 */
package app.detail.ui

import android.content.Context
import android.view.View
import feedback.performFeedback
import com.evlania.candy.upnp.UpnpService.PlayStates.PlayState
import com.selrevik.video.activity.detail.UpnpPanelDialog

class PlaybackControlClickListener(
    private val context: Context,
    private val dialog: UpnpPanelDialog,
    private val action: Int
) : View.OnClickListener {

    /**
     * Takes the dialog before the context and forwards to the primary constructor with the two
     * reordered, so either argument order builds the same listener.
     */
    constructor(dialog: UpnpPanelDialog, context: Context, action: Int) : this(context, dialog, action)

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The backward (0) and forward (1) buttons: 15 s steps, only while the remote is
                // playing or paused; other states ignore the click.
                if (dialog.viewModel.stateLive.value == PlayState.PLAYING || dialog.viewModel.stateLive.value == PlayState.PAUSED) {
                    context.performFeedback()
                    dialog.viewModel.setVolume(-15)
                }
            }
            1 -> {
                if (dialog.viewModel.stateLive.value == PlayState.PLAYING || dialog.viewModel.stateLive.value == PlayState.PAUSED) {
                    context.performFeedback()
                    dialog.viewModel.setVolume(15)
                }
            }
            2 -> {
                context.performFeedback()
                dialog.viewModel.applySettings(true, 0.0f)
            }
            else -> {
                context.performFeedback()
                dialog.viewModel.applySettings(false, 0.0f)
            }
        }
    }
}
