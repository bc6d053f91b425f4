package com.selrevik.video.bean.parcel

import androidx.recyclerview.widget.DiffUtil
import app.framework.Framework

/**
 * A cell of the profile menu: icon drawable, title (a string resource id or a String), its
 * place in the block and the badge count.
 */
data class ProfileItem(
    val icon: Int,
    val title: Any,
    val uiType: UiType = UiType.BLOCK_NORMAL,
    val count: Int = 0,
) {
    // Badge number, hidden at 0
    val dot: Int get() = count

    val text: String
        get() = when (title) {
            is Int -> if (title != 0) Framework.context.getString(title) else ""
            else -> title.toString()
        }

    val arrow: Boolean get() = uiType != UiType.BLOCK_SPLIT

    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<ProfileItem>() {
            override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem) =
                oldItem.title == newItem.title && oldItem.uiType == newItem.uiType

            override fun areContentsTheSame(oldItem: ProfileItem, newItem: ProfileItem) = oldItem == newItem
        }
    }
}
