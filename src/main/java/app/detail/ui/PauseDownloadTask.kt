/*
 * Starts a download of one episode through downloadEpisode, passing false and null as its last two
 * arguments, then calls refresh with both flags set.
 */
package app.detail.ui

import app.download.SeriesDownloader
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series

class PauseDownloadTask(
    private val episode: Episode,
    private val series: Series,
    private val refresh: (bottomSheet: Boolean, scope: Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        SeriesDownloader.instance.downloadEpisode(
            episode,
            series,
            false,
            null
        )
        refresh(
            true,
            true
        )
    }
}
