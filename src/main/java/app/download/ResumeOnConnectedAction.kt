package app.download

import app.toast.StateListener

class ResumeOnConnectedAction(private val downloader: SeriesDownloader) : (Boolean) -> Unit, StateListener {

    /** ConnectivityMonitor's report: any network available, Wi-Fi available. */
    override fun onStateChanged(prev: Boolean, curr: Boolean) = invoke(prev)

    override fun invoke(isConnected: Boolean) {
        // Only a connected signal acts. A disconnect changes nothing.
        if (!isConnected) return

        // Resume the episodes of every series that is stopped, failed or not running.
        SeriesRecorder.instance.getAllSeries().forEach { series ->
            val progress = downloader.getSeriesProgress(series)
            // Since isRemovable includes STATE_NOT_ADD, series never added to the downloader are
            // resumed as well.
            if (progress.status.isStopped || progress.status.isRemovable || progress.status.isFailed) {
                SeriesRecorder.instance.getEpisodesBySeries(series).forEach {
                    downloader.resumeEpisode(it, series)
                }
            }
        }
        // Runs once after every series is checked, even when nothing was resumed.
        downloader.refreshProgress(true)
    }
}
