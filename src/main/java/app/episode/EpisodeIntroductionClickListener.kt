/*
 * Dispatches the introduction page's clicks by the kind fixed at construction, reading the series,
 * episodes and picker indexes from the fragment's view model. Each picker kind opens a dialog
 * whose select listener writes the choice back to the introduction. The update request fills a
 * LiveData that the fragment's view lifecycle observes. Any kind other than 0 to 9 reloads the
 * episodes for the series.
 */
package app.episode

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.paging.api.LoginRepo
import com.selrevik.video.activity.detail.DownloadSeriesDialog
import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.fragment.home.EpisodeIntroduction
import com.selrevik.video.fragment.home.EpisodeIntroductionEpisodeDialog
import com.selrevik.video.fragment.home.EpisodeIntroductionEpisodeDiffCallback
import com.selrevik.video.fragment.home.EpisodeIntroductionFilterDialog
import com.selrevik.video.fragment.home.EpisodeIntroductionFilterDiffCallback
import com.selrevik.video.fragment.home.EpisodeIntroductionPlaySourceDialog
import com.selrevik.video.fragment.home.EpisodeIntroductionPlaySourceDiffCallback
import com.selrevik.video.fragment.home.EpisodeIntroductionStringDialog
import com.selrevik.video.fragment.home.EpisodeIntroductionStringDiffCallback
import kotlinx.coroutines.launch
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success

/**
 * Clicks of the introduction page. kind: 0 sort label and 2 sort icon reverse the episode list,
 * 1 goes back to the previous recommendations, 3 scrolls to the playing episode, 4 episode picker,
 * 5 source, 6 resolution and 7 language pickers, 8 download sheet, 9 asks for an update,
 * 10 loads other recommendations.
 */
class EpisodeIntroductionClickListener(
    private val introduction: EpisodeIntroduction,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = introduction.viewModel
        // Until a series is loaded, no kind does anything.
        val series = viewModel.seriesLive.value ?: return
        when (kind) {
            0, 2 -> {
                viewModel.toggleSortOrder()
                // After the reversed list is laid out, the list goes to its top
                introduction.binding.rvPlayList.post {
                    introduction.viewLifecycleOwner.lifecycleScope.launch(block = introduction.playListScrollTask())
                }
            }
            1 -> {
                // seriesHistory is used as a stack: its last entry is popped, and the tab index
                // becomes the remaining count, so three entries leave index 2 after the pop.
                val previous = viewModel.seriesHistory.pollLast() ?: return
                viewModel.tabIndexLiveData.value = viewModel.seriesHistory.size
                viewModel.seriesListLiveData.value = previous
            }
            3 -> introduction.scrollToCurrentEpisode()
            4 -> {
                val episodes = viewModel.episodesLive.value?.takeIf { it.isNotEmpty() } ?: return
                // indexOf gives -1 when the playing episode is not in the list, and the picker
                // then starts at the first episode.
                val current = episodes.indexOf(viewModel.playEpisodeLive.value).coerceAtLeast(0)
                EpisodeIntroductionEpisodeDialog(
                    introduction, introduction.requireActivity(), series.showTitle, ArrayList(episodes),
                    current, EpisodeIntroductionEpisodeDiffCallback(),
                    EpisodeIntroductionEpisodeSelectListener(introduction)
                ).show()
            }
            5 -> {
                // Each of the source, resolution and language pickers opens only when there is
                // more than one choice. The current label text and the stored index (0 if unset)
                // mark the selection.
                val sources = series.playSources?.takeIf { it.size > 1 } ?: return
                EpisodeIntroductionPlaySourceDialog(
                    introduction.requireActivity(), introduction.binding.tvSource.text.toString(), sources,
                    viewModel.playSourceIndex.value ?: 0, EpisodeIntroductionPlaySourceDiffCallback(),
                    EpisodeIntroductionPlaySourceSelectListener(introduction)
                ).show()
            }
            6 -> {
                val resolutions = series.playResolutions?.takeIf { it.size > 1 } ?: return
                EpisodeIntroductionStringDialog(
                    introduction.requireActivity(), introduction.binding.tvResolution.text.toString(), resolutions,
                    viewModel.playResolutionIndex.value ?: 0, EpisodeIntroductionStringDiffCallback(),
                    EpisodeIntroductionStringSelectListener(introduction)
                ).show()
            }
            7 -> {
                val langs = series.playLangs?.takeIf { it.size > 1 } ?: return
                EpisodeIntroductionFilterDialog(
                    introduction.requireActivity(), introduction.binding.tvLang.text.toString(), langs,
                    viewModel.playLangIndex.value ?: 0, EpisodeIntroductionFilterDiffCallback(),
                    IntroFilterSelectListener(introduction)
                ).show()
            }
            8 -> {
                // Any earlier download sheet is closed before the new one replaces it in
                // downloadDialog, so only one stays referenced.
                introduction.downloadDialog?.dismiss()
                val dialog = DownloadSeriesDialog(
                    introduction.requireContext(), series, viewModel.episodesLive.value,
                    viewModel.playResolutionIndex.value ?: 0
                )
                dialog.ownerActivity = introduction.requireActivity()
                introduction.downloadDialog = dialog
                dialog.show()
            }
            9 -> {
                val result = MutableLiveData<Resource<BaseResponse>>()
                // The result is handled by the kind 9 observer, which is bound to the view
                // lifecycle and stops receiving once the view is destroyed.
                result.observe(introduction.viewLifecycleOwner, EpisodeIntroductionObserver(introduction, 9))
                // The update button is disabled before the request goes out, which blocks a second
                // tap while it runs.
                introduction.binding.tvReqUpdate.isEnabled = false
                introduction.viewLifecycleOwner.lifecycleScope.launch {
                    // Every outcome lands in result: Success, ApiError with the server's code and
                    // message, or ExceptionResult with code 0 for anything thrown.
                    result.value = try {
                        val response = LoginRepo.api.requestByShowId(series.showIdCode)
                        if (response.isSucceed()) Success(response) else ApiError(response.code, response.msg)
                    } catch (t: Throwable) {
                        ExceptionResult(0, t, t.message ?: "unknown error")
                    }
                }
            }
            else -> introduction.loadEpisodes(series)
        }
    }
}
