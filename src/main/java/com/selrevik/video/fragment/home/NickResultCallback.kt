/*
 * Takes the nickname sheet result and, when non-empty, stores it as the pending nick and sends a
 * profile copy carrying it to the update trigger.
 */
package com.selrevik.video.fragment.home

import com.selrevik.video.bean.parcel.copy
import android.os.Bundle

class NickResultCallback(private val profileEdit: ProfileEdit) : Function1<Bundle, Unit> {
    override fun invoke(result: Bundle) {
        // The text is read under key "0"; a missing or empty value changes nothing.
        val nick = result.getCharSequence("0")?.toString()
        if (!nick.isNullOrEmpty()) {
            val viewModel = profileEdit.profileViewModel
            viewModel.patch.nickName = nick
            val profile = viewModel.profile?.copy()
            if (profile != null) {
                profile.nick = nick
                viewModel.updateRequestTrigger.update(profile)
            }
        }
    }
}
