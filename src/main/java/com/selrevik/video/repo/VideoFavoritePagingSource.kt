/*
 * Loads the current user's favorite series page by page for Paging 3. Each load calls
 * fetchFavorites with the page key and the current user id on AppDispatchers.context. The
 * response's start value becomes the next key while hasMore is true, and pages never have a
 * previous key.
 */
package com.selrevik.video.repo

import com.selrevik.video.bean.parcel.Series
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.storage.SessionManager
import com.selrevik.video.bean.netapi.response.VideoFavoriteResponse
import com.tencent.mars.xlog.Log
import errors.ApiException
import errors.NetworkException
import app.coroutine.AppDispatchers
import kotlinx.coroutines.withContext
import service.CommentApi
import java.util.Collections

class VideoFavoritePagingSource(val api: CommentApi) : PagingSource<String, Series>() {
    override val keyReuseSupported: Boolean get() = true

    override fun getRefreshKey(state: PagingState<String, Series>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, Series> {
        // No key, as on the first load or a refresh (getRefreshKey yields null because prevKey is
        // always null), means the empty key.
        val key = params.key ?: ""
        return try {
            // The user id is read on every load, so later pages follow whichever user is current
            // at that time.
            val response: VideoFavoriteResponse = withContext(AppDispatchers.context) {
                api.fetchFavorites(key, SessionManager.getUserId())
            }
            if (response.isSucceed()) {
                val nextKey = if (response.hasMore) response.start else null
                // A null list gives an empty page, which still carries nextKey when hasMore is
                // true.
                LoadResult.Page(
                    response.list ?: Collections.emptyList(),
                    null,
                    nextKey
                )
            } else {
                Log.e("VideoHistoryPS", "load failed: ${response.code}, ${response.msg}, ${response.list}")
                // A failed response becomes an ApiException with code 0.
                LoadResult.Error(ApiException(0, response.msg))
            }
        } catch (e: Throwable) {
            // Exceptions are wrapped in a NetworkException without being logged.
            LoadResult.Error(NetworkException(e))
        }
    }
}
