/*
 * Resets the badge dot on medal and daily-task profile items, then mutates and returns the same
 * item instance.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileItem

class ClearItemDotLambda(private val viewModel: ProfileViewModel) : suspend (ProfileItem) -> ProfileItem {
    override suspend fun invoke(item: ProfileItem): ProfileItem {
        when (item.icon) {
            R.drawable.ic_medal -> item.dot = 0
            R.drawable.ic_daily_task -> item.dot = 0
        }
        // This runs for every item, not only the two matched icons.
        viewModel.messageCountState.value = 0
        return item
    }
}
