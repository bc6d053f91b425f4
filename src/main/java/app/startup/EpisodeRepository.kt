package app.startup

import app.download.SeriesDownloader

/**
 * Posted to the main thread at launch, after the player set-up. Creates the downloader there: once
 * SeriesRecorder has loaded the stored downloads it listens to the download tracker, starts its
 * queue loop and computes the progress the download pages show, so downloads that ExoPlayer's
 * manager resumes after a restart are followed from the start.
 */
object EpisodeRepository : Runnable {
    override fun run() {
        SeriesDownloader.instance
    }
}
