/*
 * Applies the confirmed city: reads the text under key "0", ignores a missing or empty value,
 * stores it in the patch, then sends a copy of the profile with the new area to the update
 * trigger.
 */
package com.selrevik.video.fragment.home

import android.os.Bundle
import com.selrevik.video.bean.parcel.copy

internal class CityResultHandler(
    private val profileEdit: ProfileEdit,
) : (Bundle) -> Unit {

    override operator fun invoke(bundle: Bundle) {
        bundle.getCharSequence("0")?.toString()?.takeIf { it.isNotEmpty() }?.let { area ->
            profileEdit.viewModelOf().let {
                it.patch.city = area
                // With no profile loaded only the patch changes and no update is requested.
                it.profile?.copy()?.let { user ->
                    user.area = area
                    it.updateRequestTrigger.value = user
                }
            }
        }
    }
}
