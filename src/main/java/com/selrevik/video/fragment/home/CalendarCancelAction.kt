/*
 * Empty cancel handler for the birth calendar sheet; dismissing changes nothing.
 */
package com.selrevik.video.fragment.home

object CalendarCancelAction : Function0<Unit> {
    override fun invoke() {}
}
