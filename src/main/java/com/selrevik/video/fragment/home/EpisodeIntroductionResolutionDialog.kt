/*
 * Bottom selection dialog of resolution strings, each shown as given.
 */
package com.selrevik.video.fragment.home

import androidx.fragment.app.FragmentActivity
import app.episode.PlaySourceSelectListener
import com.selrevik.video.view.dialog.BottomSelectDialog

/**
 * selectedItem comes first here, unlike in the other dialogs, so positional callers must follow
 * this order. Passes false as the fifth base argument.
 */
class EpisodeIntroductionResolutionDialog(selectedItem: Int,
                                          activity: FragmentActivity,
                                          title: String?,
                                          items: List<String>,
                                          diffCallback: EpisodeIntroductionResolutionDiffCallback,
                                          listener: PlaySourceSelectListener)
    : BottomSelectDialog<String>(activity, title, items, selectedItem, false,
    diffCallback, listener) {

    override fun getLabel(data: String, position: Int): String {
        return data
    }
}
