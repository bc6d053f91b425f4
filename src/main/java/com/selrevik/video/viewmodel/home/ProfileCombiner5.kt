/*
 * Builds an array ordered isLoggedOut, info, isLoading, which is not parameter order; Unit is
 * dropped.
 */
package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.parcel.UserInfo

private suspend fun ProfileCombiner5(
    isLoggedOut: Boolean,
    isLoading: Boolean,
    info: UserInfo,
    unit: Unit
) = arrayOf(isLoggedOut, info, isLoading)
