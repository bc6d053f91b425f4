/*
 * Turns a single tap on the layout into a click when three things hold: the layout reports
 * isAtEdge, a listener is registered for its currentState, and the tap falls inside the view with
 * excludeViewId. The click is then delivered with that view as its source and the tap is consumed;
 * otherwise the tap is left unhandled.
 */
package com.selrevik.video.view

import android.graphics.RectF
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * 单击手势监听：点击落在指定view区域内时，触发当前状态对应的点击监听
 *
 */
class TouchRegionTapListener(private val motionLayout: ExcludeTouchRegionMotionLayout) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return if (motionLayout.isAtEdge()) {
            val listener: View.OnClickListener? = motionLayout.clickListeners[motionLayout.currentState]
            listener?.let {
                val excludeTouchView = motionLayout.findViewById<View>(motionLayout.excludeViewId)
                if (excludeTouchView != null) {
                    val rect = RectF()
                    // These bounds are relative to that view's parent and are compared with the
                    // event's coordinates as they are.
                    rect.set(
                        excludeTouchView.left.toFloat(),
                        excludeTouchView.top.toFloat(),
                        excludeTouchView.right.toFloat(),
                        excludeTouchView.bottom.toFloat()
                    )
                    val inRegion = rect.contains(e.x, e.y)
                    if (inRegion) {
                        // 点在指定区域内，下发点击事件
                        it.onClick(excludeTouchView)
                        return true
                    }
                }
            }
            false
        } else {
            false
        }
    }
}
