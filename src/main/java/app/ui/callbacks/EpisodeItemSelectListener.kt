/*
 * Handles a tap on an episode in the download list. A completed download opens the video in
 * MainActivity, tagged with the download-episode page. Any other state is handed to the fragment's
 * download helper, and EpisodeDownloadStateAction then redraws or reloads the list.
 */
package app.ui.callbacks

import app.download.SeriesDownloader
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.fragment.EpisodeDownloadFragment
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName
import com.selrevik.video.view.adapter.MultipleSelect2Adapter

class EpisodeItemSelectListener(private val fragment: EpisodeDownloadFragment) : MultipleSelect2Adapter.ClickListener<Episode>, MultipleSelect2Adapter.LongClickListener<Episode> {
    override fun onItemClick(episode: Episode) {
        val state = SeriesDownloader.instance.getEpisodeProgress(episode).status
        if (state.isCompleted) {
            // requireActivity throws if the fragment is detached, and the cast expects the host to
            // be MainActivity.
            val activity = fragment.requireActivity() as MainActivity
            val series = fragment.mSeries
            activity.openVideo(series.showIdCode, episode, Page(PageName.DOWNLOAD_EP))
        } else {
            val helper = fragment.downloadHelper
            val series = fragment.mSeries
            helper.handleDownloadClick(episode, series, EpisodeDownloadStateAction(fragment))
        }
    }
}
