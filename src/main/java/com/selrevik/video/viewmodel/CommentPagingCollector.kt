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
 * Emits the detail-reply paging stream for the given comment, cached in the collecting coroutine's
 * scope so the cache is released when collection ends.
 */
@OptIn(androidx.paging.ExperimentalPagingApi::class)
internal class CommentPagingCollector(private val viewModel: CommentViewModel) :
    suspend (FlowCollector<PagingData<EpComment>>, EpComment) -> Unit {
    override suspend fun invoke(collector: FlowCollector<PagingData<EpComment>>, comment: EpComment) = coroutineScope {
        collector.emitAll(
            PagingSpecFactory.create(CommentDetailPagingFactory(viewModel, comment))
                .createFlow()
                .cachedIn(this)
        )
    }
}
