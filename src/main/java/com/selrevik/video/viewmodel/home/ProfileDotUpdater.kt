/*
 * Sets one profile item's red-dot value by its icon and adds it to profileDotCount, then publishes
 * the running total to messageCountState. Callers share the same IntRef objects across items, so
 * the total accumulates over the list.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileItem
import kotlin.jvm.internal.Ref
import app.storage.SessionManager
import app.storage.SettingsStore

internal suspend fun ProfileViewModel.ProfileDotUpdater(
    item: ProfileItem,
    msgCount: Ref.IntRef,
    profileDotCount: Ref.IntRef
): ProfileItem {
    when (item.icon) {
        R.drawable.ic_daily_task -> {
            // Logged in with the flag unset counts as one dot; when logged out, the dot is always
            // 0.
            item.dot = if (SessionManager.isLoggedIn() && !SettingsStore.preferences.getBoolean("daily_task_red_dot", false)) {
                profileDotCount.element++
                1
            } else 0
        }

        R.drawable.ic_medal -> {
            item.dot = if (SessionManager.isLoggedIn() && !SettingsStore.preferences.getBoolean("message_red_dot", false)) {
                profileDotCount.element++
                1
            } else 0
        }

        R.drawable.ic_message -> {
            item.dot = msgCount.element
            profileDotCount.element += msgCount.element
        }
    }
    messageCountState.value = profileDotCount.element
    return item
}
