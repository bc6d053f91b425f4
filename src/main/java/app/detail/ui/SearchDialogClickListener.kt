/*
 * Handles clicks in the device search dialog: action 0 closes it, and any other action logs a
 * statistics event and then opens the TV cast help page in a browser using the dialog's context.
 */
package app.detail.ui

import android.view.View
import app.navigation.BrowserUtils
import com.selrevik.video.activity.detail.UpnpSearchDialog
import statistics.StatisticsManager

class SearchDialogClickListener(private val dialog: UpnpSearchDialog, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> dialog.dismiss()
            else -> {
                StatisticsManager.logEvent("click_tv_cast_help", null)
                BrowserUtils.openUrl(
                    dialog.context,
                    "https://www.videoapp.example/help/tv/index.html"
                )
            }
        }
    }
}
