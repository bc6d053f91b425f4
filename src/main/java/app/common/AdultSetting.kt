/*
 * Keeps the adult setting in adultLiveData, reading the local "cat2_handle" value and syncing with
 * the server only for logged-in users. fetchAdultSetting fills the LiveData and asks the server
 * only when the local value is -1. updateAdultSetting writes the value locally first and rolls it
 * back if the server rejects it or the call throws. Both methods set LiveData.value, so they must
 * run on the main thread.
 */
package app.common

import app.coroutine.AppDispatchers
import androidx.lifecycle.MutableLiveData
import app.paging.api.CommentApi
import app.storage.SessionManager
import app.storage.SettingsStore
import com.selrevik.video.bean.netapi.response.SettingsResponse
import kotlinx.coroutines.withContext
import resource.ApiError
import resource.Success

object AdultSetting {

    val adultLiveData = MutableLiveData<Int>()

    suspend fun fetchAdultSetting() {
        val localValue = SettingsStore.getCat2Handle()

        // Not logged in: use local value, no server sync
        if (!SessionManager.isLoggedIn()) {
            adultLiveData.value = localValue
            return
        }

        // Logged in with existing value: use it
        if (localValue != -1) {
            adultLiveData.value = localValue
            return
        }

        // No local value yet: fetch from server
        try {
            // Only the network call moves to the IO dispatcher; the LiveData writes after it run
            // back on the caller's dispatcher.
            val response = withContext(AppDispatchers.io) { CommentApi.api.fetchSetting() }
            val result = if (response.isSucceed) {
                Success(response)
            } else {
                ApiError(response.code, response.msg)
            }
            val settings = when (result) {
                is ApiError -> null
                is Success -> result.data
                else -> null
            }
            // The server value is published but not written to SettingsStore here. A missing adult
            // value falls back to localValue, which is -1 at this point.
            adultLiveData.value = settings?.adult ?: localValue
        } catch (e: Exception) {
            adultLiveData.value = -1
        }
    }

    suspend fun updateAdultSetting(element: Boolean) {
        val value = if (element) 1 else 0
        // Saved so that a failed sync can restore it. For example, 0 becomes an optimistic 1, the
        // server rejects it, and the value goes back to 0; a stored -1 is restored as -1.
        val previousValue = SettingsStore.getCat2Handle()

        // Optimistically update local state immediately
        if (element) {
            SettingsStore.store.putInt("cat2_handle", 1)
        } else {
            SettingsStore.store.putInt("cat2_handle", 0)
        }
        adultLiveData.value = value

        // Not logged in: keep local-only change, no server sync
        if (!SessionManager.isLoggedIn()) {
            return
        }

        try {
            val result = withContext(AppDispatchers.io) { CommentApi.api.updateSetting("adult", value.toString()) }
            if (!result.isSucceed) {
                // Revert on failure
                SettingsStore.store.putInt("cat2_handle", previousValue)
                adultLiveData.value = previousValue
            }
        } catch (e: Exception) {
            // Revert on error
            SettingsStore.store.putInt("cat2_handle", previousValue)
            adultLiveData.value = previousValue
        }
    }
}
