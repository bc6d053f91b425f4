/*
 * Holds recommendation state shared by channel screens: the api that ChannelPagingSource calls,
 * paging flows per channel, the current channel, and a position cache that is emptied when the
 * view model is cleared.
 */
package com.selrevik.video.viewmodel.home

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.selrevik.video.bean.parcel.Channel
import com.selrevik.video.bean.parcel.RecommendBlockItem
import kotlinx.coroutines.flow.Flow
import app.network.ApiClient
import service.RecommendApi
import app.common.AdultSetting
import app.state.ValueHolder

class RecommendViewModel : ViewModel() {
    val pagingFlows: HashMap<Int, Flow<PagingData<RecommendBlockItem>>> = HashMap()

    val api: RecommendApi = ApiClient.retrofit.create(RecommendApi::class.java)

    /**
     * Read once at construction. It falls back to 1 when the adult setting has no value.
     */
    var defaultChannelId: Int = AdultSetting.adultLiveData.value ?: 1

    val channelState = ValueHolder<Channel>(null)
    var channelFlow: Flow<Channel?> = channelState.flow
    val positionCache: HashMap<Int, Map<Int, Int>> = HashMap()
    val indexPositionCache get() = positionCache

    override fun onCleared() {
        super.onCleared()
        positionCache.clear()
    }
    fun currentChannel(): Channel? = channelState.get()
}
