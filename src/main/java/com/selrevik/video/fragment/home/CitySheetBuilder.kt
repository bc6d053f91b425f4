/*
 * Builds the city input sheet from CityFieldBuilder's field, with confirm handled by
 * CityResultHandler, reset clearing the pending city, and close calling CityCancelAction.
 */
package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.input.InputSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import com.maxkeppeler.sheets.input.type.InputEditText

internal class CitySheetBuilder(
    private val profileEdit: ProfileEdit,
    private val item: ProfileEditItem,
) : (InputSheet) -> Unit {

    override operator fun invoke(sheet: InputSheet) {
        sheet.title(profileEdit.getString(R.string.modify_city))
        sheet.with(
            InputEditText(func = CityFieldBuilder(item, profileEdit))
        )
        sheet.titleColorRes(R.color.text_black)
        sheet.negativeButtonColorRes(R.color.text_gray_3)
        sheet.onPositive(profileEdit.getString(R.string.confirm), CityResultHandler(profileEdit))
        sheet.onNegative(profileEdit.getString(R.string.reset)) {
            // Clearing the patch to "" makes CityFieldBuilder fall back to the item content, and
            // the whole list is redrawn to drop the pending value.
            profileEdit.profileViewModel.patch.city = ""
            profileEdit.pagingAdapter.notifyDataSetChanged()
        }
        sheet.onClose(CityCancelAction)
    }
}
