package com.selrevik.video.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.paging.api.PlayInfoApi
import com.selrevik.video.bean.netapi.response.CreateCommentResponse
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.Episode
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Comment ViewModel
 */
class CommentViewModel : ViewModel() {

    val commentVisible = MutableStateFlow(false)
    val commentEpisode = MutableStateFlow<Episode?>(null)
    val allComments = MutableStateFlow(false)

    // Comments are only paged while the comment list is visible.
    val comments: Flow<PagingData<EpComment>> by lazy(LazyThreadSafetyMode.NONE) {
        // Nothing emits until an episode is set. Hidden states are filtered out, so the last pager
        // stays in place while hidden, and showing the list again starts a new pager.
        combine(commentVisible, commentEpisode.filterNotNull(), allComments) { visible, ep, all -> visible to (ep to all) }
            .filter { it.first }
            .flatMapLatest {
                it.second.let {
                    // A new 20-item pager is built for each episode/all-comments pair.
                    Pager(config = PagingConfig(pageSize = 20), pagingSourceFactory = { CommentPageSource(this@CommentViewModel, it.first, it.second) }).flow
                }
            }.cachedIn(viewModelScope)
    }

    val sortMode = MutableStateFlow(0)
    val headerComments: MutableList<EpComment> = mutableListOf()
    val dialogueReferenceComment = MutableStateFlow<EpComment?>(null)

    // Stores a newly created comment and clears the comment it replied to.
    fun createComment(request: Flow<Pair<EpComment?, CreateCommentResponse>>): Flow<CreateCommentResponse> = request.map { (ep, comment) ->
        comment.also {
            if (it.isSucceed) {
                // The reply target is cleared only if this comment replied to it; a null reply
                // leaves it set.
                dialogueReferenceComment.takeIf { ep != null && it.value == ep }?.let { dialogueReferenceComment.value = null }
                // Only a returned entity counts, so after a third created comment sortMode becomes
                // 3.
                it.entity?.let { entity -> headerComments.add(entity) }?.also { sortMode.value = headerComments.size }
            }
        }
    }

    fun likeComment(commentId: Long, like: Int) {
        viewModelScope.launch {
            try {
                // Failures are only logged and are not retried.
                PlayInfoApi.api.likeComment(commentId, like).also { Log.i("CommentViewModel", "like comment : $commentId, response : $it") }
            } catch (e: Exception) {
                Log.printErrStackTrace("CommentViewModel", e, "like comment failed.")
            }
        }
    }

    /**
     * Each call builds a new 10-item pager kept until the ViewModel is cleared.
     */
    fun commentDetailPaging(comment: EpComment) = Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = {
        CommentDetailListPageSource(this, comment)
    }).flow.cachedIn(viewModelScope)

    fun dialoguePaging(comment: EpComment) = Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = {
        CommentDialoguePageSource(comment, this)
    }).flow.cachedIn(viewModelScope)

}
