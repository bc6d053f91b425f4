/*
 * Builds the profile edit rows from a User in a fixed order: avatar, nick, sex, birth, signature,
 * region, then city. Each row is labelled with a string resolved through the application context.
 */
package com.selrevik.video.viewmodel.home

import app.common.AppConfig
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import com.selrevik.video.bean.parcel.Type
import com.selrevik.video.bean.parcel.User
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal fun ProfileEditItemsBuilder(user: User) = mutableListOf<ProfileEditItem>().also { list ->
    list.add(ProfileEditItem(Type.ICON, AppConfig.context().getString(R.string.profile_avatar), user.avatar))
    list.add(ProfileEditItem(Type.NICK, AppConfig.context().getString(R.string.nick), user.nick))
    list.add(ProfileEditItem(Type.SEX, AppConfig.context().getString(R.string.sex), user.sexText))
    // Birth is read as epoch milliseconds and shown as yyyy-MM-dd in the default locale and time
    // zone, so 0 shows 1970-01-01 in UTC.
    list.add(
        ProfileEditItem(
            Type.BIRTH,
            AppConfig.context().getString(R.string.birth),
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(user.birth))
        )
    )
    // A null signature falls back to the "none" string.
    list.add(
        ProfileEditItem(
            Type.SIGNATURE,
            AppConfig.context().getString(R.string.user_signature),
            user.signature ?: AppConfig.context().getString(R.string.none)
        )
    )
    // A null region or a null area falls back to the "not set" string.
    list.add(
        ProfileEditItem(
            Type.REGION,
            AppConfig.context().getString(R.string.region_now),
            user.region?.name ?: AppConfig.context().getString(R.string.not_set)
        )
    )
    list.add(
        ProfileEditItem(
            Type.CITY,
            AppConfig.context().getString(R.string.city_now),
            user.area ?: AppConfig.context().getString(R.string.not_set)
        )
    )
}
