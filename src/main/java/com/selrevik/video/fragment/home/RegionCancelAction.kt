/*
 * Negative-button callback for the region sheet; invoking it does nothing.
 */
package com.selrevik.video.fragment.home

internal object RegionCancelAction : () -> Unit {

    override operator fun invoke() {
    }
}
