package com.selrevik.video.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import androidx.paging.map
import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.netapi.response.CreateCommentResponse
import com.selrevik.video.bean.parcel.EpComment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class CommentViewModel : ViewModel() {
    val currentPage = MutableStateFlow(1)
    val mediaId = MutableStateFlow(-1)
    val headerComments = SnapshotStateList<EpComment>()
    val inputText = MutableStateFlow("")
    val referenceComment = MutableStateFlow<EpComment?>(null)
    val isLoading = MutableStateFlow(false)
    val selectedCount = MutableStateFlow(0)
    val selectedComments = mutableStateListOf<EpComment>()
    val sortMode = MutableStateFlow(0)
    internal val editCount = MutableStateFlow(0)
    private val commentCache = mutableMapOf<Long, EpComment>()
    val updatingCommentState = UpdatingCommentState()
    private val commentFetchTask = CommentFetchTask(this)
    val detailReferenceComment = MutableStateFlow<EpComment?>(null)
    val editMessage = MutableStateFlow("")
    val editingComment = MutableStateFlow<EpComment?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val commentPagingData: Flow<PagingData<EpComment>> = combine(
        combine(mediaId, currentPage, ::Pair)
            .flatMapLatest { (id, page) ->
                commentFetchTask.fetchComments(id, page)
            }
            .map { pagingData ->
                isLoading.value = false
                // Cleared on every emission, including later pages of the same fetch.
                pagingData
            },
        sortMode,
        combine(listOf(selectedCount)) { it },
        editCount
    ) { pagingData, _, _, _ ->
        // the other flows only re-trigger the emission
        pagingData
    }.map { pagingData ->
        pagingData.map { comment ->
            commentCache[comment.id] ?: comment
        }
    }

    fun createReply(root: EpComment): Flow<Pair<EpComment, CreateCommentResponse>> =
        commentFetchTask.createReply(root, referenceComment.value, mediaId.value, inputText.value)
            .map { pair ->
                if (pair.second.isSucceed) {
                    val replied = pair.first.second
                    // Clear the reference only if it is still the one replied to; one picked while
                    // the request ran is kept.
                    if (replied != null && replied == referenceComment.value) {
                        referenceComment.value = null
                    }
                    val entity = pair.second.entity
                    if (entity != null) {
                        headerComments.add(entity)
                        // StateFlow skips equal values. Setting this to the growing list size
                        // gives a new value each time, so commentPagingData emits again.
                        sortMode.value = headerComments.size
                    }
                }
                pair.first.first to pair.second
            }

    fun createDetailComment(comment: EpComment?): Flow<CreateCommentResponse> =
        commentFetchTask.createComment(comment, detailReferenceComment.value, mediaId.value, inputText.value)
            .map { pair ->
                if (pair.second.isSucceed) {
                    val replied = pair.first
                    if (replied != null && replied == detailReferenceComment.value) {
                        detailReferenceComment.value = null
                    }
                    val entity = pair.second.entity
                    if (entity != null) {
                        headerComments.add(entity)
                        sortMode.value = headerComments.size
                    }
                }
                pair.second
            }

    object PairDiffComparator : (Pair<Any?, Any?>, Pair<Any?, Any?>) -> Boolean {
        override fun invoke(old: Pair<Any?, Any?>, new: Pair<Any?, Any?>): Boolean {
            // Both fields must match, so distinctUntilChanged does not send the same edit twice.
            return old.first == new.first && old.second == new.second
        }
    }

    internal val updatedLikeComment: Flow<Pair<EpComment, BaseResponse>> =
        commentFetchTask.updateLikePair.map { pair ->
            // undo the selection when the request failed
            if (!pair.second.isSucceed) {
                selectedComments.remove(pair.first)
                // Keeps the count in sync, and the new value makes commentPagingData re-emit.
                selectedCount.value = selectedComments.size
            }
            pair
        }

    /**
     * No emission until a comment is being edited. A newer message or comment cancels the edit
     * request still running.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val updatedEditComment: Flow<Pair<EpComment, BaseResponse>> =
        combine(editMessage, editingComment.filterNotNull()) { message, comment ->
            message to comment
        }
            .distinctUntilChanged(PairDiffComparator)
            .flatMapLatest { pair ->
                commentFetchTask.editComment(pair)
            }
            .map { pair ->
                val comment = pair.first.second
                if (pair.second.isSucceed) {
                    // apply edits this comment object in place, and the cache entry makes later
                    // paging emissions show the new message instead of the fetched one.
                    commentCache[comment.id] = comment.apply { message = pair.first.first }
                    // Incrementing always changes the value, so commentPagingData re-emits and
                    // re-applies commentCache to the comments already shown.
                    editCount.value = editCount.value + 1
                } else {
                    updatingCommentState.onEditFailed(comment)
                }
                comment to pair.second
            }
}
