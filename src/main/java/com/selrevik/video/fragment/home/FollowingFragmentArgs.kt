/*
 * Builds the required integer "user_id" argument from a navigation Bundle into an immutable args
 * object. fromBundle throws IllegalArgumentException when the key is missing, with no fallback to
 * the signed-in user.
 */
package com.selrevik.video.fragment.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class FollowingFragmentArgs(
    val userId: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowingFragmentArgs {
            bundle.setClassLoader(FollowingFragmentArgs::class.java.classLoader)
            val userId : Int
            if (bundle.containsKey("user_id")) {
                userId = bundle.getInt("user_id")
            } else {
                throw IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue")
            }
            return FollowingFragmentArgs(userId)
        }
    }
}
