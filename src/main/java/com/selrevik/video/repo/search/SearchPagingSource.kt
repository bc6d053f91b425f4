/*
 * Pages search results (Series) for one fixed keyword, page and keyword type from
 * SearchApi.search, advancing only the string cursor between loads; responses and thrown errors
 * map to a LoadResult as in the history source.
 */
package com.selrevik.video.repo.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selrevik.video.bean.netapi.response.SearchResponse
import com.selrevik.video.bean.parcel.Series
import com.tencent.mars.xlog.Log
import errors.ApiException
import errors.NetworkException
import v8.SearchApi

class SearchPagingSource constructor(
  private val api: SearchApi,
  private val keyword: String,
  private val page: Int,
  private val keywordType: Int?
) : PagingSource<String, Series>() {

  override val keyReuseSupported: Boolean get() = true

  override fun getRefreshKey(state: PagingState<String, Series>): String? {
    val anchor = state.anchorPosition ?: return null
    return state.closestPageToPosition(anchor)?.prevKey
  }

  override suspend fun load(params: LoadParams<String>): LoadResult<String, Series> {
    // A null key, the initial load, asks for the first results with an empty cursor.
    val skey = params.key ?: ""
    return try {
      val extras = mutableMapOf<String, String>()
      // Only non-negative keyword types are sent
      if (keywordType != null && keywordType >= 0) {
        // E.g. type 3 sends keyword_type=3; null or -1 sends an empty map.
        extras["keyword_type"] = keywordType.toString()
      }
      // No dispatcher switch here, so the call runs wherever Paging runs load.
      val response: SearchResponse = api.search(keyword, skey, page, extras)
      if (response.isSucceed) {
        // prevKey stays null, so getRefreshKey yields null and a refresh starts over.
        return LoadResult.Page(response.list ?: emptyList(), null, if (response.hasMore) response.start else null)
      } else {
        Log.e(TAG, "load failed: ${response.code}, ${response.msg}, ${response.list}")
        LoadResult.Error(ApiException(0, response.msg))
      }
    } catch (e: Throwable) {
      Log.printErrStackTrace(TAG, e, "load error")
      return LoadResult.Error(NetworkException(e))
    }
  }

  companion object {
    private const val TAG = "SearchPagingSource"
  }
}
