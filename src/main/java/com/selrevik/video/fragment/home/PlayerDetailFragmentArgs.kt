/*
 * Holds the one required string argument, showIdCode, for a navigation destination. fromBundle
 * rebuilds it from a Bundle, and equals, hashCode and toString all depend on that single value.
 */
package com.selrevik.video.fragment.home

import android.os.Bundle
import androidx.navigation.NavArgs

class PlayerDetailFragmentArgs(val showIdCode: String) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerDetailFragmentArgs {
            // The class loader is set before reading. A key that holds null and a key that is
            // absent are rejected with different messages, so both cases throw
            // IllegalArgumentException.
            bundle.classLoader = PlayerDetailFragmentArgs::class.java.classLoader
            if (bundle.containsKey("showIdCode")) {
                return PlayerDetailFragmentArgs(bundle.getString("showIdCode") ?: throw IllegalArgumentException("Argument \"showIdCode\" is marked as non-null but was passed a null value."))
            } else {
                throw IllegalArgumentException("Required argument \"showIdCode\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun toString() = buildString {
        append("PlayerDetailFragmentArgs")
        append("(showIdCode=").append(showIdCode).append(")")
    }

    override fun hashCode() = showIdCode.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerDetailFragmentArgs) return false
        if (showIdCode != other.showIdCode) return false
        return true
    }
}
