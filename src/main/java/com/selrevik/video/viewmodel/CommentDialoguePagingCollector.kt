package com.selrevik.video.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.paging.api.PagingSpecFactory
import com.selrevik.video.bean.parcel.EpComment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Pages the dialogue thread of the given comment; cachedIn keeps one shared load for as long
 * as the flow is collected.
 */
@OptIn(androidx.paging.ExperimentalPagingApi::class)
internal class CommentDialoguePagingCollector(private val viewModel: CommentViewModel) :
    suspend (FlowCollector<PagingData<EpComment>>, EpComment) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<EpComment>>, comment: EpComment) {
        coroutineScope {
            collector.emitAll(
                PagingSpecFactory.create(CommentDialoguePagingFactory(viewModel, comment))
                    .createFlow()
                    .cachedIn(this)
            )
        }
    }
}
