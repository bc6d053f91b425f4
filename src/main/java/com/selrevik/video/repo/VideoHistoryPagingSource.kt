/*
 * Pages video history (Series) from AuthService.getHistory by a server string cursor, running the
 * call on the IO dispatcher and turning the response or any thrown error into a Paging LoadResult.
 */
package com.selrevik.video.repo

import com.selrevik.video.bean.parcel.Series
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrevik.video.bean.netapi.response.VideoHistoryResponse
import com.tencent.mars.xlog.Log
import app.coroutine.AppDispatchers
import errors.ApiException
import errors.NetworkException
import kotlinx.coroutines.withContext
import service.AuthService

class VideoHistoryPagingSource(
  private val api: AuthService
) : PagingSource<String, Series>() {

  override val keyReuseSupported: Boolean get() = true

  override fun getRefreshKey(state: PagingState<String, Series>): String? {
    val anchor = state.anchorPosition ?: return null
    // load always sets prevKey to null, so this returns null and a refresh restarts from the first
    // page.
    return state.closestPageToPosition(anchor)?.prevKey
  }

  override suspend fun load(params: LoadParams<String>): LoadResult<String, Series> {
    val skey = params.key ?: ""

    return try {
      val video: VideoHistoryResponse = withContext(AppDispatchers.IO) { api.getHistory(skey) }
      if (video.isSucceed) {
        // Forward-only: nextKey is start while hasMore is true, else null to end the list.
        LoadResult.Page(video.list ?: emptyList(), null, if (video.hasMore) video.start else null)
      } else {
        Log.e(TAG, "load failed: ${video.code}, ${video.msg}, ${video.list}")
        // Server-side failures carry code 0 and the server message.
        LoadResult.Error(ApiException(0, video.msg))
      }
    } catch (e: Throwable) {
      Log.printErrStackTrace(TAG, e, "load error")
      LoadResult.Error(NetworkException(e))
    }
  }

  companion object {
    private const val TAG = "VideoHistoryPS"
  }
}
