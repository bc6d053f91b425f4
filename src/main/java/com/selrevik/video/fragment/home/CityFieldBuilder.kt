package com.selrevik.video.fragment.home

import android.text.InputType
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import app.nav.args.ValidatedTextArgument

/**
 * Sets up the city text field, prefilled with the current city from item.content.
 */
internal class CityFieldBuilder(
    private val item: ProfileEditItem,
    private val profileEdit: ProfileEdit,
) : (ValidatedTextArgument) -> Unit {

    override operator fun invoke(builder: ValidatedTextArgument) {
        builder.initialize()
        builder.setDefaultText(item.content)
        builder.setInputType(InputType.TYPE_CLASS_TEXT)
        builder.setMaxLength(2)
        builder.setLabel(profileEdit.getString(R.string.city_now))
        builder.setHint(profileEdit.getString(R.string.city_validate))
        // Only input of 1 to 30 characters passes.
        builder.setValidator(CityLengthValidator)
    }
}
