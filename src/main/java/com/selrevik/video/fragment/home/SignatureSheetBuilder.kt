package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.input.InputSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import app.nav.args.ValidatedTextArgument

/**
 * Builds the signature input sheet. SignatureFieldBuilder supplies the field,
 * SignatureResultHandler applies the entered text, and SignatureCancelAction does nothing.
 */
internal class SignatureSheetBuilder(
    private val profileEdit: ProfileEdit,
    private val item: ProfileEditItem,
) : (InputSheet) -> Unit {

    override operator fun invoke(sheet: InputSheet) {
        sheet.m(profileEdit.getString(R.string.modify_sinature))
        sheet.u(
            ValidatedTextArgument(setup = SignatureFieldBuilder(item, profileEdit))
        )
        sheet.n(R.color.text_black)
        sheet.h(R.color.text_gray_3)
        sheet.q(profileEdit.getString(R.string.confirm), SignatureResultHandler(profileEdit))
        sheet.k(profileEdit.getString(R.string.cancel), SignatureCancelAction)
    }
}
