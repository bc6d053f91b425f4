package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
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
    var count: Int = 0,
) : Parcelable {
    // Badge number, hidden at 0
    var dot: Int
        get() = count
        set(value) {
            count = value
        }

    val text: String
        get() = when (title) {
            is Int -> if (title != 0) Framework.context.getString(title) else ""
            else -> title.toString()
        }

    val arrow: Boolean get() = uiType != UiType.BLOCK_SPLIT

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        // A resource id title goes as an Int, any other title as its text.
        parcel.writeValue(if (title is Int) title else title.toString())
        parcel.writeInt(uiType.ordinal)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileItem> = object : Parcelable.Creator<ProfileItem> {
            override fun createFromParcel(source: Parcel) = ProfileItem(
                source.readInt(),
                source.readValue(ProfileItem::class.java.classLoader) ?: "",
                UiType.values()[source.readInt()],
                source.readInt(),
            )

            override fun newArray(size: Int): Array<ProfileItem?> = arrayOfNulls(size)
        }

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<ProfileItem>() {
            override fun areItemsTheSame(oldItem: ProfileItem, newItem: ProfileItem) =
                oldItem.title == newItem.title && oldItem.uiType == newItem.uiType

            override fun areContentsTheSame(oldItem: ProfileItem, newItem: ProfileItem) = oldItem == newItem
        }
    }
}
