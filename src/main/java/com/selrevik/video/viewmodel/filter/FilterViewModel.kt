/*
 * Serves a paged stream of series that match the saved filter condition, and also serves the
 * server's list of filter options. Each new condition with a positive channel id starts a fresh
 * pager. Every page request first makes sure the options are loaded, which may fill in an unset
 * sort on that condition, and then queries the list endpoint.
 */
package com.selrevik.video.viewmodel.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import app.common.AdultSetting
import app.network.ApiClient
import app.paging.api.PagingSpecFactory

import repository.FilterConditionRepository

import com.selrevik.video.bean.netapi.response.filter.FilterConditionResponse
import com.selrevik.video.bean.netapi.response.filter.FilterListResponse
import com.selrevik.video.bean.parcel.FilterCondition
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.repo.FlatPagingSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

import api.FilterApi

// create() takes an optional RemoteMediator, an experimental paging API.
@OptIn(androidx.paging.ExperimentalPagingApi::class)
class FilterViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val api = ApiClient.retrofit.create(FilterApi::class.java)

    val conditionResponse: MutableLiveData<FilterConditionResponse> = MutableLiveData()

    /**
     * Emits only when a posted response differs from the previous one by equals.
     */
    val distinctConditionResponse = conditionResponse.distinctUntilChanged()

    /**
     * Read once at construction, so later changes to the setting do not reach this field; null
     * falls back to 1.
     */
    var adultLevel: Int = AdultSetting.adultLiveData.value ?: 1

    /**
     * Kept in SavedStateHandle under "condition", so the selection survives process recreation.
     */
    var condition = savedStateHandle.getLiveData("condition", FilterCondition())

    /**
     * Cache filter results
     */
    val cachedSeries: Flow<PagingData<Series>>

    /**
     * Returns the one cached flow, so all collectors share a pager instead of each starting its
     * own.
     */
    val series: Flow<PagingData<Series>>
        get() = cachedSeries

    init {
        // Conditions without a positive channelId never start a pager and equal consecutive ones
        // are dropped; flatMapLatest cancels the old pager when a new condition arrives.
        cachedSeries = condition.asFlow()
            .filter { it.channelId > 0 }
            .distinctUntilChanged()
            .flatMapLatest { filter ->
                PagingSpecFactory.create(pagingSourceFactory = {
                    object : FlatPagingSource<Series, FilterListResponse>() {
                        override suspend fun requestPage(position: String): FilterListResponse {
                            // The conditions load first and fill in channelId and sort on this
                            // filter object when unset, and the request below sends those values.
                            loadConditions(filter)
                            return api.getFilterList(
                                channelId = filter.channelId,
                                typeId = filter.typeId,
                                regionId = filter.regionId,
                                langId = filter.langId,
                                yearRang = filter.yearRang,
                                sort = filter.sort,
                                position = position,
                                pageSize = 60
                            )
                        }
                    }
                }, pageSize = 60).createFlow()
            }
            .cachedIn(viewModelScope)
    }

    /**
     * Load filter conditions, include sort conditions and filter conditions
     */
    suspend fun loadConditions(condition: FilterCondition) {
        // Once a successful response is held, later page loads skip the network call and leave the
        // condition untouched.
        if (conditionResponse.value?.isSucceed == true) return
        val conditions = FilterConditionRepository.api.fetchConditions()
        conditionResponse.postValue(conditions)
        if (conditions.isSucceed) {
            // 频道没选时, 默认选中第一项
            if (condition.channelId <= 0) {
                // For example, channelId 0 with a first channel of id 3 becomes 3; an empty
                // channel list gives 1, and an empty sort list gives sort 0.
                condition.channelId = conditions.channels.firstOrNull()?.channelId ?: 1
            }
            // 排序条件没选时, 默认选中第一项
            if (condition.sort <= 0) {
                condition.sort = conditions.sorts.firstOrNull()?.id ?: 0
            }
        } else {
            // The failed response has already been posted, and the exception propagates out of
            // requestPage.
            throw IllegalArgumentException("conditions response failed.")
        }
    }
}
