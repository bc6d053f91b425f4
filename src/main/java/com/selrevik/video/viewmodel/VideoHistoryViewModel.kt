/*
 * Pages the user's watch history and hides deleted rows locally instead of reloading the list. The
 * pager keeps each new paging source so that a refresh can invalidate it. The filtered flow runs
 * again whenever the deleted count or the emptied flag changes. deleteMultipleHistory and
 * clearAllHistory launch their server calls in viewModelScope. On success they update this state
 * through onEvent or dispatch, and they call their callback in either case.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import app.comment.CommentAction
import app.paging.ListAction
import app.paging.api.LoginRepo
import app.paging.api.VideoHistoryPagingSourceFactory
import app.coroutine.AppDispatchers
import com.selrevik.video.bean.parcel.Series
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoHistoryViewModel : ViewModel() {
    /** The source the pager reads now; a refresh invalidates it. */
    private var source: androidx.paging.PagingSource<String, Series>? = null

    /**
     * The first load asks for 20 items and later pages for 10, and a fetch starts 5 items ahead.
     * At most 320 items are held, and the pages are shared for the life of viewModelScope.
     */
    val pagedSeries: Flow<PagingData<Series>> = Pager(
        PagingConfig(
            pageSize = 10,
            prefetchDistance = 5,
            initialLoadSize = 2 * 10,
            maxSize = 32 * 10,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { VideoHistoryPagingSourceFactory().also { source = it } }
    ).flow.cachedIn(viewModelScope)

    /**
     * Keyed by showIdCode, so duplicate deletions keep one entry.
     */
    val history = HashMap<String, Series>()
    val loadFinished = MutableStateFlow(false)
    val historyCount = MutableStateFlow(0)

    /**
     * The state flows only trigger re-filtering, so the filter reads their current values.
     * Deleting 2 new shows moves the count from 0 to 2 and re-runs the filter.
     */
    val series: Flow<PagingData<Series>> = combine(pagedSeries, loadFinished, historyCount) { data, _, _ -> data }.mapLatest {
        // Hide everything once emptied, and every item already removed
        it.filter { series ->
            !loadFinished.value && !history.containsKey(series.showIdCode)
        }
    }

    /**
     * Both names point to the same filtered flow.
     */
    val pagingData: Flow<PagingData<Series>> = series
    val historyList: Flow<PagingData<Series>> = series

    override fun onCleared() {
        super.onCleared()
        loadFinished.value = false
        historyCount.value = 0
        history.clear()
    }

    fun onEvent(action: CommentAction<Series>) {
        when (action) {
            is CommentAction.Remove -> {
                throw NullPointerException()
            }
            is CommentAction.RemoveList -> {
                action.data.forEach {
                    history[it.showIdCode] = it
                }
                // If every show was already recorded, the size does not change, the StateFlow does
                // not emit, and those rows are already hidden.
                historyCount.value = history.size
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
                history.clear()
                loadFinished.value = false
                historyCount.value = 0
                // The pager calls the factory again, which stores the new source. Before the first
                // load this is null.
                source?.invalidate()
            }
        }
    }

    /** Deletes the shows from the history on the server, hides them here, then calls [onDone]. */
    fun deleteMultipleHistory(series: List<Series>, onDone: () -> Unit) {
        viewModelScope.launch {
            // For example, shows with codes a and b produce "a,b".
            val codes = series.joinToString(",") { it.showIdCode }
            // Rows are hidden only if the server reports success; after a failure the list stays
            // unchanged.
            if (requestSucceeded { LoginRepo.api.deleteHistory(codes).isSucceed }) {
                onEvent(CommentAction.RemoveList(series))
            }
            // Runs whether or not the deletion succeeded, back on the launching context.
            onDone()
        }
    }

    /** Empties the history on the server, reloads the list, then calls [onDone]. */
    fun clearAllHistory(onDone: () -> Unit) {
        viewModelScope.launch {
            if (requestSucceeded { LoginRepo.api.clearHistory().isSucceed }) {
                // The refresh clears the local state and reloads the list, which is now empty,
                // from the server.
                dispatch(ListAction.Refresh())
            }
            onDone()
        }
    }

    /**
     * Runs the request in the AppDispatchers.io context. Cancellation is rethrown, and any other
     * exception becomes false.
     */
    private suspend fun requestSucceeded(request: suspend () -> Boolean): Boolean = try {
        withContext(AppDispatchers.io) { request() }
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        false
    }
}
