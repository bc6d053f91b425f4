/*
 * Sets up the single text field of the city sheet: its starting value, plain text input, up to two
 * lines, a label, a hint and a length check.
 */
package com.selrevik.video.fragment.home

import android.text.InputType
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import com.maxkeppeler.sheets.input.type.InputEditText

internal class CityFieldBuilder(
    private val item: ProfileEditItem,
    private val profileEdit: ProfileEdit,
) : (InputEditText) -> Unit {

    override operator fun invoke(builder: InputEditText) {
        // A pending city in the patch wins; a null or empty one falls back to the item's shown
        // content.
        builder.defaultValue(profileEdit.profileViewModel.patch.city?.takeIf { it.isNotEmpty() } ?: item.content)
        builder.inputType(InputType.TYPE_CLASS_TEXT)
        builder.maxLines(2)
        builder.label(profileEdit.getString(R.string.city_now))
        builder.hint(profileEdit.getString(R.string.city_validate))
        builder.validationListener { CityLengthValidator(it.toString()) }
    }
}
