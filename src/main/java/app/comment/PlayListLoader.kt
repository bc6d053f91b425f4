/*
 * Loads a show's play list and publishes its episodes to the view model in the order its sort
 * setting picks; a toast appears when the server rejects the request or the call throws.
 */
package app.comment

import app.common.showFailureToast
import app.common.showFailureToastResDefault
import app.paging.api.PlayInfoApi
import com.selrevik.video.awesome.R
import com.selrevik.video.viewmodel.PlayerViewModel
import com.tencent.mars.xlog.Log

internal class PlayListLoader(
    private val showIdCode: String,
    private val langId: Int,
    private val sourceId: Int,
    private val resolution: String,
    private val viewModel: PlayerViewModel,
) {
    suspend fun load() {
        runCatching {
            PlayInfoApi.api.getPlayList(showIdCode, langId, sourceId, resolution)
        }.onSuccess {
            it?.list?.let { list ->
                viewModel.episodesLiveData.value = if (viewModel.sortLiveData.value == 0) {
                    list.toMutableList()
                } else {
                    list.toMutableList().reversed()
                }
            } ?: it.takeIf { r -> !r.isSucceed }?.run {
                showFailureToast(msg)
            }
        }.onFailure {
            Log.printErrStackTrace("PlayerViewModel", it, "get play list $showIdCode failed!")
            showFailureToastResDefault(R.string.fbk_failure)
        }
    }
}
