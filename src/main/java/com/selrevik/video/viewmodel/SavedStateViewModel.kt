/*
 * Keeps values by name for the view model's lifetime and closes each Closeable one when the view
 * model is cleared.
 */
package com.selrevik.video.viewmodel

import androidx.lifecycle.ViewModel
import java.io.Closeable
import java.io.IOException

open class SavedStateViewModel : ViewModel() {
    val savedValues: MutableMap<String, Any?> = HashMap()

    override fun onCleared() {
        super.onCleared()
        // Iteration holds the map's own lock.
        synchronized(savedValues) {
            for (value in savedValues.values) {
                if (value is Closeable) {
                    try {
                        value.close()
                    } catch (e: IOException) {
                        // Rethrowing ends the loop, so values after a failing one stay open.
                        throw RuntimeException(e)
                    }
                }
            }
        }
    }
}
