/*
 * Bottom selection dialog of FilterLang entries, each labelled by its language name.
 */
package com.selrevik.video.fragment.home

import androidx.fragment.app.FragmentActivity
import app.episode.IntroFilterSelectListener
import com.selrevik.video.bean.parcel.FilterLang
import com.selrevik.video.view.dialog.BottomSelectDialog

/**
 * Passes false as the base class's fifth argument and leaves highlighting of selectedItem to the
 * base class, since isSelectedItem is not overridden.
 */
class EpisodeIntroductionFilterDialog(activity: FragmentActivity,
                                      title: String?,
                                      items: List<FilterLang>,
                                      selectedItem: Int,
                                      diffCallback: EpisodeIntroductionFilterDiffCallback,
                                      listener: IntroFilterSelectListener)
    : BottomSelectDialog<FilterLang>(activity, title, items, selectedItem, false,
    diffCallback, listener) {

    /**
     * Shows langName as stored, without formatting.
     */
    override fun getLabel(data: FilterLang, position: Int): String {
        return data.langName
    }
}
