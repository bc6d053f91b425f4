/*
 * A bottom-dialog listener that writes only the chosen row's position into playSourceIndex. The
 * PlaySource object is unused, so the dialog's item order must match the view model's list.
 */
package app.episode

import com.selrevik.video.bean.parcel.PlaySource
import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.view.dialog.BottomSelectDialog

class EpisodeIntroductionPlaySourceSelectListener(private val introduction: EpisodeIntroduction) :
    BottomSelectDialog.SelectListener<PlaySource> {
    override fun onItemSelected(data: PlaySource, position: Int) {
        introduction.viewModel.playSourceIndex.setValue(position)
    }
}
