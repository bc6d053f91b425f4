/*
 * Callback that passes every item currently in the fragment's episode adapter to its
 * selectEpisodes method.
 */
package app.ui.callbacks

import com.selrevik.video.fragment.EpisodeDownloadFragment

class EpisodeDownloadDataAction(private val fragment: EpisodeDownloadFragment) : () -> Unit {
    override fun invoke() {
        fragment.selectEpisodes(fragment.episodeAdapter.items)
    }
}
