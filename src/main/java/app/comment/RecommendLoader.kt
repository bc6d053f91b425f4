/*
 * Fetches recommendations for a channel and show type, then replaces the view model's series list,
 * first pushing any non-empty current list onto its history.
 */
package app.comment

import com.selrevik.video.viewmodel.PlayerViewModel
import com.tencent.mars.xlog.Log
import app.paging.api.PlayInfoApi
import app.coroutine.AppDispatchers
import kotlinx.coroutines.withContext

internal class RecommendLoader(
    private val viewModel: PlayerViewModel,
    private val channelId: Int,
    private val showTypeId: Int,
) {
    suspend fun load() {
        // An unsuccessful response gives an empty list, while getOrDefault supplies one only when
        // the call throws.
        val list = runCatching {
            withContext(AppDispatchers.io) {
                PlayInfoApi.api.getPlayDetailRecommend(channelId, showTypeId, 6)?.let { r ->
                    if (r.isSucceed) r.list ?: emptyList() else emptyList()
                }
            }
        }.onFailure {
            Log.printErrStackTrace("PlayerViewModel", it, "request play recommend failed.")
        }.getOrDefault(emptyList())

        with(viewModel) {
            // 保存当前选择的剧集
            seriesListLiveData.value?.takeIf { it.isNotEmpty() }?.let {
                seriesHistory.addLast(it)
                // The tab index becomes the new history size, for example 1 after the first list
                // is saved.
                tabIndexLiveData.value = (seriesHistory.size)
            }

            seriesListLiveData.value = list!!
        }
    }
}
