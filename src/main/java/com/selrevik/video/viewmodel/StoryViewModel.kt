@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.selrevik.video.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import app.coroutine.AppDispatchers
import app.paging.api.LoginRepo
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.paging.api.PagingSpecFactory
import com.selrevik.video.bean.netapi.response.StoryResponse
import com.selrevik.video.bean.parcel.CommentStory
import com.selrevik.video.bean.parcel.Story
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.repo.FlatPagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.state.ValueHolder

class StoryViewModel : ViewModel() {
    val pageIndex = MutableStateFlow(0)
    /**
     * Nothing loads while pageIndex holds its start value of 0. Each new positive index cancels
     * the previous paging flow and starts a fresh StoryRepo. Caching comes before filtering, so
     * the cache holds every story.
     */
    val cachedPagingData: Flow<PagingData<Story>> =
        pageIndex
            .filter { it > 0 }
            .flatMapLatest { index ->
                PagingSpecFactory.create({ StoryRepo(index, this) }).flow
            }
            .cachedIn(viewModelScope)
            .map { data ->
                // Only comment stories that carry both a comment and a show are listed.
                data.filter {
                    it.trendType == 1 &&
                        (it.story as? CommentStory)?.comment != null &&
                        (it.story as? CommentStory)?.show != null
                }
            }

    val pagingData = cachedPagingData
    val userState = ValueHolder<User>(null)
    // Users are equal by id, so a reload of the shown user (new counts, follow state) is told by this count
    private val reloads = MutableStateFlow(0)
    val userFlow: Flow<User> = combine(userState.flow, reloads) { _, _ -> userState.get() }.filterNotNull()

    /**
     * Loads the user again (after a follow change): the first page of stories carries the user
     * with its current counts and follow state; without one, user stays shown.
     */
    fun getUserStory(userId: Int, user: User) {
        viewModelScope.launch {
            val response = withContext(AppDispatchers.io) {
                runCatching { LoginRepo.api.stories(userId, "") }
                    .onFailure { Log.printErrStackTrace("StoryViewModel", it, "user story failed") }
                    .getOrNull()
            }
            if (response?.isSucceed() == true) {
                // emptied first: an equal user would not replace the one held
                userState.update(null)
                userState.update(response.user ?: user)
                reloads.value++
            }
        }
    }

    /**
     * Each instance is bound to one page index.
     */
    private class StoryRepo(private val pageIndex: Int, private val viewModel: StoryViewModel) :
        FlatPagingSource<Story, StoryResponse>() {
        override suspend fun requestPage(cursor: String): StoryResponse {
            val response = LoginRepo.api.stories(pageIndex, cursor)
            // Any page request whose response carries a user pushes it into userState, so userFlow
            // follows the latest loaded page.
            response.user?.let { viewModel.userState.update(it) }
            return response
        }
    }

}
