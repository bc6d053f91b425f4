/*
 * Empty cancel handler for the comment options sheet; dismissing changes nothing.
 */
package com.selrevik.video.fragment.home

object CommentOptionsCancelAction : Function0<Unit> {
    override fun invoke() {}
}
