package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.input.InputSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.copy
import app.nav.args.ChoiceArgument

/**
 * Confirm writes the chosen value into the pending user update; cancel does nothing.
 */
internal class SexInputSheetBuilder(val profileEdit: ProfileEdit) : (InputSheet) -> Unit {
    override fun invoke(sheet: InputSheet) {
        sheet.m( profileEdit.getString(R.string.modify_sex))
        sheet.u(
            ChoiceArgument {
                visible()
                label(profileEdit.getString(R.string.select_sex))
                // Three options in this order: secret, male, female.
                options = mutableListOf(
                    profileEdit.getString(R.string.sex_secret),
                    profileEdit.getString(R.string.male),
                    profileEdit.getString(R.string.female)
                )
            }
        )
        sheet.n(R.color.text_black)
        sheet.h(R.color.text_gray_3)
        sheet.q(
            profileEdit.getString(R.string.confirm),
            { bundle ->
                val viewModel = profileEdit.viewModel
                // Reads the "0" entry, falling back to 0 when the bundle lacks it.
                val sex = bundle.getInt("0", 0)
                val user = viewModel.updateRequestTrigger.current()
                // With no current user the choice is dropped and nothing is updated.
                if (user != null) {
                    user.sex = sex
                    viewModel.updateRequestTrigger.update(user.copy())
                }
            }
        )
        sheet.k(profileEdit.getString(R.string.cancel), EmptyAction)
    }
}
