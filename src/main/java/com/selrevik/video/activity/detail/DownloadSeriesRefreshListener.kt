/*
 * Redraws the whole series download list whenever either flag passed in is true.
 */
package com.selrevik.video.activity.detail

class DownloadSeriesRefreshListener(private val dialog: DownloadSeriesDialog) : (Boolean, Boolean) -> Unit {
    override fun invoke(p1: Boolean, p2: Boolean) {
        if (p1 || p2) {
            dialog.adapter.notifyDataSetChanged()
        }
    }
}
