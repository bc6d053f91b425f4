/*
 * Keeps drags inside a scrollable child of a ViewPager2 when the child can still scroll that way,
 * and hands other drags to the pager. On touch-down it stops ancestors from intercepting. On each
 * move past the touch slop, it uses the drag's main axis and the child's scroll ability to decide
 * whether to keep that block. Events are never consumed here; each path returns the FrameLayout
 * result.
 */
package com.selrevik.video.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2. The scrollable element needs to be
 * the immediate and only child of this host layout.
 */
class NestedScrollableHost : FrameLayout {
    constructor(context : Context) : super(context)
    constructor(context : Context, attrs: AttributeSet?) : super(context, attrs)

    var touchSlop = 0
    var initialX = 0F
    var initialY = 0F
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null
    private val parentViewPager: ViewPager2?
        get() {
            // Walks up the ancestors to the nearest ViewPager2; null when there is none.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // View scroll checks take the opposite sign of finger travel, so a positive delta asks
        // whether the child can scroll toward its start.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val orientation = parentViewPager?.orientation ?: return super.onInterceptTouchEvent(ev)
        // A child that cannot scroll either way leaves interception as it is.
        if(!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return super.onInterceptTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - initialX
                val dy = ev.y - initialY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // The pager's own axis is halved, so a horizontal pager treats a drag as
                // horizontal only when |dx| is at least twice |dy|; e.g. dx 80 and dy 30 give 40
                // against 30, so the child keeps the drag if it can scroll by dx.
                val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
                val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    val canVpScroll = if (isVpHorizontal == (scaledDy > scaledDx)) {
                            false
                        } else {
                            canChildScroll(orientation, if (isVpHorizontal) dx else dy)
                        }
                    parent.requestDisallowInterceptTouchEvent(canVpScroll)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
