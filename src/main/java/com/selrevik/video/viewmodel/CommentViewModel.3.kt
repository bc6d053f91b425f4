package com.selrevik.video.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.paging.api.PagingSpecFactory
import com.selrevik.video.bean.parcel.EpComment
import kotlinx.coroutines.flow.flatMapLatest

class CommentViewModel : ViewModel() {

    // Starts a new paging flow for every key and caches its pages in the view model scope.
    fun pagedComments(source: kotlinx.coroutines.flow.Flow<Pair<String, EpComment>>) =
        source.flatMapLatest { pair ->
            PagingSpecFactory.create(CommentPagingSource(this, pair)).flow.cachedIn(viewModelScope)
        }

    /**
     * Passes on only values of zero or more; negative values are dropped and never reach the
     * downstream collector.
     */
    class NonNegativeIntFlow(
        private val source: kotlinx.coroutines.flow.Flow<Int>,
    ) : kotlinx.coroutines.flow.Flow<Int> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
            source.collect(NonNegativeIntCollector(collector))
        }

        class NonNegativeIntCollector(
            private val downstream: kotlinx.coroutines.flow.FlowCollector<Int>,
        ) : kotlinx.coroutines.flow.FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                if (value >= 0) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * Drops only pairs whose key string is empty; a key made of spaces still passes.
     */
    class NonBlankPairFlow(
        private val source: kotlinx.coroutines.flow.Flow<Pair<String, EpComment>>,
    ) : kotlinx.coroutines.flow.Flow<Pair<String, EpComment>> {
        override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Pair<String, EpComment>>) {
            source.collect(NonBlankPairCollector(collector))
        }

        class NonBlankPairCollector(
            private val downstream: kotlinx.coroutines.flow.FlowCollector<Pair<String, EpComment>>,
        ) : kotlinx.coroutines.flow.FlowCollector<Pair<String, EpComment>> {
            override suspend fun emit(value: Pair<String, EpComment>) {
                if (value.first.isNotEmpty()) {
                    downstream.emit(value)
                }
            }
        }
    }
}
