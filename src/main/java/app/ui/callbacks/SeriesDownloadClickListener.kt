/*
 * Click listener for the series download screen whose action code, fixed at construction, chooses
 * the effect. The effects are navigating up, entering or leaving selection mode, confirming a
 * clear or the deletion of the selected series, toggling select-all, and pausing or resuming
 * downloads. Selection state lives in the fragment's adapter. Clearing and deleting run only from
 * ConfirmDialog callbacks.
 */
package app.ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.common.showFailureToast
import app.download.ResumeOnConnectedAction
import app.download.SeriesDownloader
import app.download.SeriesRecorder
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.fragment.SeriesDownloadFragment
import com.selrevik.video.view.dialog.ConfirmDialog

class SeriesDownloadClickListener(
    private val fragment: SeriesDownloadFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // Code 0 leaves the screen; any code outside 0 to 5 falls through to the pause/resume
            // toggle.
            0 -> fragment.findNavController().navigateUp()
            // Entering selection mode sets the binding's isEmpty to true, and leaving it with code
            // 2 sets it back to false, so the two codes must stay paired.
            1 -> {
                fragment.adapter.setSelectionMode(true)
                fragment.binding.isEmpty = true
            }
            2 -> {
                fragment.adapter.setSelectionMode(false)
                fragment.binding.isEmpty = false
            }
            3 -> {
                ConfirmDialog(
                    fragment.resources.getString(R.string.clear_download),
                    confirmCallback = SeriesDownloadReloadAction(fragment)
                ).show(fragment.getChildFragmentManager(), null)
            }
            4 -> {
                val selected = fragment.adapter.getSelectedItems()
                // An empty selection shows a failure toast instead of a dialog.
                if (selected.size == 0) {
                    showFailureToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6570\u636e")
                } else {
                    // The selection is copied into a new ArrayList, so the dialog callback keeps
                    // these items even if the adapter's selection changes before confirming.
                    val items = java.util.ArrayList<Series>()
                    selected.forEach { items.add(it) }
                    ConfirmDialog(
                        "\u662f\u5426\u505c\u6b62\u5e76\u5220\u9664\u5f53\u524d\u4e0b\u8f7d\u7684\u5267\u96c6\uff1f",
                        confirmCallback = SeriesDownloadSetAction(fragment, items)
                    ).show(fragment.getChildFragmentManager(), null)
                }
            }
            5 -> {
                // Select-all toggle: a fully selected list is cleared, and anything less becomes
                // fully selected.
                if (fragment.adapter.isAllSelected()) {
                    fragment.adapter.clearSelection()
                } else {
                    fragment.adapter.selectAll()
                }
            }
            else -> {
                val wifiCheck = SeriesDownloadWifiCheck(fragment)
                // While downloads run (the button shows pause), every episode of each running
                // series is paused, then progress is refreshed. Otherwise resuming goes through
                // the Wi-Fi check.
                if (SeriesDownloader.instance.totalProgress.status.isActive) {
                    for (series in SeriesRecorder.instance.getAllSeries()) {
                        // Only series whose own progress is active are paused, but every recorded
                        // episode of such a series gets pauseEpisode.
                        if (SeriesDownloader.instance.getSeriesProgress(series).status.isActive) {
                            for (episode in SeriesRecorder.instance.getEpisodesBySeries(series)) {
                                SeriesDownloader.instance.pauseEpisode(episode, series)
                            }
                        }
                    }
                    // Progress is refreshed once, after the whole loop, rather than once per
                    // episode.
                    SeriesDownloader.instance.refreshProgress(true)
                } else {
                    // Resuming is handed to the Wi-Fi check as a ResumeOnConnectedAction over the
                    // shared downloader instance.
                    wifiCheck.invoke(ResumeOnConnectedAction(SeriesDownloader.instance))
                }
            }
        }
    }
}
