package com.selrevik.video.fragment.home

import app.nav.args.ValidatedTextArgument
import com.maxkeppeler.sheets.input.InputSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem

class NickInputSheetBuilder(
    private val profileEdit: ProfileEdit,
    private val item: ProfileEditItem
) : Function1<InputSheet, Unit> {
    /**
     * Only confirm writes the nick back, through NickResultCallback; cancel goes to a no-op.
     */
    override fun invoke(sheet: InputSheet) {
        sheet.m(profileEdit.getString(R.string.modify_nick))
        // Input is checked against the edited item by ProfileEditConfigurer.
        sheet.u(
            ValidatedTextArgument(
                configuration = ProfileEditConfigurer(item, profileEdit)
            )
        )
        sheet.n(R.color.text_black)
        sheet.h(R.color.text_gray_3)
        sheet.q(
            profileEdit.getString(R.string.confirm),
            NickResultCallback(profileEdit)
        )
        sheet.k(
            profileEdit.getString(R.string.cancel),
            ProfileEditCancelAction
        )
    }
}
