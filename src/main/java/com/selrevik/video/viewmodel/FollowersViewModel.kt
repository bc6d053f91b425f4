/*
 * Provides two paged user lists, followers and following, plus follow and unfollow actions. Each
 * list starts from a trigger StateFlow that holds a user id. A positive id builds a new pager
 * whose source fetches pages by cursor from the API. flatMapLatest drops the previous pager when
 * the id changes, and cachedIn keeps loaded pages in viewModelScope. updateFollow reports a
 * successful change through clickedUserFlow, while followUser only logs the outcome.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.paging.api.LoginRepo
import app.paging.api.PagingSpecFactory
import com.selrevik.video.bean.netapi.response.UsersListResponse
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.repo.FlatPagingSource
import com.tencent.mars.xlog.Log
import app.coroutine.AppDispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.storage.SessionManager

class FollowersViewModel : ViewModel() {

    /**
     * Holds the user id whose followers to load; the initial 0 is filtered out, so nothing loads
     * until a positive id is set, and setting the same id again emits nothing, so no new pager is
     * built.
     */
    val followersTrigger = MutableStateFlow(0)

    // Only a positive user id starts loading the list.
    @OptIn(ExperimentalCoroutinesApi::class, androidx.paging.ExperimentalPagingApi::class)
    val followersPaging = followersTrigger.filter { it > 0 }.flatMapLatest { userId ->
        PagingSpecFactory.create({
            // The factory lambda builds a new source each time it is called, so every source
            // requests pages for the userId of the current emission.
            object : FlatPagingSource<User, UsersListResponse>() {
                override suspend fun requestPage(cursor: String): UsersListResponse {
                    return LoginRepo.api.getFollowers(userId, cursor)
                }
            }
        }).createFlow()
    }.cachedIn(viewModelScope)

    /**
     * Same cached flow as followersPaging, so collectors of either share the loaded pages.
     */
    val followers = followersPaging
    /**
     * Works like followersTrigger, but drives the following list.
     */
    val followingTrigger = MutableStateFlow(0)

    @OptIn(ExperimentalCoroutinesApi::class, androidx.paging.ExperimentalPagingApi::class)
    val followingPaging = followingTrigger.filter { it > 0 }.flatMapLatest { userId ->
        PagingSpecFactory.create({
            object : FlatPagingSource<User, UsersListResponse>() {
                override suspend fun requestPage(cursor: String): UsersListResponse {
                    return LoginRepo.api.getFollowing(userId, cursor)
                }
            }
        }).createFlow()
    }.cachedIn(viewModelScope)

    val following = followingPaging

    private val clickedUser = MutableStateFlow<User?>(null)

    /**
     * The user whose follow state the user page changed last (only userId is set); null once
     * handled.
     */
    val clickedUserFlow: Flow<User?> = clickedUser
    /**
     * Writing here emits on clickedUserFlow, and assigning null clears it.
     */
    var clickedUserState: User?
        get() = clickedUser.value
        set(value) {
            clickedUser.value = value
        }

    /**
     * Follows (remove false) or unfollows the user from the user page; once the server took it,
     * clickedUserFlow names the user so the page loads it again.
     */
    fun updateFollow(userId: Int, remove: Boolean) {
        // When not logged in, the call returns without a request or a log.
        if (!SessionManager.isLoggedIn()) return
        viewModelScope.launch {
            val response = withContext(AppDispatchers.io) {
                // An exception is logged and turned into null, so it skips both branches below.
                runCatching { if (remove) LoginRepo.api.unfollow(userId) else LoginRepo.api.follow(userId) }
                    .onFailure { Log.printErrStackTrace("FollowersViewModel", it, "user follow failed") }
                    .getOrNull()
            }
            // There are three outcomes: on success the user id is published, a rejected response
            // is logged, and null (an exception) does nothing more.
            if (response?.isSucceed() == true) {
                // Only userId is filled in, and the other fields keep their defaults.
                clickedUserState = User().also { it.userId = userId }
            } else if (response != null) {
                Log.e("FollowersViewModel", "user follow  failed : $response")
            }
        }
    }

    /**
     * Sends the same request as updateFollow but publishes nothing, so callers get no signal of
     * the result.
     */
    fun followUser(userId: Int, remove: Boolean) {
        if (!SessionManager.isLoggedIn()) return
        viewModelScope.launch {
            withContext(AppDispatchers.io) {
                runCatching {
                    if (remove) {
                        LoginRepo.api.unfollow(userId)
                    } else {
                        LoginRepo.api.follow(userId)
                    }
                }.onSuccess { response ->
                    if (!response.isSucceed()) {
                        Log.e("FollowersViewModel", "user follow  failed : $response")
                    }
                }.onFailure { c ->
                    Log.printErrStackTrace("FollowersViewModel", c, "user follow failed")
                }
            }
        }
    }
}
