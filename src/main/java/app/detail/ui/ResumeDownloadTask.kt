/*
 * Restarts one episode through downloadEpisode, passing false and null, then calls refresh with
 * both flags. handleDownloadClick uses it for removable, stopped or failed episodes.
 */
package app.detail.ui

import app.download.SeriesDownloader
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series

class ResumeDownloadTask(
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
