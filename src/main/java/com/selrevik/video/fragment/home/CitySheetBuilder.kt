package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.input.InputSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import app.nav.args.ValidatedTextArgument

/**
 * Builds the city input sheet. CityFieldBuilder supplies the field, CityResultHandler applies the
 * entered value, and CityCancelAction does nothing.
 */
internal class CitySheetBuilder(
    private val profileEdit: ProfileEdit,
    private val item: ProfileEditItem,
) : (InputSheet) -> Unit {

    override operator fun invoke(sheet: InputSheet) {
        sheet.m(profileEdit.getString(R.string.modify_city))
        sheet.u(
            ValidatedTextArgument(setup = CityFieldBuilder(item, profileEdit))
        )
        sheet.n(R.color.text_black)
        sheet.h(R.color.text_gray_3)
        sheet.q(profileEdit.getString(R.string.confirm), CityResultHandler(profileEdit))
        sheet.k(profileEdit.getString(R.string.cancel), CityCancelAction)
    }
}
