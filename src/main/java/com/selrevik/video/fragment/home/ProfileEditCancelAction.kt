package com.selrevik.video.fragment.home

/**
 * Cancel (the close button) does nothing, so the profile keeps its current values.
 */
object ProfileEditCancelAction : Function0<Unit> {
    override fun invoke() {}
}
