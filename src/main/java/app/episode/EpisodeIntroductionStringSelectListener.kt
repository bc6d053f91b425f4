/*
 * A bottom-dialog listener that stores only the chosen position in selectorIndex. The selected
 * string itself is ignored.
 */
package app.episode

import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.view.dialog.BottomSelectDialog

class EpisodeIntroductionStringSelectListener(private val introduction: EpisodeIntroduction) :
    BottomSelectDialog.SelectListener<String> {
    override fun onItemSelected(data: String, position: Int) {
        introduction.viewModel.selectorIndex.setValue(position)
    }
}
