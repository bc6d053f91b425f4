/*
 * Downloads a list of episodes for a series, going first through checkWifiBeforeDownload. Whether
 * it goes through the prompt or not, the download is followed by a refresh with both flags set.
 */
package app.detail.ui

import app.download.SeriesDownloader
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.Series

class DownloadWifiTask(
    private val downloadDialogHelper: DownloadDialogHelper,
    private val episodes: ArrayList<Episode>,
    private val series: Series,
    private val refresh: (bottomSheet: Boolean, scope: Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // True means the prompt is showing, and this lambda runs from the prompt instead of from
        // the code below.
        val result = downloadDialogHelper.checkWifiBeforeDownload(
            episodes,
            series
        ) {
            SeriesDownloader.instance.downloadEpisodes(
                episodes,
                series
            )
            refresh(
                true,
                true
            )
        }
        // Without the dialog, the download starts at once and the refresh follows on this
        // path.
        if (!result) {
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
}
