package com.selrevik.video.fragment.home

import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import app.nav.args.ValidatedTextArgument

class ProfileEditConfigurer(private val item: ProfileEditItem, private val edit: ProfileEdit) : (ValidatedTextArgument) -> Unit {

    override fun invoke(argument: ValidatedTextArgument) {
        // Reset first so that settings from an earlier use do not carry over; the text then shows
        // in one to two lines and is checked by NickValidator.
        argument.reset()
        argument.setMinLines(1)
        argument.setText(item.content)
        argument.setMaxLines(2)
        argument.setTitle(edit.getString(R.string.nick))
        argument.setValidateMessage(edit.getString(R.string.nick_validate))
        argument.setValidator(NickValidator)
    }
}
