/*
 * Pages an episode's comments twenty at a time, or only hot ones when hotOnly is set. An empty
 * page key means a refresh: header, sort and selection state are cleared before the request. On
 * success, that refresh also pushes the returned total into refreshTrigger. Every successful page
 * drops comments already in headerComments.
 */
package com.selrevik.video.viewmodel

import app.paging.api.PlayInfoApi
import com.selrevik.video.bean.netapi.response.CommentListResponse
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.repo.FlatPagingSource
import com.tencent.mars.xlog.Log

class CommentPageSource(
    private val viewModel: CommentViewModel,
    private val episode: Episode,
    private val hotOnly: Boolean,
) : FlatPagingSource<EpComment, CommentListResponse>() {

    override suspend fun requestPage(page: String): CommentListResponse {

        if (page == "") {
            viewModel.headerComments.clear()
            viewModel.sortMode.value = 0
            viewModel.selectedComments.clear()
            viewModel.selectedCount.value = 0
        }

        // hotOnly becomes the numeric flag 1, and otherwise 0.
        val response = PlayInfoApi.api.commentList(episode.playIdCode, if (hotOnly) 1 else 0, 0L, page, 20)
        if (response.isSucceed() && response.list != null) {

            if (page == "") {
                //refresh 成功后更新评论总数参数
                viewModel.refreshTrigger.value = response.commentCount
            }

            // This step is skipped for a failed response or a null list, and for a list that is
            // not mutable.
            val removeAll = (response.list as? MutableList<EpComment>)?.removeAll(viewModel.headerComments)
            Log.d("CommentViewModel", "remove comment sent : $removeAll")
        }
        return response
    }
}
