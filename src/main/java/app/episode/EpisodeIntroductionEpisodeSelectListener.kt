/*
 * A bottom-dialog listener that plays the chosen episode on the introduction fragment. The
 * position argument is ignored.
 */
package app.episode

import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.view.dialog.BottomSelectDialog

class EpisodeIntroductionEpisodeSelectListener(private val introduction: EpisodeIntroduction) :
    BottomSelectDialog.SelectListener<Episode> {
    override fun onItemSelected(data: Episode, position: Int) {
        introduction.playEpisode(data)
    }
}
