/*
 * Close callback for the signature sheet; invoking it does nothing.
 */
package com.selrevik.video.fragment.home

internal object SignatureCancelAction : () -> Unit {

    override operator fun invoke() {
    }
}
