/*
 * Sets up an input sheet for changing the user's sex, with a title, one radio group of three
 * options, colors and confirm and cancel buttons. On confirm, the chosen index is written into a
 * copy of the view model's profile, and that copy is passed to updateRequestTrigger.
 */
package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.input.InputSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.copy
import com.maxkeppeler.sheets.input.type.InputRadioButtons

internal class SexInputSheetBuilder(val profileEdit: ProfileEdit) : (InputSheet) -> Unit {
    override fun invoke(sheet: InputSheet) {
        sheet.title( profileEdit.getString(R.string.modify_sex))
        sheet.with(
            InputRadioButtons {
                visible(true)
                label(profileEdit.getString(R.string.select_sex))
                options(mutableListOf(
                    profileEdit.getString(R.string.sex_secret),
                    profileEdit.getString(R.string.male),
                    profileEdit.getString(R.string.female)
                ))
            }
        )
        sheet.titleColorRes(R.color.text_black)
        sheet.negativeButtonColorRes(R.color.text_gray_3)
        sheet.onPositive(
            profileEdit.getString(R.string.confirm),
            { bundle ->
                val viewModel = profileEdit.viewModel
                // Key "0" holds the chosen radio index. The default of 0 is the first option,
                // sex_secret, so a missing value is saved as that choice.
                val sex = bundle.getInt("0", 0)
                // The edit goes on a copy of the loaded user; with none the choice is dropped.
                val user = viewModel.profile?.copy()
                if (user != null) {
                    user.sex = sex
                    // Only the copy is changed. The profile held by the view model stays as it was
                    // until the update is handled.
                    viewModel.updateRequestTrigger.update(user)
                }
            }
        )
        // Cancel runs EmptyAction, so nothing is written.
        sheet.onNegative(profileEdit.getString(R.string.cancel), EmptyAction)
    }
}
