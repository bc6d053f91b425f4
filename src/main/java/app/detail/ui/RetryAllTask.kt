/*
 * Queues a whole list of episodes through downloadEpisodes without any Wi-Fi check, then calls
 * refresh with both flags set.
 */
package app.detail.ui

import app.download.SeriesDownloader
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series

class RetryAllTask(
    private val episodes: ArrayList<Episode>,
    private val series: Series,
    private val refresh: (bottomSheet: Boolean, scope: Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        SeriesDownloader.instance.downloadEpisodes(
            episodes,
            series
        )
        refresh(
            true,
            true
        )
    }
}
