/*
 * Typed navigation arguments for the episode download screen. fromBundle throws
 * IllegalArgumentException when seriesIdCode is absent or null, so every instance it returns holds
 * a non-null string, which may still be empty.
 */
package com.selrevik.video.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class EpisodeDownloadFragmentArgs(
    val seriesIdCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EpisodeDownloadFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = EpisodeDownloadFragmentArgs::class.java.classLoader
            val __seriesIdCode : String?
            if (bundle.containsKey("seriesIdCode")) {
                __seriesIdCode = bundle.getString("seriesIdCode")
                if (__seriesIdCode == null) {
                    throw IllegalArgumentException("Argument \"seriesIdCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"seriesIdCode\" is missing and does not have an android:defaultValue")
            }

            return EpisodeDownloadFragmentArgs(__seriesIdCode)
        }
    }
}
