/*
 * A predicate that keeps a profile item only when CollectionUtils.isNotEmpty accepts its text.
 */
package com.selrevik.video.viewmodel.home

import app.toast.CollectionUtils
import com.selrevik.video.bean.parcel.ProfileItem

class ValidTextLambda : suspend (ProfileItem) -> Boolean {
    override suspend fun invoke(item: ProfileItem): Boolean {
        return CollectionUtils.isNotEmpty(item.text)
    }
}
