/*
 * Pages the user's favourite series and hides removed rows locally instead of reloading them. The
 * pager keeps each new paging source so that a refresh can invalidate it. The filtered flow runs
 * again over the cached pages whenever the removal count or the emptied flag changes. onEvent
 * records removals and the emptied state, and dispatch(Refresh) resets both and reloads. The
 * suspend server calls post true or false into the given LiveData.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import app.comment.CommentAction
import app.paging.ListAction
import app.paging.api.FavoritePagingSourceFactory
import app.paging.api.PlayInfoApi
import com.selrevik.video.bean.parcel.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest

class VideoFavoriteViewModel : ViewModel() {
    /** The source the pager reads now; a refresh invalidates it. */
    private var source: androidx.paging.PagingSource<String, Series>? = null

    /**
     * The first load asks for 20 items and later pages for 10, and a fetch starts when 5 items
     * remain ahead. At most 320 items are held before old pages are dropped. cachedIn shares the
     * pages across collectors for the life of viewModelScope.
     */
    val pagedSeries: Flow<PagingData<Series>> = Pager(
        PagingConfig(
            pageSize = 10,
            prefetchDistance = 5,
            initialLoadSize = 2 * 10,
            maxSize = 32 * 10,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { FavoritePagingSourceFactory().also { source = it } }
    ).flow.cachedIn(viewModelScope)

    /**
     * Keyed by showIdCode, so removing the same show twice keeps one entry.
     */
    val favorites = HashMap<String, Series>()
    val loadFinished = MutableStateFlow(false)
    val favoriteCount = MutableStateFlow(0)

    /**
     * The two state flows only act as triggers, and the filter reads their current values.
     * Removing 3 new shows moves the count from 0 to 3 and re-filters the latest pages.
     */
    val series: Flow<PagingData<Series>> = combine(pagedSeries, loadFinished, favoriteCount) { data, _, _ -> data }.mapLatest {
        // Hide everything once emptied, and every item already removed
        it.filter { series ->
            !loadFinished.value && !favorites.containsKey(series.showIdCode)
        }
    }

    val pagingData: Flow<PagingData<Series>> = series

    override fun onCleared() {
        super.onCleared()
        loadFinished.value = false
        favoriteCount.value = 0
        favorites.clear()
    }

    fun onEvent(action: CommentAction<Series>) {
        when (action) {
            is CommentAction.Remove -> {
                throw NullPointerException()
            }
            is CommentAction.RemoveList -> {
                action.data.forEach {
                    favorites[it.showIdCode] = it
                }
                // Set once per batch. If every show was already present, the size does not change
                // and the StateFlow does not emit, but those rows are already hidden.
                favoriteCount.value = favorites.size
            }
            is CommentAction.Empty -> loadFinished.value = true
        }
    }

    /**
     * Refresh shows every item again and reloads the list from the server.
     */
    fun dispatch(action: ListAction) {
        when (action) {
            is ListAction.Refresh -> {
                favorites.clear()
                loadFinished.value = false
                favoriteCount.value = 0
                // The pager then calls the factory again, which stores the new source. Before the
                // first load this is null and nothing reloads.
                source?.invalidate()
            }
        }
    }

    /** Empties the favourites on the server (the "clear all" action); posts whether it worked. */
    suspend fun loadFavorites(data: MutableLiveData<Boolean>) {
        data.postValue(requestSucceeded { PlayInfoApi.api.clearFavorites().isSucceed })
    }

    /** Takes the shows (comma-joined codes) out of the favourites; posts whether it worked. */
    suspend fun removeFavorites(data: MutableLiveData<Boolean>, showIdCodes: String) {
        data.postValue(requestSucceeded { PlayInfoApi.api.showStatus(showIdCodes).isSucceed })
    }

    /**
     * Cancellation is rethrown so the coroutine still stops, and any other exception counts as
     * failure.
     */
    private suspend fun requestSucceeded(request: suspend () -> Boolean): Boolean = try {
        request()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
}
