/*
 * Applies the confirmed signature from key "0" and ignores it if it is missing or empty. The raw
 * text goes to the patch, and a profile copy carrying the newlinesToBr form goes to the update
 * trigger.
 */
package com.selrevik.video.fragment.home

import android.os.Bundle
import com.selrevik.video.bean.parcel.copy
import app.common.newlinesToBr

internal class SignatureResultHandler(
    private val profileEdit: ProfileEdit,
) : (Bundle) -> Unit {

    override operator fun invoke(bundle: Bundle) {
        bundle.getCharSequence("0")?.toString()?.takeIf { it.isNotEmpty() }?.let { signature ->
            profileEdit.viewModelOf().let {
                it.patch.signature = signature
                // The patch keeps real newlines while the update gets newlinesToBr, the reverse of
                // the brToNewlines step in SignatureFieldBuilder.
                val newlinesToBr = signature.newlinesToBr()
                it.profile?.copy()?.let { user ->
                    user.signature = newlinesToBr.toString()
                    it.updateRequestTrigger.value = user
                }
            }
        }
    }
}
