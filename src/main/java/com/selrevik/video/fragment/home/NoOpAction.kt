/*
 * Does nothing when invoked; fits wherever a no-argument callback is expected.
 */
package com.selrevik.video.fragment.home

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
