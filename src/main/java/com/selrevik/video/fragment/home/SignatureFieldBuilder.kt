package com.selrevik.video.fragment.home

import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import app.common.brToNewlines
import app.nav.args.ValidatedTextArgument

internal class SignatureFieldBuilder(
    private val item: ProfileEditItem,
    private val profileEdit: ProfileEdit,
) : (ValidatedTextArgument) -> Unit {

    override operator fun invoke(builder: ValidatedTextArgument) {
        builder.initialize()
        // The stored signature uses br tags, so they become newlines for editing.
        // SignatureResultHandler converts them back.
        builder.setDefaultText(item.content.brToNewlines().toString())
        builder.setMaxLength(2)
        builder.setInputType(6)
        builder.setLabel(profileEdit.getString(R.string.user_signature))
        builder.setHint(profileEdit.getString(R.string.sinature_validate))
        builder.setValidator(SignatureLengthValidator)
    }
}
