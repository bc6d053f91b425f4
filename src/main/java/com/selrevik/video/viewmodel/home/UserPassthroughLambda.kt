package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.parcel.User

// Keeps only the second of the combined users.
class UserPassthroughLambda : suspend (User, User, Int) -> User {
    /**
     * The first user and the Int are ignored.
     */
    override suspend fun invoke(first: User, second: User, third: Int): User {
        return second
    }
}
