/*
 * Returns the UserInfo argument unchanged and ignores the Int passed alongside it.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.parcel.UserInfo

class UserInfoPassthroughLambda : suspend (UserInfo, Int) -> UserInfo {
    override suspend fun invoke(first: UserInfo, second: Int): UserInfo {
        return first
    }
}
