/*
 * Loads replies to one comment, twenty per page, and keeps the shared CommentViewModel state in
 * step with them. An empty page key marks a refresh, which resets header, sort and selection state
 * before the request. Each page has comments already in headerComments removed. A returned comment
 * state updates detailCommentState and increments detailPage.
 */
package com.selrevik.video.viewmodel

import app.paging.api.PlayInfoApi
import com.selrevik.video.bean.netapi.response.CommentListResponse
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.repo.FlatPagingSource
import com.tencent.mars.xlog.Log

internal class CommentDetailPageSource(
    private val viewModel: CommentViewModel,
    private val comment: EpComment
) : FlatPagingSource<EpComment, CommentListResponse>() {

    override suspend fun requestPage(page: String): CommentListResponse {

        if (page == "") {
            viewModel.headerComments.clear()
            viewModel.sortMode.value = 0
            viewModel.selectedComments.clear()
            viewModel.selectedCount.value = 0
        }

        val response = PlayInfoApi.api.commentDetailList(comment.id, page, 20)
        if (response.isSucceed()) {
            response.list
        }
        // Removal happens only when the list is a MutableList; otherwise removeAll is null and is
        // logged as such.
        val removeAll = (response.list as? MutableList<EpComment>)?.removeAll(viewModel.headerComments)
        Log.d("CommentViewModel", "remove comment detail sent size : $removeAll")
        val newState = response.comment
        if (newState != null) {
            viewModel.detailCommentState.get()?.update(newState)
            viewModel.detailPage.value = viewModel.detailPage.value + 1
        }
        return response
    }
}
