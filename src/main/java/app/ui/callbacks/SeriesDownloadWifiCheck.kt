/*
 * Decides whether a download may go ahead. When Wi-Fi is unavailable and the Wi-Fi warning is
 * enabled, it shows a confirm dialog that wraps a WifiConfirmTask in a WifiSkipTask. Otherwise it
 * calls the callback with true at once.
 */
package app.ui.callbacks

import app.detail.ui.DownloadDialogHelper
import app.toast.NetworkUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.SeriesDownloadFragment
import com.selrevik.video.view.dialog.ConfirmDialog

class SeriesDownloadWifiCheck(private val fragment: SeriesDownloadFragment): (Any) -> Unit {
    override fun invoke(action: Any) {
        @Suppress("UNCHECKED_CAST")
        val callback = action as (Boolean) -> Unit
        val activity = fragment.requireActivity()
        val task = WifiConfirmTask(callback)
        val shouldPrompt = 
            !NetworkUtils.isWifiAvailable(activity) && DownloadDialogHelper.wifiWarningEnabled
        
        if (shouldPrompt) {
            ConfirmDialog(
                R.string.download_no_wifi_2,
                R.string.continue_download,
                R.string.pause_download,
                DownloadDialogHelper.WifiSkipTask(
                    task
                ),
            ).show(activity.supportFragmentManager, "wifi_confirm")
        } else {
            callback(true)
        }
    }
}
