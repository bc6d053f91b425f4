/*
 * Bottom selection dialog of play sources, each labelled by its sourceName.
 */
package com.selrevik.video.fragment.home

import androidx.fragment.app.FragmentActivity
import app.episode.EpisodeIntroductionPlaySourceSelectListener
import com.selrevik.video.bean.parcel.PlaySource
import com.selrevik.video.view.dialog.BottomSelectDialog

/**
 * Passes false as the base class's fifth argument and keeps the base class's handling of
 * selectedItem, since isSelectedItem is not overridden here.
 */
class EpisodeIntroductionPlaySourceDialog(activity: FragmentActivity,
                                          title: String?,
                                          items: List<PlaySource>,
                                          selectedItem: Int,
                                          diffCallback: EpisodeIntroductionPlaySourceDiffCallback,
                                          listener: EpisodeIntroductionPlaySourceSelectListener)
    : BottomSelectDialog<PlaySource>(activity, title, items, selectedItem, false,
    diffCallback, listener) {

    /**
     * Shows sourceName as stored, without formatting.
     */
    override fun getLabel(data: PlaySource, position: Int): String {
        return data.sourceName
    }
}
