/*
 * A function object that plays the episode it receives on the introduction fragment.
 */
package app.episode

import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.fragment.home.EpisodeIntroduction

class EpisodeIntroductionSelectLambda(private val introduction: EpisodeIntroduction) :
    (Episode) -> Unit {
    override fun invoke(episode: Episode) {
        introduction.playEpisode(episode)
    }
}
