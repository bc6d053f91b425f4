/*
 * Packs the paging data, user info and count into an untyped array; the two ignored counts are
 * dropped.
 */
package com.selrevik.video.viewmodel.home

import androidx.paging.PagingData
import com.selrevik.video.bean.parcel.ProfileItem
import com.selrevik.video.bean.parcel.UserInfo

private suspend fun PagingUserCombiner(
    data: PagingData<ProfileItem>,
    info: UserInfo,
    count: Int,
    ignoredMsgCount: Int,
    ignoredProfileDotCount: Int
) = arrayOf(data, info, count)
