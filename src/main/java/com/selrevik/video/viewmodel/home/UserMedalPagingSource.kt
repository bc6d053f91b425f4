/*
 * Loads a user's medal list page by page through UserRepo, handing each response to
 * FlatPagingSource unchanged.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.netapi.response.UserMedalListResponse
import com.selrevik.video.bean.parcel.Medal
import com.selrevik.video.repo.FlatPagingSource
import repo.UserRepo

public class UserMedalPagingSource(private val userId: Int, private val viewModel: ProfileViewModel
) : FlatPagingSource<Medal, UserMedalListResponse>() {
    override suspend fun requestPage(page: String) = UserRepo.api.userMedalList(userId, page)
            .also {
                // Pages also carry the medal owner; publish it when present
                val user = it.user
                // Failed pages, or pages without a user, leave the medal trigger holding its
                // previous value.
                if (it.isSucceed && user != null) {
                    viewModel.medalTrigger.set(user)
                }
            }
}
