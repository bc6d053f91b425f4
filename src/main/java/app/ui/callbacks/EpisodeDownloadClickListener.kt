/*
 * One click listener serves the buttons of the episode download screen, and kind picks the action:
 * navigate back, enter or leave selection mode, confirm clearing downloads, confirm deleting the
 * selected episodes, toggle select-all, or pause or resume the whole series. The confirming
 * actions only open a ConfirmDialog, and the real work runs in the callback handed to it.
 */
package app.ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.download.SeriesDownloader
import app.download.SeriesRecorder
import app.common.showFailureToast
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.fragment.EpisodeDownloadFragment
import com.selrevik.video.view.dialog.ConfirmDialog

/**
 * Kinds 0 to 5 map to fixed actions, and any other value falls into the pause/resume branch.
 */
class EpisodeDownloadClickListener(private val fragment: EpisodeDownloadFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                fragment.episodeAdapter.setSelectionMode(true)
                fragment.binding.setAllChecked(true)
            }
            2 -> {
                fragment.episodeAdapter.setSelectionMode(false)
                fragment.binding.setAllChecked(false)
            }
            3 -> {
                val message = fragment.getResources().getString(R.string.clear_download)
                val action = EpisodeDownloadDataAction(fragment)
                ConfirmDialog(message, confirmCallback = action).show(fragment.getChildFragmentManager(), null)
            }
            4 -> {
                // The cast expects the adapter to return an ArrayList, and decks gives the confirm
                // action its own list, separate from the adapter's.
                val selectedItems = fragment.episodeAdapter.selectedItems as ArrayList<Episode>
                // With nothing selected, a failure toast is shown instead of the dialog.
                if (selectedItems.size != 0) {
                    val decks = ArrayList<Episode>()
                    for (episode in selectedItems) {
                        decks.add(episode)
                    }
                    ConfirmDialog("是否停止并删除当前下载的剧集？", confirmCallback = EpisodeDownloadIdsAction(fragment, decks)).show(fragment.getChildFragmentManager(), null)
                } else {
                    showFailureToast("请至少选择一个数据")
                }
            }
            5 -> {
                // If every item is already selected the selection is cleared, otherwise all items
                // are selected.
                if (fragment.episodeAdapter.isAllSelected) {
                    fragment.episodeAdapter.clearSelection()
                } else {
                    fragment.episodeAdapter.selectAll()
                }
            }
            else -> {
                val series = fragment.mSeries
                // The series' overall status picks the direction: while it is active each recorded
                // episode is paused, otherwise each is resumed.
                if (SeriesDownloader.instance.getSeriesProgress(series).status.isActive) {
                    for (episode in SeriesRecorder.instance.getEpisodesBySeries(series)) {
                        SeriesDownloader.instance.pauseEpisode(episode, series)
                    }
                } else {
                    for (episode in SeriesRecorder.instance.getEpisodesBySeries(series)) {
                        SeriesDownloader.instance.resumeEpisode(episode, series)
                    }
                }
                // The progress refresh runs after either loop.
                SeriesDownloader.instance.refreshProgress(true)
            }
        }
    }
}
