/*
 * No-op action, used where a sheet needs a callback that does nothing.
 */
package com.selrevik.video.fragment.home

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
