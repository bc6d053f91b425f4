/*
 * Acts on each tick: it refreshes download progress and, once no download is starting, cancels and
 * clears the downloader's ticker.
 */
package app.download

import app.common.PeriodicTask

class TaskCancelAction(private val downloader: SeriesDownloader) : (PeriodicTask) -> Unit {

    override fun invoke(it: PeriodicTask) {
        // Stop the ticker once no download is starting any more.
        if (downloader.startingCount == 0) {
            downloader.refreshProgress(true)
            val ticker = downloader.downloadTicker!!
            ticker.cancelled = true
            ticker.job.cancel()
            downloader.downloadTicker = null
        }
        // Runs on every tick, so progress is refreshed twice on the tick that stops the ticker.
        downloader.refreshProgress(true)
    }
}
