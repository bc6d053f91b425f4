/*
 * Abstract Paging 3 source with String keys. Subclasses supply requestPage, and the ResponseMapper
 * converts each successful response's items into the displayed type. While hasMore is true, the
 * response's start value becomes the next key. Pages carry no previous key, so paging only moves
 * forward.
 */
package com.selrevik.video.repo

import android.os.Parcelable
import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.paging.api.ResponseMapper
import com.selrevik.video.bean.netapi.BaseMoreResponse
import errors.ApiException
import errors.NetworkException

abstract class BasePagingSource<P : Parcelable, V : Parcelable, PR : BaseMoreResponse<P>>(
    val transform: ResponseMapper<P, V, PR>
) : PagingSource<String, V>() {

    override val keyReuseSupported: Boolean get() = true

    abstract suspend fun requestPage(key: String): PR

    /**
     * Pages from load always have a null prevKey, so for them this returns null.
     */
    override fun getRefreshKey(state: PagingState<String, V>): String? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
        }
    }

    override suspend fun load(params: LoadParams<String>): LoadResult<String, V> {
        // A refresh always restarts from the empty key. For example, an append with key "20"
        // requests "20", while any refresh requests "".
        val key = if (params is LoadParams.Refresh) {
            ""
        } else {
            params.key ?: ""
        }
        return try {
            val response = requestPage(key)
            if (response.isSucceed()) {
                // When hasMore is false, nextKey is null and Paging stops appending.
                val nextKey = if (response.hasMore) response.start else null
                LoadResult.Page(transform.extractList(response) ?: emptyList(), null, nextKey)
            } else {
                Log.e("BasePagingSource", "load failed: ${response.code}, ${response.msg}, ${response.list}")
                // A server-side failure becomes an ApiException with code 0. Anything thrown,
                // including by requestPage or the mapper, becomes a NetworkException.
                LoadResult.Error(ApiException(0, response.msg))
            }
        } catch (e: Throwable) {
            com.tencent.mars.xlog.Log.printErrStackTrace("BasePagingSource", e, "load error")
            LoadResult.Error(NetworkException(e))
        }
    }
}
