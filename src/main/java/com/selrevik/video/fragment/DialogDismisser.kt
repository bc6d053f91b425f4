package com.selrevik.video.fragment

import dialogs.LoadingDialog

/**
 * Passed to lifecycleLazy as the step that dismisses the loading dialog.
 */
object DialogDismisser : (LoadingDialog) -> Unit {
    override fun invoke(dialog: LoadingDialog) = dialog.dismiss()
}
