/*
 * Handles a single share-result broadcast. The static pendingReceiver, guarded by lock, names the
 * one instance allowed to act. That instance unregisters itself and clears the slot. It then
 * reports success to ShareHelper's default callback, but only if the intent's receiver_token
 * equals its hashCode.
 */
package com.selrevik.video.util.sdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import share.ShareHelper

class ShareApplicationSelector : BroadcastReceiver() {

    companion object {

        val lock = Any()

        var action: String? = null
        var pendingReceiver: ShareApplicationSelector? = null
        val NO_INSTANCE: ShareApplicationSelector? = null

    }

    override fun onReceive(context: Context, intent: Intent) {
        synchronized(lock) {
            // Any other instance returns here without unregistering or reporting, so a duplicate
            // or stale delivery cannot fire the callback.
            if (pendingReceiver !== this) {
                return
            }
            context.applicationContext.unregisterReceiver(pendingReceiver)
            pendingReceiver = null
        }
        if (intent.hasExtra("receiver_token") && intent.getIntExtra("receiver_token", 0) == hashCode()) {
            ShareHelper.instance
            (ShareHelper.defaultCallback as ShareHelper.ShareCallback).invoke(true, null)
        }
    }

}
