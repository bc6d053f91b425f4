/*
 * Loads one page of twenty dialogue comments, addressed by the comment's rootId and parentId.
 * Comments already held in the view model's headerComments are removed from the page before it is
 * returned, so the page does not repeat them.
 */
package com.selrevik.video.viewmodel

import app.paging.api.PlayInfoApi
import com.selrevik.video.bean.netapi.response.CommentListResponse
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.repo.FlatPagingSource
import com.tencent.mars.xlog.Log

internal class CommentDialoguePageSource(
    private val comment: EpComment,
    private val viewModel: CommentViewModel,
) : FlatPagingSource<EpComment, CommentListResponse>() {

    override suspend fun requestPage(page: String): CommentListResponse {
        val response = PlayInfoApi.api.commentDialogueList(comment.rootId, comment.parentId, page, 20)
        if (response.isSucceed()) {
            response.list
        }
        // If the list is not a MutableList, nothing is removed and null is logged.
        val removeAll = (response.list as? MutableList<EpComment>)?.removeAll(viewModel.headerComments)
        Log.d("CommentViewModel", "remove comment dialogue sent size : $removeAll")
        return response
    }
}
