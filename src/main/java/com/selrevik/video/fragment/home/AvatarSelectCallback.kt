/*
 * Takes image-picker results and, for each item whose cut path passes CollectionUtils.isNotEmpty,
 * shows the editor's loading dialog and sets that path on the view model's upload trigger.
 */
package com.selrevik.video.fragment.home

import androidx.lifecycle.lifecycleScope
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import app.toast.CollectionUtils

internal class AvatarSelectCallback(
    private val profileEdit: ProfileEdit,
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        result ?: return
        val cuts = result.filter { CollectionUtils.isNotEmpty(it.cutPath) }
        cuts.forEach { media ->
            profileEdit.lifecycleScope.launchWhenCreated {
                profileEdit.loadingDialog.show()
                profileEdit.viewModelOf().uploadTrigger.value = media.cutPath
            }
        }
    }

    override fun onCancel() {}
}
