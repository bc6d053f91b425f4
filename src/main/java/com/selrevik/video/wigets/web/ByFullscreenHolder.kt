package com.selrevik.video.wigets.web

import android.content.Context
import android.graphics.Color
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Black cover over the window that holds a web page's full-screen video view; it takes every
 * touch so nothing reaches the page below.
 */
class ByFullscreenHolder(context: Context) : FrameLayout(context) {

    init {
        setBackgroundColor(Color.BLACK)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean = true
}
