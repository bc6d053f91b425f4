/*
 * Builds the fragment's navigation arguments from a Bundle. "cat_id" is optional and defaults to
 * 1. "search_text" must be present as a key but may hold null. "source_page" must be present and
 * non-null. A missing required key, or a null source page, throws IllegalArgumentException. The
 * fragment reads the same keys straight from its arguments with its own fallbacks.
 */
package com.selrevik.video.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SearchFragmentArgs(
    val searchText: String?,
    val sourcePage: String,
    val catId: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
            return SearchFragmentArgs(
                catId = when {
                    // getInt runs only when the key is present. Without "cat_id", the value is 1.
                    bundle.containsKey("cat_id") -> bundle.getInt("cat_id")
                    else -> 1
                },
                searchText = if (bundle.containsKey("search_text"))
                    bundle.getString("search_text") else throw IllegalArgumentException(
                    "Required argument \"search_text\" is missing and does not have an android:defaultValue"
                ),
                sourcePage = if (bundle.containsKey("source_page"))
                    bundle.getString("source_page")
                        ?: throw IllegalArgumentException("Argument \"source_page\" is marked as non-null but was passed a null value.") else throw IllegalArgumentException(
                    "Required argument \"source_page\" is missing and does not have an android:defaultValue"
                )
            )
        }
    }
}
