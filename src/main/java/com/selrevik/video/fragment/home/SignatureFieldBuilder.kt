/*
 * Sets up the signature text field: its starting value, up to two lines, a label, a hint and a 1
 * to 100 character check.
 */
package com.selrevik.video.fragment.home

import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import app.common.brToNewlines
import com.maxkeppeler.sheets.input.type.InputEditText

internal class SignatureFieldBuilder(
    private val item: ProfileEditItem,
    private val profileEdit: ProfileEdit,
) : (InputEditText) -> Unit {

    override operator fun invoke(builder: InputEditText) {
        // A pending patch signature wins; otherwise the stored content goes through brToNewlines
        // so its breaks show as real newlines.
        builder.defaultValue(profileEdit.profileViewModel.patch.signature?.takeIf { it.isNotEmpty() } ?: item.content.brToNewlines().toString())
        builder.maxLines(2)
        builder.inputType(6)
        builder.label(profileEdit.getString(R.string.user_signature))
        builder.hint(profileEdit.getString(R.string.sinature_validate))
        builder.validationListener { SignatureLengthValidator(it.toString()) }
    }
}
