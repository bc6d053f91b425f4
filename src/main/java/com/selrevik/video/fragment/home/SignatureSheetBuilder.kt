/*
 * Builds the signature input sheet from SignatureFieldBuilder's field, with confirm handled by
 * SignatureResultHandler, reset clearing the pending signature, and close calling
 * SignatureCancelAction.
 */
package com.selrevik.video.fragment.home

import com.maxkeppeler.sheets.input.InputSheet
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import com.maxkeppeler.sheets.input.type.InputEditText

internal class SignatureSheetBuilder(
    private val profileEdit: ProfileEdit,
    private val item: ProfileEditItem,
) : (InputSheet) -> Unit {

    override operator fun invoke(sheet: InputSheet) {
        sheet.title(profileEdit.getString(R.string.modify_sinature))
        sheet.with(
            InputEditText(func = SignatureFieldBuilder(item, profileEdit))
        )
        sheet.titleColorRes(R.color.text_black)
        sheet.negativeButtonColorRes(R.color.text_gray_3)
        sheet.onPositive(profileEdit.getString(R.string.confirm), SignatureResultHandler(profileEdit))
        sheet.onNegative(profileEdit.getString(R.string.reset)) {
            // An empty patch signature makes the field fall back to the item content, and
            // notifyDataSetChanged redraws every row.
            profileEdit.profileViewModel.patch.signature = ""
            profileEdit.pagingAdapter.notifyDataSetChanged()
        }
        sheet.onClose(SignatureCancelAction)
    }
}
