/*
 * Handles a confirmed birth calendar pick: the start day's epoch milliseconds go into a copy of
 * the current profile, which is sent to the update trigger.
 */
package com.selrevik.video.fragment.home

import com.selrevik.video.bean.parcel.copy
import java.util.Calendar

class BirthDateSelectedAction(private val profileEdit: ProfileEdit) : Function2<Calendar, Calendar?, Unit> {
    override fun invoke(start: Calendar, end: Calendar?) {
        val viewModel = profileEdit.profileViewModel
        val birth = start.timeInMillis
        val profile = viewModel.profile?.copy()
        // Without a loaded profile the pick is dropped.
        if (profile != null) {
            profile.birth = birth
            viewModel.updateRequestTrigger.update(profile)
        }
    }
}
