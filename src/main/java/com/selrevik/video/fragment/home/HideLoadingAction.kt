/*
 * Callback that, when invoked, logs the session out through SessionManager.
 */
package com.selrevik.video.fragment.home

import app.storage.SessionManager

internal object HideLoadingAction : () -> Unit {

    override operator fun invoke() {
        SessionManager.logout()
    }
}
