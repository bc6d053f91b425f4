/*
 * Handles the result of a download click: when the second flag is false only the adapter redraws,
 * and when it is true the episodes are reloaded. The first flag is not used.
 */
package app.ui.callbacks

import com.selrevik.video.fragment.EpisodeDownloadFragment

class EpisodeDownloadStateAction(private val fragment: EpisodeDownloadFragment) : (Boolean, Boolean) -> Unit {
    override fun invoke(p1: Boolean, p2: Boolean) {
        if (!p2) {
            fragment.episodeAdapter.notifyDataSetChanged()
        } else {
            fragment.refreshEpisodes()
        }
    }
}
