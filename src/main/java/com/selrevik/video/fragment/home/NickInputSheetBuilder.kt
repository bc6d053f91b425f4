/*
 * Sets up the nickname input sheet: one text field configured by ProfileEditConfigurer for the
 * given item, confirm passing the entered value to NickResultCallback, the negative button acting
 * as reset, and closing doing nothing.
 */
package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.input.type.InputEditText
import com.maxkeppeler.sheets.input.InputSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem

class NickInputSheetBuilder(
    private val profileEdit: ProfileEdit,
    private val item: ProfileEditItem
) : Function1<InputSheet, Unit> {
    override fun invoke(sheet: InputSheet) {
        sheet.title(profileEdit.getString(R.string.modify_nick))
        sheet.with(
            InputEditText(
                func = ProfileEditConfigurer(item, profileEdit)
            )
        )
        sheet.titleColorRes(R.color.text_black)
        sheet.negativeButtonColorRes(R.color.text_gray_3)
        sheet.onPositive(
            profileEdit.getString(R.string.confirm),
            NickResultCallback(profileEdit)
        )
        // Reset only drops the pending value and redraws the rows; the close button cancels.
        sheet.onNegative(profileEdit.getString(R.string.reset)) {
            profileEdit.profileViewModel.patch.nickName = null
            // All rows are rebound so none keeps showing the dropped nickname.
            profileEdit.pagingAdapter.notifyDataSetChanged()
        }
        sheet.onClose(ProfileEditCancelAction)
    }
}
