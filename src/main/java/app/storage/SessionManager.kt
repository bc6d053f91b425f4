/*
 * Stores the current user as JSON under "userInfo" in the "session" store and reports changes
 * through a shared flow and a "user" statistics property. Each read parses the stored JSON again,
 * so getUserId, isLoggedIn and the properties reflect the latest write. updateUserInfo sets or
 * clears the statistics property, then writes or removes the JSON, then pushes the value to
 * userInfoState. logout runs on the IO dispatcher and clears the user only if
 * LoginRepo.fetchSession returns without throwing.
 */
package app.storage

import app.coroutine.AppDispatchers
import app.paging.api.LoginRepo
import app.state.ValueHolder
import com.flurry.android.FlurryAgent
import com.selrevik.video.bean.parcel.UserInfo
import com.tencent.mars.xlog.Log
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import statistics.StatisticsManager

object SessionManager {
    val sessionStore = KeyValueStoreRegistry.openStore("session")
    val prefs get() = sessionStore
    private val userInfoState = ValueHolder<UserInfo?>(null)
    /**
     * WhileSubscribed keeps the upstream collected only while there are subscribers. A replay of 1
     * gives each new collector the latest value at once.
     */
    val userInfoFlow: Flow<UserInfo?> =
        userInfoState.flow.shareIn(GlobalScope, SharingStarted.WhileSubscribed(), 1)

    /**
     * Returns 0 when no user info is stored.
     */
    fun getUserId(): Int = getUserInfo()?.userId ?: 0
    val userId: Int @JvmName("userIdValue") get() = getUserId()
    val userInfo: UserInfo? @JvmName("userInfoValue") get() = getUserInfo()

    fun getUserInfo(): UserInfo? {
        val userStr = sessionStore.getString("userInfo") ?: return null
        return JsonUtils.fromJson(userStr, UserInfo::class.java)
    }

    /**
     * A stored user whose key is null or empty counts as logged out.
     */
    fun isLoggedIn(): Boolean = !getUserInfo()?.key.isNullOrEmpty()
    fun isLogin() = isLoggedIn()

    fun logout() {
        // The scope is not tied to any lifecycle, so logout returns before the session is fetched
        // or cleared.
        CoroutineScope(AppDispatchers.io).launch {
            try {
                LoginRepo.fetchSession()
                updateUserInfo(null)
            } catch (e: Exception) {
                // Any failure, including one from fetchSession, is only logged, and the stored
                // user is kept.
                Log.printErrStackTrace("SessionPref", e, "log out failed.")
            }
        }
    }

    fun updateUserInfo(info: UserInfo?) {
        if (info != null) {
            val uid = info.userId.toString()
            // Once statistics are initialized, init() is called and the id is sent only to the
            // SDKs that report ready.
            if (!StatisticsManager.initialized.get()) {
                // kept until the statistics services are set up
                StatisticsManager.pendingUserProperties["user"] = uid
            } else {
                StatisticsManager.init()
                if (StatisticsManager.firebaseReady) {
                    StatisticsManager.firebaseAnalytics.setUserProperty("user", uid)
                }
                if (StatisticsManager.flurryReady) {
                    FlurryAgent.UserProperties.add("user", uid)
                }
            }
        } else {
            // Clearing follows the same split: remove the pending entry before setup, or
            // afterwards unset the property on each ready SDK.
            if (!StatisticsManager.initialized.get()) {
                StatisticsManager.pendingUserProperties.remove("user")
            } else {
                StatisticsManager.init()
                if (StatisticsManager.firebaseReady) {
                    StatisticsManager.firebaseAnalytics.setUserProperty("user", null)
                }
                if (StatisticsManager.flurryReady) {
                    FlurryAgent.UserProperties.remove("user")
                }
            }
        }

        // Storage is written before the flow emits, so a collector that reacts to the new value
        // gets the same user from getUserInfo.
        if (info == null) {
            sessionStore.remove("userInfo")
        } else {
            val userJson = JsonUtils.toJson(info)
            sessionStore.putString("userInfo", userJson)
        }
        userInfoState.update(info)
    }
}
