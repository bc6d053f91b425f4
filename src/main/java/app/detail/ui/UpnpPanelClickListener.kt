/*
 * Routes clicks on the cast panel by action code: 0 dismisses the dialog and then stops remote
 * playback, 1 only dismisses, 3 toggles playback, and 2 or any other code calls showSelectState
 * with no state.
 */
package app.detail.ui

import android.view.View
import com.selrevik.video.activity.detail.UpnpPanelDialog

class UpnpPanelClickListener(
    private val dialog: UpnpPanelDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                dialog.dismiss()
                dialog.viewModel.stop()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.showSelectState(null)
            }
            3 -> {
                dialog.togglePlayback()
            }
            else -> {
                dialog.showSelectState(null)
            }
        }
    }
}
