/*
 * Close callback for the city sheet; invoking it does nothing.
 */
package com.selrevik.video.fragment.home

internal object CityCancelAction : () -> Unit {

    override operator fun invoke() {
    }
}
