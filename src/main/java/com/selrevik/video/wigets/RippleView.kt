/*
 * Draws a translucent white circle whose radius grows over 400 ms, from zero to the distance
 * between the touch point and the farthest corner, so the last frame covers the whole view.
 * setWillNotDraw(false) is required because a FrameLayout otherwise skips onDraw. The circle is
 * painted in onDraw, which runs before the children are drawn, so it appears behind them.
 */
package com.selrevik.video.wigets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout
import kotlin.math.hypot

/**
 * Container of the double-tap seek hint: [startRipple] draws a translucent circle growing from a
 * point until it covers the view, behind the children.
 */
class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(0x33, 0xFF, 0xFF, 0xFF) }
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var animator: ValueAnimator? = null

    init {
        setWillNotDraw(false)
    }

    fun startRipple(x: Float, y: Float) {
        centerX = x
        centerY = y
        // Far enough to reach the farthest corner
        val maxRadius = maxOf(
            hypot(x, y), hypot(width - x, y), hypot(x, height - y), hypot(width - x, height - y)
        )
        // A new tap cancels the running ripple, so only one animator updates radius. Example: in a
        // 100×200 view, a tap at (10, 20) has its farthest corner at (100, 200), giving a radius
        // of hypot(90, 180) ≈ 201.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, maxRadius).apply {
            duration = 400L
            addUpdateListener {
                radius = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Before the first ripple the radius is 0, so nothing is drawn.
        if (radius > 0f) canvas.drawCircle(centerX, centerY, radius, paint)
    }

    override fun onDetachedFromWindow() {
        // Stops the updates that would otherwise keep invalidating a detached view.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
