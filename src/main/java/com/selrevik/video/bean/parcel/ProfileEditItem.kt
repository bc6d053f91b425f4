/*
 * Profile edit rows are built from a title resource and a field value of the user, and the title
 * picks the row's Type. Equality on type, title and content drives the list's diffing. Parcels
 * carry the type's ordinal, then the title, then the content, and are read back in that order.
 */
package com.selrevik.video.bean.parcel

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil
import app.framework.Framework
import com.selrevik.video.awesome.R

/**
 * A row of the profile edit list: its kind, title and current value (content; text is the same
 * value).
 */
class ProfileEditItem(
    val type: Type,
    val title: String,
    content: String?,
) : Parcelable {
    // A missing value shows as empty
    val content: String = content.orEmpty()

    val text: String get() = content

    // Every row but the split opens an editor
    val arrow: Boolean get() = type != Type.SPLIT

    /**
     * Builds a row from a title resource and a field value of the user.
     */
    constructor(titleRes: Int, value: Any?, uiType: UiType?) : this(
        typeOf(titleRes, uiType),
        if (titleRes != 0) Framework.context.getString(titleRes) else "",
        when (value) {
            // A null value shows as empty, a Region shows its name, and any other value shows its
            // toString, so 25 becomes "25".
            null -> ""
            is Region -> value.name ?: ""
            else -> value.toString()
        },
    )

    override fun equals(other: Any?): Boolean =
        other is ProfileEditItem && type == other.type && title == other.title && content == other.content

    override fun hashCode(): Int = (type.hashCode() * 31 + title.hashCode()) * 31 + content.hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The ordinal is read back through Type.values(), so writer and reader need the same Type
        // order.
        parcel.writeInt(type.ordinal)
        parcel.writeString(title)
        parcel.writeString(content)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "ProfileEditItem(type=$type, title='$title', content='$content')"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileEditItem> = object : Parcelable.Creator<ProfileEditItem> {
            // A null title comes back as "". A null content becomes "" through the primary
            // constructor.
            override fun createFromParcel(source: Parcel) =
                ProfileEditItem(Type.values()[source.readInt()], source.readString().orEmpty(), source.readString())

            override fun newArray(size: Int): Array<ProfileEditItem?> = arrayOfNulls(size)
        }

        /**
         * BLOCK_SPLIT wins over any title. A title resource not listed also gives SPLIT, which
         * makes arrow false.
         */
        private fun typeOf(titleRes: Int, uiType: UiType?): Type = when {
            uiType == UiType.BLOCK_SPLIT -> Type.SPLIT
            titleRes == R.string.profile_edit_nick -> Type.NICK
            titleRes == R.string.profile_edit_sex -> Type.SEX
            titleRes == R.string.profile_edit_birth -> Type.BIRTH
            titleRes == R.string.profile_edit_signature -> Type.SIGNATURE
            titleRes == R.string.profile_edit_region -> Type.REGION
            titleRes == R.string.profile_edit_area -> Type.CITY
            else -> Type.SPLIT
        }

        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<ProfileEditItem>() {
            // Rows match by type alone, so a changed title or value on the same type counts as an
            // update rather than a new row.
            override fun areItemsTheSame(oldItem: ProfileEditItem, newItem: ProfileEditItem) = oldItem.type == newItem.type
            override fun areContentsTheSame(oldItem: ProfileEditItem, newItem: ProfileEditItem) = oldItem == newItem
        }
    }
}
