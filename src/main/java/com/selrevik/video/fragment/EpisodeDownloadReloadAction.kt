/*
 * Runnable callback that updates the fragment's download controls, then refreshes its episode
 * list.
 */
package com.selrevik.video.fragment

class EpisodeDownloadReloadAction(private val fragment: EpisodeDownloadFragment) : () -> Unit {
    override fun invoke() {
        fragment.updateDownloadControls()
        fragment.refreshEpisodes()
    }
}
