/*
 * Runnable callback that updates the fragment's download controls, then reloads its series list.
 */
package com.selrevik.video.fragment

class SeriesDownloadReloadAction(private val fragment: SeriesDownloadFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateDownloadControls()
        fragment.loadSeries()
    }
}
