/*
 * Builds a paged search-result stream from the query, pageState and selectedState flows, and
 * exposes LiveData for hot words and for what SearchViewModelLoader fills. Input changes only
 * reach the pager while refreshTrigger is 1, and the pipeline resets it to 0 when paging data
 * arrives, so search() must arm each new search. Values changed while disarmed stay in their flows
 * and are used on the next arm.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comment.SearchHotWordsLoader
import app.comment.SearchViewModelLoader
import com.selrevik.video.bean.parcel.SearchHotWord
import kotlinx.coroutines.launch
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.repo.search.SearchPagingSource
import app.coroutine.AppDispatchers
import app.state.ValueHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import repo.SearchRepo

class SearchViewModel : ViewModel() {
    val queryLiveData = MutableLiveData<List<String>>()
    var queryState = ValueHolder<String>(null)

    /**
     * Passed to SearchPagingSource as its Int second argument, so the initial 0 reaches the source
     * unchanged.
     */
    var pageState = MutableStateFlow(0)

    /** The results page; a new query starts again at 1. */
    val page = MutableStateFlow(1)

    private val hotWordsLiveData = MutableLiveData<List<SearchHotWord>>()
    /**
     * Reaches SearchPagingSource as is; for example, trigger 1, query "abc" and pageState 0 give
     * SearchPagingSource(api, "abc", 0, -1).
     */
    var selectedState = MutableStateFlow(-1)

    /**
     * 监听刷新事件的StateFlow
     */
    var refreshTrigger = MutableStateFlow(0)

    /**
     * A change to any of the four inputs recombines them, and transformLatest cancels the previous
     * Pager, so only pages for the newest inputs are emitted.
     */
    val results: Flow<PagingData<Series>> =
        combine(
            refreshTrigger, // 加入刷新触发器
            queryState.flow.filterNotNull().filter { it.isNotEmpty() },
            pageState,
            selectedState
        ) { refreshCount, query, page, selected ->
            refreshCount to arrayOf<Any?>(query, page, selected)
        }
            .filter { (refreshCount, _) -> refreshCount == 1 }
            .map { it.second }
            .transformLatest {
                // The first load asks for 20 items, then pages of 10. A fetch starts 5 items from
                // the end, and pages are dropped beyond 320 held items.
                emitAll(
                    Pager(
                        PagingConfig(
                            pageSize = 10,
                            prefetchDistance = 5,
                            enablePlaceholders = false,
                            initialLoadSize = 20,
                            maxSize = 320,
                        ),
                    ) {
                        // The array order matches combine: query, pageState, selectedState.
                        SearchPagingSource(
                            SearchRepo.api,
                            it[0] as String,
                            it[1] as Int,
                            it[2] as Int?
                        )
                    }.flow
                )
            }
            .flowOn(AppDispatchers.io)
            .map { pagingData ->
                // 成功收到数据时重置刷新触发器
                refreshTrigger.value = 0
                // The reset makes combine emit a pair with 0, which the filter drops.
                pagingData
            }
            .flowOn(AppDispatchers.main)

    /**
     * This is the same cold flow object as results, so each collector runs its own pipeline.
     */
    var currentResults = results

    /**
     * Loads the search history into queryLiveData and arms refreshTrigger, so the next query
     * state reaches the pager.
     */
    fun search() {
        // Setting 1 while it is already 1 is dropped by the StateFlow, so repeat calls don't
        // restart paging.
        refreshTrigger.value = 1
        viewModelScope.launch { SearchViewModelLoader(this@SearchViewModel).load() }
    }

    /** Fetches the hot words; the returned LiveData gets the list (empty on failure). */
    fun hotWords(): LiveData<List<SearchHotWord>> {
        // Each call launches another load into the same LiveData, so observers keep one source.
        viewModelScope.launch { SearchHotWordsLoader(hotWordsLiveData).load() }
        return hotWordsLiveData
    }
}
