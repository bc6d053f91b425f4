package com.selrevik.video.util

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns the drags of a touch pad into seek and volume gestures: a horizontal drag across the
 * whole width seeks over the whole duration, a vertical drag reports the fraction of the height
 * moved (downwards positive).
 */
class SlideGestureHelper(context: Context, private val callback: SlideCallback) :
    GestureDetector.SimpleOnGestureListener() {

    interface SlideCallback {
        fun onSeek(position: Int)
        fun onHorizontalScroll(distance: Float)
        fun onVerticalScroll(distance: Float)
        fun onSingleTap()
        fun onSlideStart()
        fun onSlideEnd()
    }

    private var width = 0
    private var height = 0
    private var duration = 0
    /** 0 while undecided, 1 horizontal, 2 vertical; fixed for one gesture. */
    private var direction = 0

    fun updateSize(width: Int, height: Int, duration: Int) {
        this.width = width
        this.height = height
        this.duration = duration
    }

    override fun onDown(e: MotionEvent): Boolean {
        direction = 0
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        callback.onSingleTap()
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val start = e1 ?: return false
        val dx = e2.x - start.x
        val dy = e2.y - start.y
        if (direction == 0) {
            direction = if (abs(dx) >= abs(dy)) 1 else 2
            callback.onSlideStart()
        }
        if (direction == 1) {
            if (width > 0) callback.onSeek((dx / width * duration).toInt())
        } else if (height > 0) {
            callback.onVerticalScroll(dy / height)
        }
        return true
    }
}
