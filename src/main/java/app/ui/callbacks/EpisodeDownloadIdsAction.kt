/*
 * Callback that hands a list of episodes, fixed when the callback is built, to the fragment's
 * selectEpisodes.
 */
package app.ui.callbacks

import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.fragment.EpisodeDownloadFragment

class EpisodeDownloadIdsAction(
    private val fragment: EpisodeDownloadFragment,
    private val ids: ArrayList<Episode>
) : () -> Unit {
    override fun invoke() {
        fragment.selectEpisodes(ids)
    }
}
