/*
 * Writes the chosen position into the view model's langIndexLiveData so observers of that index
 * react; the selected FilterLang itself is ignored.
 */
package app.episode

import com.selrevik.video.bean.parcel.FilterLang
import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.view.dialog.BottomSelectDialog

/**
 * 剧集筛选
 */
class IntroFilterSelectListener(private val introduction: EpisodeIntroduction) : BottomSelectDialog.SelectListener<FilterLang> {
    override fun onItemSelected(data: FilterLang, which: Int) {
        introduction.viewModel.langIndexLiveData.value = which
    }
}
