/*
 * Applies the result of loading a play list at a newly chosen resolution to the introduction's
 * download dialog. On success it updates the resolution and replaces the episode list; on failure
 * it shows a toast.
 */
package app.episode

import androidx.lifecycle.Observer
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.response.PlayListResponse
import com.selrevik.video.fragment.home.EpisodeIntroduction
import resource.ApiError
import resource.ExceptionResult
import resource.Resource
import resource.Success
import app.common.showFailureToast
import app.common.showFailureToastRes

/**
 * 下载剧集列表的筛选结果
 * @param selectedIndex 目标筛选条件
 */
class DownloadSeriesObserver(
    private val introduction: EpisodeIntroduction,
    private val selectedIndex: Int
) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        val which = selectedIndex
        val response = result as Resource<PlayListResponse>
        // The loading dialog is closed for every result, success or not.
        introduction.loadingDialog.dismiss()
        if (response is Success) {
            introduction.downloadDialog?.apply {
                binding2.resolutionArrow.setImageResource(R.drawable.ic_solid_arrow_down)
                // The resolution index changes only on success, so a failed load keeps the
                // previous choice.
                resolutionIndex = which
                updateResolution()
            }
            introduction.downloadDialog?.apply {
                // A Success without data or list throws here.
                val list = response.data!!.list!!
                // The episodes field and the adapter both get the same new list, replacing the old
                // one rather than appending.
                episodes.clear()
                episodes.addAll(list)
                adapter.submitList(list)
            }
        } else if (response is ApiError) {
            // A null server message is shown as empty text; any result kind other than these three
            // only closes the loading dialog.
            showFailureToast(response.msg.orEmpty())
        } else if (response is ExceptionResult) {
            showFailureToastRes(R.string.fbk_failure)
        }
    }
}
