/*
 * Sets up the nickname input of a profile edit sheet when it is invoked with the field: prefill,
 * line limit, label, hint and a length validator.
 */
package com.selrevik.video.fragment.home

import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import com.maxkeppeler.sheets.input.type.InputEditText

class ProfileEditConfigurer(private val item: ProfileEditItem, private val edit: ProfileEdit) : (InputEditText) -> Unit {

    override fun invoke(argument: InputEditText) {
        // The text shows in up to two lines and is checked by UsernameLengthValidator.
        argument.defaultValue(edit.profileViewModel.patch.nickName?.takeIf { it.isNotEmpty() } ?: item.content)
        argument.maxLines(2)
        argument.label(edit.getString(R.string.nick))
        argument.hint(edit.getString(R.string.nick_validate))
        argument.validationListener { UsernameLengthValidator(it.toString()) }
    }
}
