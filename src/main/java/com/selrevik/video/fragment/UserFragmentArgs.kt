/*
 * Holds the user_id navigation argument and rebuilds it from a Bundle, which must contain that
 * key.
 */
package com.selrevik.video.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserFragmentArgs(
    val userId: Int
) : NavArgs {
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserFragmentArgs {
            // The bundle gets this class's class loader before any value is read.
            bundle.classLoader = UserFragmentArgs::class.java.classLoader
            val __userId : Int
            if (bundle.containsKey("user_id")) {
                __userId = bundle.getInt("user_id")
            } else {
                // No default exists, so a missing key throws.
                throw IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue")
            }
            return UserFragmentArgs(__userId)
        }
    }
}
