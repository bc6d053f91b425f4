/*
 * Builds a paged stream of messages fetched from the API, caches it in the view model's scope, and
 * filters each emitted page set before it reaches collectors. A FlatPagingSource requests every
 * page by passing its key to LoginRepo.api.getMessages. The resulting flow is cached with cachedIn
 * and then wrapped in FilteredMessageFlow, whose collector filters each PagingData and forwards
 * the result.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.selrevik.video.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import com.selrevik.video.bean.netapi.response.MessageResponse
import com.selrevik.video.bean.parcel.CommentMessage
import com.selrevik.video.bean.parcel.Message
import com.selrevik.video.bean.parcel.MessageType
import com.selrevik.video.repo.FlatPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.paging.api.LoginRepo
import app.paging.api.PagingSpecFactory

class MessageViewModel : ViewModel() {
    /**
     * Filtering sits outside cachedIn, so the cache holds unfiltered pages and each collection
     * applies the filter anew.
     */
    private class FilteredMessageFlow(private val upstream: Flow<PagingData<Message>>) :
        Flow<PagingData<Message>> {
        override suspend fun collect(collector: FlowCollector<PagingData<Message>>) {
            upstream.collect(FilteringCollector(collector))
        }

        private class FilteringCollector(private val downstream: FlowCollector<PagingData<Message>>) :
            FlowCollector<PagingData<Message>> {
            override suspend fun emit(value: PagingData<Message>) {
                // Keeps comment replies that carry both comments, medal and comment-like
                // messages with content, and follow messages; everything else is dropped.
                val filtered = value.filter { msgInfo ->
                    when {
                        // The safe casts make this case fail for payloads that are not
                        // CommentMessage, so a COMMENT whose reply comment is null is dropped.
                        msgInfo.msgType == MessageType.COMMENT.type &&
                            (msgInfo.message as? CommentMessage)?.replyComment != null &&
                            (msgInfo.message as? CommentMessage)?.comment != null -> true

                        msgInfo.msgType == MessageType.MEDAL.type && msgInfo.message != null -> true
                        msgInfo.msgType == MessageType.COMMENT_LIKE.type && msgInfo.message != null -> true
                        // Follow messages are kept even when their payload is null.
                        msgInfo.msgType == MessageType.FOLLOW.type -> true
                        else -> false
                    }
                }
                downstream.emit(filtered)
            }
        }
    }

    val filteredMessages: Flow<PagingData<Message>> = FilteredMessageFlow(
        PagingSpecFactory.create(
            pagingSourceFactory = {
                object : FlatPagingSource<Message, MessageResponse>() {
                    /**
                     * The page key string goes to the API unchanged.
                     */
                    override suspend fun requestPage(key: String): MessageResponse {
                        return LoginRepo.api.getMessages(key)
                    }
                }
            }
        ).createFlow().cachedIn(viewModelScope)
    )

    /**
     * Same flow instance as filteredMessages, so both expose the identical filtered stream.
     */
    val messages: Flow<PagingData<Message>> = filteredMessages
}
