package app.episode

import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.view.dialog.BottomSelectDialog

/**
 * 下载界面的清晰度切换
 */
class PlaySourceSelectListener(
    private val index: Int,
    private val introduction: EpisodeIntroduction,
    private val series: Series
) : BottomSelectDialog.SelectListener<String> {
    override fun onItemSelected(data: String, which: Int) {
        // Choosing the current option does nothing, so there is no reload.
        if (index == which) return
        introduction.loadingDialog.show()
        val model = introduction.viewModel
        val showIdCode = series.showIdCode
        // The language and source come from the view model's current indices; the resolution comes
        // from which. which is stored only after a successful load.
        val langId = series.playLangs!![introduction.viewModel.playLangIndex.value!!].langId
        val sourceId = series.playSources!![introduction.viewModel.playSourceIndex.value!!].sourceId
        // A null list or index throws here, after the loading dialog has already been shown.
        val resolution = series.playResolutions!![which]
        model.loadPlayList(showIdCode, langId, sourceId, resolution)
            .observe(introduction.viewLifecycleOwner, DownloadSeriesObserver(introduction, which))
    }
}
