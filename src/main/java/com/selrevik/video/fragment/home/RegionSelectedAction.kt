/*
 * Handles a region choice: the region is set on a copy of the current profile, which goes to the
 * update trigger; the continent is ignored.
 */
package com.selrevik.video.fragment.home

import com.selrevik.video.bean.parcel.copy
import com.selrevik.video.bean.parcel.Continent
import com.selrevik.video.bean.parcel.Region

class RegionSelectedAction(private val profileEdit: ProfileEdit) : Function2<Continent?, Region?, Unit> {
    override fun invoke(continent: Continent?, region: Region?) {
        // A null region or missing profile leaves everything unchanged.
        region?.let {
            val viewModel = profileEdit.profileViewModel
            val profile = viewModel.profile?.copy()
            if (profile != null) {
                profile.region = it
                viewModel.updateRequestTrigger.update(profile)
            }
        }
    }
}
