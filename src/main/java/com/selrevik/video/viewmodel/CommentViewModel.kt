/*
 * Holds the state behind the comment screens: a root comment list for an episode, a detail list
 * under one root comment, and a dialogue list. Each list is built from a Paging flow and replayed
 * whenever sortMode, pageIndex or the selected, reported and blocked counters change. Writes go
 * through state holders that a shared flow drains: setting a comment into one of them makes one
 * network call on the IO dispatcher and publishes the result on the main dispatcher. Successful
 * creations pass through createComment, which drops the matching reply reference and adds the new
 * comment to headerComments, so the lists insert it locally. Every list then passes through
 * filterComments, which hides selected, reported and blocked-user comments, and mapComments, which
 * records each item in commentCache.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.insertFooterItem
import androidx.paging.insertHeaderItem
import androidx.paging.map
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.netapi.BaseResponse
import com.selrevik.video.bean.netapi.response.CreateCommentResponse
import com.selrevik.video.bean.parcel.EpComment
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.bean.parcel.User
import com.tencent.mars.xlog.Log
import app.coroutine.AppDispatchers
import app.paging.api.PagingSpecFactory
import app.paging.api.PlayInfoApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.ApiClient
import app.state.ValueHolder
import app.storage.CommentsPrefsHolder

/**
 * Properties are initialised top to bottom at construction, so the saved reported and blocked ids
 * are read then. Most flows are cached or shared in viewModelScope, so collectors that come and go
 * reuse the same pages and results until the ViewModel is cleared.
 */
@OptIn(androidx.paging.ExperimentalPagingApi::class)
class CommentViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    // 变化时重新组合各评论列表
    val sortMode = MutableStateFlow(0)

    // 评论详情 Sheet 的目标 ID
    var detailCommentId = MutableStateFlow(R.id.comment_detail)
    /**
     * The getter reads detailCommentId each time, so a write through either name reaches
     * collectors of both.
     */
    val destinationId: MutableStateFlow<Int> get() = detailCommentId

    // Set when the sheet is opened away from the player (user page, messages): it then opens
    // expanded, over the page, as a popup.
    var replyingToDetail: Boolean = false
    /**
     * These three getters and isCommentShown all read the one replyingToDetail flag that
     * setDetailComment writes, so they never differ.
     */
    val isReplying: Boolean get() = replyingToDetail
    val isReplyingToDetail: Boolean get() = replyingToDetail
    val isCommentShown: Boolean get() = replyingToDetail

    // Set by the main activity when a video opens: 0 collapse the comments, 1 keep them
    val commentPanelState = MutableStateFlow(-1)

    /**
     * While isLoading is false, rootPagingFlow drops every emission and keeps its current pager.
     * loadingMore is handed to each new CommentPageSource, and changing it while isLoading is true
     * starts a new pager.
     */
    var loadingMore = MutableStateFlow(false)
    var isLoading = MutableStateFlow(false)

    // 本地插入到列表中的评论
    val headerComments = mutableSetOf<EpComment>()

    /**
     * Mirrors selectedComments.size, written by updateCommentResult. Through combinedState, a
     * change re-runs the cached lists, so the newly added comment is filtered out.
     */
    val selectedCount = MutableStateFlow(0)
    val selectedComments = mutableSetOf<EpComment>()

    val reportCount = MutableStateFlow(0)
    // 举报过的评论：初始化时从 SharedPreferences 中读取以 "-" 分隔的评论ID
    val reportedComments = LinkedHashSet<EpComment>().apply {
        // The ids are parsed into a list before addAll. One id that fails toLong therefore throws
        // before anything is added, and the set starts empty. A stored 12-34 gives EpComment(12)
        // and EpComment(34), which are later matched by EpComment equality.
        val reportedIds = mutableListOf<EpComment>()
        try {
            CommentsPrefsHolder.commentsPrefs.getString("report_comment", null)?.let { reportedCommentsStr ->
                reportedIds.addAll(reportedCommentsStr.split("-").map { it.toLong() }.map {
                    EpComment(it)
                })
            }
        } catch (_: Exception) {
        }
        addAll(reportedIds)
    }

    val blockCount = MutableStateFlow(0)
    // 屏蔽的用户：初始化时从 SharedPreferences 中读取以 "-" 分隔的用户ID
    val blockedUsers = LinkedHashSet<User>().apply {
        // As with reportedComments, one id that fails toInt leaves the set empty. Each User is
        // rebuilt from its id alone, and filterComments matches item.user against these by User
        // equality.
        val blockedUsersId = mutableListOf<User>()
        try {
            CommentsPrefsHolder.commentsPrefs.getString("block_users", null)?.let { blockedUsersStr ->
                blockedUsersId.addAll(blockedUsersStr.split("-").map { User(it.toInt(), "", "") })
            }
        } catch (_: Exception) {
        }
        addAll(blockedUsersId)
    }

    // 组合流，结合了 selectedCount、reportCount 和 blockCount 三个流
    val combinedState: Flow<Array<Int>> =
        combine(selectedCount, reportCount, blockCount) { selected, reported, blocked ->
            arrayOf(selected, reported, blocked)
        }

    // 正在编辑的评论
    var updatingCommentState = ValueHolder<EpComment?>(null)
    val editingComment: StateFlow<EpComment?> get() = updatingCommentState.flow
    var updatingMessage = MutableStateFlow("")
    val pageIndex = MutableStateFlow(0)
    /**
     * Filled by mapComments with every item the three cached lists emit, keyed by id, and trimmed
     * by updateCommentResult. An id shown in several lists holds the item mapped last.
     */
    val commentCache = HashMap<Long, EpComment>()

    /**
     * The episode whose root comments are paged. Null is filtered out, so rootPagingFlow waits
     * until one is set; createRootResult reads its playIdCode.
     */
    val rootCommentState = ValueHolder<Episode?>(null)
    val selectedEpisode: ValueHolder<Episode?> get() = rootCommentState
    /**
     * Starts at 0 and is raised only by filterComments. commentCountView and detailCommentCount
     * expose this same LiveData read-only.
     */
    val commentCount = MutableLiveData(0)

    val commentCountView: LiveData<Int> = commentCount
    val detailCommentCount: LiveData<Int> = commentCount

    /**
     * Incremented once for each PagingData that rootPagingFlow emits, so collectors of
     * refreshTriggerFlow see a new number every time a new root PagingData arrives.
     */
    val refreshTrigger = MutableStateFlow(0)
    val refreshTriggerFlow: Flow<Int> = refreshTrigger

    /**
     * Each true isLoading emission with a non-null episode builds a new pager through
     * PagingSpecFactory. flatMapLatest stops collecting the previous pager, and cachedIn keeps the
     * pages across collectors. Everything upstream runs on the IO dispatcher, and the
     * refreshTrigger bump runs on main.
     */
    val rootPagingFlow: Flow<PagingData<EpComment>> = combine(
        isLoading,
        rootCommentState.flow.filterNotNull(),
        loadingMore
    ) { loading, episode, more ->
        Triple(loading, episode, more)
    }
        // EpisodeCommentObserver sets isLoading with each new episode: that starts the pager.
        .filter { (loading, _, _) -> loading }
        .map { (_, episode, more) -> episode to more }
        .flatMapLatest { (episode, more) ->
            PagingSpecFactory.create({ CommentPageSource(this, episode, more) }).createFlow().cachedIn(viewModelScope)
        }
        .flowOn(AppDispatchers.io)
        .onEach { refreshTrigger.value = refreshTrigger.value + 1 }
        .flowOn(AppDispatchers.main)

    // 一级评论列表：本地评论为根评论时插到头部，否则并入其根评论
    val cachedRootPaging: Flow<PagingData<EpComment>> = combine(
        rootPagingFlow,
        sortMode,
        combinedState,
        pageIndex
    ) { data, _, _, _ -> data }
        .mapLatest { pagingData ->
            var data = pagingData
            // This runs again on every emission, so the local comments are re-applied to each new
            // PagingData. The size check only skips the loop when nothing was created locally.
            if (headerComments.size > 0) {
                for (comment in headerComments) {
                    if (comment.rootId == 0L) {
                        // insertHeaderItem puts the comment above everything already there, and
                        // headerComments keeps insertion order. After adding A and then B, the
                        // list starts with B, then A.
                        data = data.insertHeaderItem(item = comment)
                        continue
                    }
                    // Applied to each loaded item, this changes item.sons in place. Because the
                    // combine re-emits the same upstream items, the contains check stops a reply
                    // from being prepended twice. Example: local comment c with rootId 42 turns
                    // item 42's sons [x] into [c, x].
                    data = data.map { item ->
                        if (item.id == comment.rootId && item.sons?.contains(comment) != true) {
                            item.sons = listOf(comment) + item.sons.orEmpty()
                        }
                        item
                    }
                }
            }
            // Filtering comes before mapComments, so hidden comments, local ones included, are
            // never put into commentCache.
            mapComments(filterComments(data))
        }
        .cachedIn(viewModelScope)

    /**
     * Kept in the SavedStateHandle so that the root reply target is restored when the process is
     * recreated. createRootResult replies to it, and createComment clears it once a reply to it
     * succeeds.
     */
    var referenceComment =
        savedStateHandle.getLiveData<EpComment?>("reference_comment")

    var createRootState = ValueHolder<EpComment?>(null)
    /**
     * Each non-null comment starts one request, and mapLatest cancels a request still running when
     * a newer comment arrives. On main, the reference and the response go to createComment for its
     * bookkeeping, and collectors receive the sent comment with the response. Sharing starts with
     * the first collector and then keeps running in viewModelScope.
     */
    val createRootResult: SharedFlow<Pair<EpComment, CreateCommentResponse>> = createRootState.flow
        .filterNotNull()
        .mapLatest { comment ->
            // Emptied once taken: the next comment is equal to this one (both id 0) and would
            // not get through the state otherwise.
            createRootState.set(null)
            // The reference is read when the request starts, not when the comment was set. Without
            // a reference, the reply id sent is 0.
            val reference = referenceComment.value
            val pair = comment to reference
            // Both !! are evaluated inside the try. A comment without a message, or no selected
            // episode, therefore ends as an empty CreateCommentResponse, like a failed call,
            // instead of ending the shared flow.
            val response = try {
                ApiClient.service.createComment(
                    comment.message!!,
                    rootCommentState.get()!!.playIdCode,
                    reference?.id ?: 0L
                )
            } catch (e: Exception) {
                Log.printErrStackTrace("CommentViewModel", e, "create root comment failed.")
                CreateCommentResponse()
            }
            pair to response
        }
        .flowOn(AppDispatchers.io)
        .onEach { (pair, response) -> createComment(flowOf(pair.second to response)).collect() }
        .map { (pair, response) -> pair.first to response }
        .flowOn(AppDispatchers.main)
        .shareIn(viewModelScope, SharingStarted.Lazily)
    val createRootFlow: Flow<Pair<EpComment, CreateCommentResponse>> = createRootResult

    /**
     * The flags are written before the comment, so code reacting to the new detailCommentFlow
     * value already reads the matching replyingToDetail and detailInProgress.
     */
    fun setDetailComment(epComment: EpComment, reply: Boolean) {
        replyingToDetail = reply
        detailInProgress.value = reply
        detailCommentState.set(epComment)
    }

    /**
     * The root comment whose replies the detail list pages. sendDetailResult falls back to it as
     * the parent when no detail reply reference is set.
     */
    var detailCommentState = ValueHolder<EpComment?>(null)

    val detailComment: EpComment?
        get() = detailCommentState.get()

    var detailCommentFlow: Flow<EpComment?> = detailCommentState.flow

    var detailComments: Flow<EpComment> = detailCommentFlow
        .filterNotNull()
        .shareIn(viewModelScope, SharingStarted.Lazily)

    var detailPage = MutableStateFlow(0)
    var detailPageFlow: Flow<Int> = detailPage
        .mapLatest { it }

    var detailInProgress = MutableStateFlow(false)

    /**
     * Each non-null detail comment goes to CommentPagingCollector, and transformLatest cancels the
     * work for the previous comment when a new one arrives.
     */
    val detailPagingFlow: Flow<PagingData<EpComment>> = detailCommentFlow
        .filterNotNull()
        .transformLatest(CommentPagingCollector(this))

    // 详情列表：属于当前详情根评论的本地评论插到头部
    val cachedDetailPaging: Flow<PagingData<EpComment>> = combine(
        detailPagingFlow,
        sortMode,
        combinedState,
        pageIndex
    ) { data, _, _, _ -> data }
        .mapLatest { pagingData ->
            var data = pagingData
            if (headerComments.size > 0) {
                for (comment in headerComments) {
                    val detail = detailCommentState.get()
                    // Only local comments whose rootId equals the current detail comment's id are
                    // inserted, each one above the last, so the newest is first. With detail id
                    // 42, a local comment with rootId 42 is inserted and one with rootId 7 is not.
                    if (detail != null && comment.rootId == detail.id) {
                        data = data.insertHeaderItem(item = comment)
                    }
                }
            }
            mapComments(filterComments(data))
        }
        .cachedIn(viewModelScope)

    /**
     * Saved in the SavedStateHandle like referenceComment. sendDetailResult replies to it ahead of
     * the detail comment itself, and replyReference returns this same LiveData.
     */
    var detailReferenceComment =
        savedStateHandle.getLiveData<EpComment?>("reference_comment_in_detail")
    val replyReference: MutableLiveData<EpComment?> get() = detailReferenceComment

    var sendDetailState = ValueHolder<EpComment?>(null)

    val sendDetailResult: SharedFlow<CreateCommentResponse> = sendDetailState.flow
        .filterNotNull()
        .mapLatest { comment ->
            sendDetailState.set(null)
            // If neither a reply reference nor a detail comment is set, no request is made. A null
            // parent with an empty response goes to createComment, which then clears no reference.
            val parent = detailReferenceComment.value
                ?: detailCommentState.get()
                ?: return@mapLatest null to CreateCommentResponse()
            val response = try {
                ApiClient.sendComment(comment.message!!, parentId = parent.id)
            } catch (e: Exception) {
                Log.printErrStackTrace("CommentViewModel", e, "sending detail comment failed.")
                CreateCommentResponse()
            }
            parent to response
        }
        .flowOn(AppDispatchers.io)
        .let(::createComment)
        .flowOn(AppDispatchers.main)
        .shareIn(viewModelScope, SharingStarted.Lazily)
    val sendDetailFlow: Flow<CreateCommentResponse> = sendDetailResult

    val updateCommentState = ValueHolder<EpComment>(null)

    fun setUpdateComment(comment: EpComment) {
        updateCommentState.set(comment)
    }

    /**
     * Setting a comment here adds it to selectedComments, which hides it from every list through
     * filterComments. It is then passed to DeleteCommentAction, and its id is removed from
     * commentCache using the pair that this action returns.
     */
    val updateCommentResult: SharedFlow<Pair<EpComment, BaseResponse>> = updateCommentState.flow.filterNotNull()
        .mapLatest { comment ->
            selectedComments.add(comment)
            selectedCount.value = selectedComments.size
            comment
        }
        .flowOn(AppDispatchers.io)
        .mapLatest(DeleteCommentAction())
        .onEach { (comment, _) -> commentCache.remove(comment.id) }
        .flowOn(AppDispatchers.main)
        .shareIn(viewModelScope, SharingStarted.Lazily)
    val updateCommentFlow: Flow<Pair<EpComment, BaseResponse>> = updateCommentResult

    /**
     * 设置正在编辑的评论
     *
     * @param comment 正在编辑的评论
     *
     */
    fun setUpdatingComment(comment: EpComment) {
        Log.d("CommentViewModel", "set updating comment : $comment")
        updatingCommentState.set(comment)
    }

    /**
     * 设置编辑评论的消息内容
     *
     * @param message 用于更新的评论消息
     */
    fun setUpdatingMessage(message: String) {
        Log.d("CommentViewModel", "set updating comment message : $message")
        updatingMessage.value = message
    }

    /**
     * 清除正在编辑中的评论
     *
     * @return 之前是否有正在编辑的评论
     */
    fun clearUpdatingComment(): Boolean {
        // Returns false and leaves updatingMessage alone when nothing is being edited. Otherwise
        // the message is cleared before the comment, and updateResult drops both pairs this emits,
        // because the message is empty or the comment is null.
        if (updatingCommentState.get() == null) {
            return false
        }
        updatingMessage.value = ""
        updatingCommentState.set(null)
        return true
    }

    // 有正在编辑的评论且消息不为空时提交修改
    val updateResult: SharedFlow<Pair<EpComment, BaseResponse>> =
        combine(updatingMessage, updatingCommentState.flow) { message, comment -> message to comment }
            .distinctUntilChanged { old, new -> old.first == new.first && old.second?.id == new.second?.id }
            .mapNotNull { (message, comment) ->
                if (comment != null && message.isNotEmpty()) message to comment else null
            }
            .mapLatest { pair ->
                clearUpdatingComment()
                // The pair is already captured, so clearing the editor first does not change the
                // request. The cleared state becomes the last value distinctUntilChanged saw, so
                // sending the same text to the same comment later still goes through. Example:
                // editing comment 7 with the text hi sends updateComment(hi, 7).
                val response = try {
                    ApiClient.service.updateComment(pair.first, pair.second.id)
                } catch (e: Exception) {
                    Log.printErrStackTrace("CommentViewModel", e, "update comment failed.")
                    // A failed call yields a default BaseResponse, so the shared flow keeps
                    // running for later edits.
                    BaseResponse()
                }
                pair to response
            }
            .flowOn(AppDispatchers.io)
            .map { (pair, response) -> pair.second to response }
            .flowOn(AppDispatchers.main)
            .shareIn(viewModelScope, SharingStarted.Lazily)
    val updateFlow: Flow<Pair<EpComment, BaseResponse>> = updateResult

    /**
     * The comment whose dialogue is paged. sendDialogueResult uses it as the parent when no
     * dialogue reference is set, and cachedDialoguePaging matches local comments against its
     * parentId.
     */
    var dialogueState = ValueHolder<EpComment?>(null)

    fun setDialogueComment(comment: EpComment) {
        dialogueState.set(comment)
    }

    var dialogueFlow: Flow<EpComment?> = dialogueState.flow

    var dialogueComments: Flow<EpComment> = dialogueFlow
        .filterNotNull()
        .shareIn(viewModelScope, SharingStarted.Lazily)

    val dialoguePaging: Flow<PagingData<EpComment>> = dialogueFlow
        .filterNotNull()
        .transformLatest(CommentDialoguePagingCollector(this))

    // 对话列表：与当前对话同一父评论的本地评论追加到尾部
    val cachedDialoguePaging: Flow<PagingData<EpComment>> = combine(
        dialoguePaging,
        sortMode,
        pageIndex,
        combinedState
    ) { data, _, _, _ -> data }
        .mapLatest { pagingData ->
            var data = pagingData
            if (headerComments.size > 0) {
                for (comment in headerComments) {
                    val dialogue = dialogueState.get()
                    // insertFooterItem adds the comment below everything present, so local
                    // comments keep insertion order, with the newest last.
                    if (dialogue != null && comment.parentId == dialogue.parentId) {
                        data = data.insertFooterItem(item = comment)
                    }
                }
            }
            mapComments(filterComments(data))
        }
        .cachedIn(viewModelScope)

    var dialogueReferenceComment =
        savedStateHandle.getLiveData<EpComment?>("reference_comment_in_dialogue")

    var sendDialogueState = ValueHolder<EpComment?>(null)

    val sendDialogueResult: SharedFlow<CreateCommentResponse> = sendDialogueState.flow
        .filterNotNull()
        .mapLatest { comment ->
            sendDialogueState.set(null)
            // The parent is chosen as in sendDetailResult: the dialogue reference first, then the
            // dialogue comment, else no request.
            val parent = dialogueReferenceComment.value
                ?: dialogueState.get()
                ?: return@mapLatest null to CreateCommentResponse()
            val response = try {
                ApiClient.sendComment(comment.message!!, parentId = parent.id)
            } catch (e: Exception) {
                Log.printErrStackTrace("CommentViewModel", e, "sending dialogue comment failed.")
                CreateCommentResponse()
            }
            parent to response
        }
        .flowOn(AppDispatchers.io)
        .let(::createComment)
        .flowOn(AppDispatchers.main)
        .shareIn(viewModelScope, SharingStarted.Lazily)
    val sendDialogueFlow: Flow<CreateCommentResponse> = sendDialogueResult

    /**
     * Runs the request on the background dispatcher and returns when it finishes. Failures are not
     * caught here and reach the caller.
     */
    suspend fun reportComment(id: Long, reason: Int) {
        withContext(AppDispatchers.background) {
            ApiClient.reportComment(id, reason)
        }
    }

    /**
     * Starts at -1, which scrollState filters out, so collectors get only positions that were set.
     * scrollPosition exposes this same flow for writing.
     */
    val _scrollPosition = MutableStateFlow(-1)
    val scrollPosition: MutableStateFlow<Int> get() = _scrollPosition
    // 提供给UI层的滚动位置
    val scrollState: Flow<Int> = _scrollPosition
        .mapLatest { it }
        .filter { it >= 0 }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * 评论详情 Sheet 的状态，默认隐藏
     */
    var detailSheetState =
        savedStateHandle.getLiveData("comment_detail_state", BottomSheetBehavior.STATE_HIDDEN)

    /**
     * Starts hidden to match the saved detailSheetState default. Holds both the state asked for
     * (setSheetState, the host's requestedSheetState) and the one the sheet reached (its callback).
     */
    val sheetState = MutableStateFlow(BottomSheetBehavior.STATE_HIDDEN)
    /**
     * Both getters return sheetState itself, so writes through requestedSheetState, selectedTab or
     * setSheetState all land in one StateFlow. That flow keeps only the latest value and ignores a
     * write equal to the current one.
     */
    val requestedSheetState: MutableStateFlow<Int> get() = sheetState
    val selectedTab: MutableStateFlow<Int> get() = sheetState
    val sheetStateFlow: SharedFlow<Int> = sheetState
        .mapLatest { it }
        .shareIn(viewModelScope, SharingStarted.Lazily)

    // The main activity moves the comment popup with the sheet
    val popupFlow: Flow<Int> get() = sheetStateFlow

    fun setSheetState(value: Int) {
        sheetState.value = value
    }

    // The saved state the sheet callback writes and the comment screens observe
    val sheetDomainState: MutableLiveData<Int> get() = detailSheetState

    val sheetTop = MutableStateFlow(0)
    var isTransparentStatusBar = false

    /**
     * distinctScrollOffset passes the first 0 and then skips any value equal to the one before it.
     */
    val scrollOffset = MutableLiveData(0)

    /**
     * 去重后的滚动偏移
     */
    val distinctScrollOffset: LiveData<Int> = scrollOffset.distinctUntilChanged()

    /**
     * Each navigate call replaces the pending pair. navigationFlow drops the initial null and is
     * shared from its first collector on.
     */
    val navigationRequest = ValueHolder<Pair<Int, EntryPoint>>(null)

    /**
     * 发起一次跳转
     *
     * @param key 关键字
     * @param navigate 跳转目标
     */
    fun navigate(key: Int, navigate: EntryPoint) {
        navigationRequest.set(key to navigate)
    }

    val navigationFlow: Flow<Pair<Int, EntryPoint>> =
        navigationRequest.flow.filterNotNull().shareIn(viewModelScope, SharingStarted.Lazily)

    /**
     * Inputs to comments: the list is paged only while commentVisible is true, for commentEpisode
     * once it is non-null, with allComments passed to CommentPageSource.
     */
    val commentVisible = MutableStateFlow(false)
    val commentEpisode = MutableStateFlow<Episode?>(null)
    val allComments = MutableStateFlow(false)

    // Comments are only paged while the comment list is visible.
    val comments: Flow<PagingData<EpComment>> by lazy(LazyThreadSafetyMode.NONE) {
        // The lazy block is built without locking, so the first access must come from one thread.
        // When commentVisible turns false, the emission is dropped and the current pager stays.
        // Turning it true, or changing the episode or allComments while visible, starts a new
        // Pager of 20 items per page.
        combine(commentVisible, commentEpisode.filterNotNull(), allComments) { visible, ep, all -> visible to (ep to all) }
            .filter { it.first }
            .flatMapLatest {
                it.second.let {
                    Pager(config = PagingConfig(pageSize = 20), pagingSourceFactory = { CommentPageSource(this@CommentViewModel, it.first, it.second) }).flow
                }
            }.cachedIn(viewModelScope)
    }

    // Stores a newly created comment and clears the comment it replied to.
    fun createComment(request: Flow<Pair<EpComment?, CreateCommentResponse>>): Flow<CreateCommentResponse> = request.map { (ep, comment) ->
        comment.also {
            if (it.isSucceed) {
                // Each reference is cleared only when it equals the replied-to comment, so a
                // reference changed to another comment while the request ran stays in place. With
                // a null ep, nothing is cleared.
                referenceComment.takeIf { ep != null && it.value == ep }?.let { referenceComment.value = null }
                dialogueReferenceComment.takeIf { ep != null && it.value == ep }?.let { dialogueReferenceComment.value = null }
                detailReferenceComment.takeIf { ep != null && it.value == ep }?.let { detailReferenceComment.value = null }
                // sortMode is set only when the response carries an entity. The new header count
                // re-runs the three cached lists. If an equal entity is added again, the size and
                // sortMode stay the same and nothing is emitted.
                it.entity?.let { entity -> headerComments.add(entity) }?.also { sortMode.value = headerComments.size }
            }
        }
    }

    /**
     * Launched in viewModelScope, so the call is cancelled when the ViewModel is cleared. Failures
     * are only logged.
     */
    fun likeComment(commentId: Long, like: Int) {
        viewModelScope.launch {
            try {
                PlayInfoApi.api.likeComment(commentId, like).also { Log.i("CommentViewModel", "like comment : $commentId, response : $it") }
            } catch (e: Exception) {
                Log.printErrStackTrace("CommentViewModel", e, "like comment failed.")
            }
        }
    }

    /**
     * Each call builds a new Pager with 10 items per page, cached in viewModelScope until the
     * ViewModel is cleared. Calling it again builds another pager rather than reusing the first.
     */
    fun commentDetailPaging(comment: EpComment) = Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = {
        CommentDetailPageSource(this, comment)
    }).flow.cachedIn(viewModelScope)

    /**
     * Same shape as commentDetailPaging, paging a dialogue through CommentDialoguePageSource.
     */
    fun dialoguePaging(comment: EpComment) = Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = {
        CommentDialoguePageSource(comment, this)
    }).flow.cachedIn(viewModelScope)

    // Starts a new paging flow for every key and caches its pages in the view model scope.
    fun pagedComments(source: Flow<Pair<String, EpComment>>) =
        source.flatMapLatest { pair ->
            PagingSpecFactory.create({ CommentDetailPageSource(this, pair.second) }).createFlow().cachedIn(viewModelScope)
        }

    /**
     * Passes on only values of 0 or more: -1 is dropped and 0 goes through.
     */
    class NonNegativeIntFlow(
        private val source: Flow<Int>,
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            source.collect(NonNegativeIntCollector(collector))
        }

        class NonNegativeIntCollector(
            private val downstream: FlowCollector<Int>,
        ) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                if (value >= 0) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * Passes on only pairs whose string has at least one character, forwarding each pair
     * unchanged.
     */
    class NonBlankPairFlow(
        private val source: Flow<Pair<String, EpComment>>,
    ) : Flow<Pair<String, EpComment>> {
        override suspend fun collect(collector: FlowCollector<Pair<String, EpComment>>) {
            source.collect(NonBlankPairCollector(collector))
        }

        class NonBlankPairCollector(
            private val downstream: FlowCollector<Pair<String, EpComment>>,
        ) : FlowCollector<Pair<String, EpComment>> {
            override suspend fun emit(value: Pair<String, EpComment>) {
                if (value.first.isNotEmpty()) {
                    downstream.emit(value)
                }
            }
        }
    }

    /**
     * Private extensions on CommentViewModel that give the list pipelines above access to its
     * sets, counter and cache.
     */
    private companion object {

        // 过滤已处理、已举报以及被屏蔽用户的评论，有评论被过滤时评论数加一
        private fun CommentViewModel.filterComments(data: PagingData<EpComment>): PagingData<EpComment> {
            // There is one flag per filterComments call, shared by the three filters and all pages
            // of that PagingData. A rebuild therefore raises commentCount at most once, however
            // many items it hides: three blocked items across two pages add 1. Filters run as
            // pages load, so the increment comes when the first hidden item is reached.
            var removed = false
            fun markRemoved() {
                if (!removed) {
                    removed = true
                    // postValue lets this run off the main thread. The new value is worked out
                    // from the current one.
                    commentCount.postValue(commentCount.value!! + 1)
                }
            }
            val commentData = data
                .filter { item ->
                    val keep = !selectedComments.contains(item)
                    if (!keep) markRemoved()
                    keep
                }
                .filter { item ->
                    val keep = !reportedComments.contains(item)
                    if (!keep) markRemoved()
                    keep
                }
                .filter { item ->
                    val keep = !blockedUsers.contains(item.user)
                    if (!keep) markRemoved()
                    keep
                }
            return commentData
        }

        private fun CommentViewModel.mapComments(data: PagingData<EpComment>): PagingData<EpComment> {
            return data.map { item ->
                commentCache[item.id] = item
                item
            }
        }
    }
}
