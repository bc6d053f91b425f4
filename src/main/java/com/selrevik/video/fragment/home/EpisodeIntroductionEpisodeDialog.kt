/*
 * Bottom selection dialog of episodes whose highlighted row is the episode the player view model
 * is playing.
 */
package com.selrevik.video.fragment.home

import androidx.fragment.app.FragmentActivity
import app.episode.EpisodeIntroductionEpisodeSelectListener
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.view.dialog.BottomSelectDialog

/**
 * Holds the introduction only to read the playing episode, and passes true as the base class's
 * fifth argument.
 */
class EpisodeIntroductionEpisodeDialog(val introduction: EpisodeIntroduction,
                                       activity: FragmentActivity,
                                       title: String?,
                                       items: ArrayList<Episode>,
                                       selectedItem: Int,
                                       diffCallback: EpisodeIntroductionEpisodeDiffCallback,
                                       listener: EpisodeIntroductionEpisodeSelectListener)
    : BottomSelectDialog<Episode>(activity, title, items, selectedItem, true,
    diffCallback, listener) {

    /**
     * Selection is decided by equality with the playing episode, not by position, so with nothing
     * playing no row matches.
     */
    override fun isSelectedItem(data: Episode, position: Int): Boolean {
        return data == introduction.viewModel.playEpisodeLive.value
    }

    /**
     * Throws if an episode has no displayName.
     */
    override fun getLabel(data: Episode, position: Int): String {
        return data.displayName!!
    }
}
