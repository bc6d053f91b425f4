/*
 * A forced call reloads the fragment's episodes first, and every call then redraws the whole
 * episode adapter; isLoaded is never read.
 */
package app.ui.callbacks

import com.selrevik.video.fragment.EpisodeDownloadFragment

class EpisodeDownloadRefreshAction(private val fragment: EpisodeDownloadFragment) : (Boolean, Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean, force: Boolean) {
        if (force) {
            fragment.refreshEpisodes()
        }
        fragment.episodeAdapter.notifyDataSetChanged()
    }
}
