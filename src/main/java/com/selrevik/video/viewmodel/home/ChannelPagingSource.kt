/*
 * Supplies one channel's recommendation pages for paging: each page key is sent with the fixed
 * channel id to the view model's api, and the given mapper is handed to BasePagingSource.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.home.RecommendResponse
import com.selrevik.video.bean.parcel.RecommendBlock
import com.selrevik.video.bean.parcel.RecommendBlockItem
import com.selrevik.video.repo.BasePagingSource
import app.channellist.RecommendBlockMapper

class ChannelPagingSource(private val viewModel: RecommendViewModel, private val channelId: Int, mapper: RecommendBlockMapper)
    : BasePagingSource<RecommendBlock, RecommendBlockItem, RecommendResponse>(mapper) {
    override suspend fun requestPage(page: String): RecommendResponse {
        return viewModel.api.fetchRecommend(channelId, page)
    }
}
