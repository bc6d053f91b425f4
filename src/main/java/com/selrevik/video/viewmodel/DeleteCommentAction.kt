/*
 * Deletes a comment through the API and returns that comment paired with the response, so callers
 * can match results to comments. Any exception is logged and replaced by a default BaseResponse
 * instead of propagating.
 */
package com.selrevik.video.viewmodel

import app.paging.api.PlayInfoApi
import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.parcel.EpComment
import com.tencent.mars.xlog.Log

internal class DeleteCommentAction : suspend (EpComment) -> Pair<EpComment, BaseResponse> {

    override suspend fun invoke(comment: EpComment): Pair<EpComment, BaseResponse> {
        val response = try {
            PlayInfoApi.api.deleteComment(comment.id).also {
                Log.i(
                    "CommentViewModel",
                    "delete comment : ${comment.id}, response : $it"
                )
            }
        } catch (e: Exception) {
            Log.printErrStackTrace("CommentViewModel", e, "delete comment failed.")
            BaseResponse()
        }
        return comment to response
    }
}
