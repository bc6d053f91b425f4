/*
 * Bottom selection dialog of plain strings, each shown as given.
 */
package com.selrevik.video.fragment.home

import androidx.fragment.app.FragmentActivity
import app.episode.EpisodeIntroductionStringSelectListener
import com.selrevik.video.view.dialog.BottomSelectDialog

/**
 * Has the same shape as the resolution dialog, but selectedItem follows items and the listener is
 * an EpisodeIntroductionStringSelectListener. Passes false as the fifth base argument.
 */
class EpisodeIntroductionStringDialog(activity: FragmentActivity,
                                      title: String?,
                                      items: List<String>,
                                      selectedItem: Int,
                                      diffCallback: EpisodeIntroductionStringDiffCallback,
                                      listener: EpisodeIntroductionStringSelectListener)
    : BottomSelectDialog<String>(activity, title, items, selectedItem, false,
    diffCallback, listener) {

    override fun getLabel(data: String, position: Int): String {
        return data
    }
}
