/*
 * Retrofit-backed comment service with thin suspend wrappers for play info and paged comments.
 */
package app.paging.api

import app.network.ApiClient
import com.selrevik.video.bean.netapi.response.PlayInfoResponse
import service.CommentApi

object PlayInfoApi {
    val api: CommentApi = ApiClient.retrofit.create(CommentApi::class.java)
    suspend fun fetchPlayInfo(epId: String, id: String): PlayInfoResponse = api.playInfo(epId, id)
    /**
     * after and limit are nullable, so callers may pass null instead of the defaults.
     */
    suspend fun fetchComments(from: String, after: String? = "", limit: Long? = 0L) = api.comments(from, after, limit)
}
