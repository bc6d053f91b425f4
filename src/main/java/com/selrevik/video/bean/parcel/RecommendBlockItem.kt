package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

/**
 * A row of a channel's feed. type picks the layout: 1 big, 2 three vertical, 3 two horizontal,
 * 4 a block title (title), 5 the banners (banners).
 */
data class RecommendBlockItem(
    var type: Int = 0,
    var blockId: Int = 0,
    var title: RecommendTitleItem? = null,
    var banners: List<Banner>? = null,
    var cells: List<RecommendBlockItemCell> = emptyList(),
) : Parcelable {

    /** Banner rows only: whether the banner plays on its own; the adapter sets it. */
    var bannerScroll: Boolean = true

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(RecommendTitleItem::class.java.classLoader),
        parcel.createTypedArrayList(Banner),
        parcel.createTypedArrayList(RecommendBlockItemCell) ?: emptyList(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(blockId)
        parcel.writeParcelable(title, flags)
        parcel.writeTypedList(banners)
        parcel.writeTypedList(cells)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecommendBlockItem> {
        override fun createFromParcel(parcel: Parcel): RecommendBlockItem = RecommendBlockItem(parcel)
        override fun newArray(size: Int): Array<RecommendBlockItem?> = arrayOfNulls(size)

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<RecommendBlockItem>() {
            override fun areItemsTheSame(oldItem: RecommendBlockItem, newItem: RecommendBlockItem) =
                oldItem.type == newItem.type && oldItem.blockId == newItem.blockId && oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: RecommendBlockItem, newItem: RecommendBlockItem) = oldItem == newItem
        }
    }
}
