package com.selrevik.video.viewmodel.home

import com.selrevik.video.bean.parcel.Medal

/**
 * Mutates and returns the same medal; with no cache entry it is unchanged.
 */
private suspend fun ProfileViewModel.MedalLevelUpdater(medal: Medal): Medal {
    // A cached level takes precedence over the medal's own level
    iconCache[medal.medalId]?.let {
        medal.curLevel = it
        medal.realLevel = it
    }
    return medal
}
