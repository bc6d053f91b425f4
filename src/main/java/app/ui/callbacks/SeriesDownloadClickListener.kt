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
    /**
     * Action codes: 0 goes back, 1 and 2 enter and leave selection mode, 3 clears downloads after
     * confirmation, 4 deletes the selection, 5 toggles select-all, and any other value pauses or
     * resumes.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.findNavController().navigateUp()
            1 -> {
                fragment.getAdapter().setSelectionMode(true)
                fragment.getBinding().isEmpty = true
            }
            2 -> {
                fragment.getAdapter().setSelectionMode(false)
                fragment.getBinding().isEmpty = false
            }
            3 -> {
                ConfirmDialog(
                    fragment.resources.getString(R.string.clear_download),
                    confirmAction = SeriesDownloadReloadAction(fragment)
                ).show(fragment.getChildFragmentManager(), null)
            }
            4 -> {
                val selected = fragment.getAdapter().getSelectedItems()
                if (selected.size == 0) {
                    showFailureToast("\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6570\u636e")
                } else {
                    // The selection is copied into a new ArrayList that the confirm action keeps.
                    val items = java.util.ArrayList<Series>()
                    selected.forEach { items.add(it) }
                    ConfirmDialog(
                        "\u662f\u5426\u505c\u6b62\u5e76\u5220\u9664\u5f53\u524d\u4e0b\u8f7d\u7684\u5267\u96c6\uff1f",
                        confirmAction = SeriesDownloadSetAction(fragment, items)
                    ).show(fragment.getChildFragmentManager(), null)
                }
            }
            5 -> {
                if (fragment.getAdapter().isAllSelected()) {
                    fragment.getAdapter().clearSelection()
                } else {
                    fragment.getAdapter().selectAll()
                }
            }
            else -> {
                // Created before the branch, but used only on the resume path.
                val wifiCheck = SeriesDownloadWifiCheck(fragment)
                // With no downloads in the total progress, every episode of each series whose own
                // progress is empty is paused, then progress is refreshed. Otherwise resuming goes
                // through the Wi-Fi check.
                if (SeriesDownloader.totalProgress.downloads.isEmpty()) {
                    for (series in SeriesRecorder.instance.getAllSeries()) {
                        if (SeriesDownloader.getSeriesProgress(series).downloads.isEmpty()) {
                            for (episode in SeriesRecorder.instance.getEpisodesBySeries(series)) {
                                SeriesDownloader.pauseEpisode(episode, series)
                            }
                        }
                    }
                    SeriesDownloader.refreshProgress(true)
                } else {
                    wifiCheck.invoke(ResumeOnConnectedAction(SeriesDownloader))
                }
            }
        }
    }
}
