/*
 * Touch listener that claims down, move, up and cancel events, so the whole gesture keeps coming
 * to it, and fires the view's click on release.
 */
package com.selrevik.video.view.listener

import android.view.MotionEvent
import android.view.View

open class DefaultTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // performClick runs only for the up event, before the action is checked.
        if (event?.action == MotionEvent.ACTION_UP) v?.performClick()
        // Other actions, such as an extra pointer going down, return false and are left unclaimed.
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                System.currentTimeMillis()
                true
            }
            MotionEvent.ACTION_MOVE -> {
                true
            }
            MotionEvent.ACTION_UP -> {
                System.currentTimeMillis()
                true
            }
            MotionEvent.ACTION_CANCEL -> true
            else -> false
        }
    }
}
