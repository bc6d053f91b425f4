/*
 * Builds the fragment's arguments from a navigation Bundle, where "user_id" is required and its
 * absence throws IllegalArgumentException.
 */
package com.selrevik.video.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class UserMedalFragmentArgs(
  val userId: Int
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UserMedalFragmentArgs {
      // The class loader is set before the bundle is read.
      bundle.setClassLoader(UserMedalFragmentArgs::class.java.classLoader)
      val __userId : Int
      if (bundle.containsKey("user_id")) {
        __userId = bundle.getInt("user_id")
      } else {
        throw IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue")
      }
      return UserMedalFragmentArgs(__userId)
    }
  }
}
