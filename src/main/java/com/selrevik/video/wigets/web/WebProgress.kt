package com.selrevik.video.wigets.web

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.View
import android.view.animation.DecelerateInterpolator

/**
 * Thin loading bar over a web page. It creeps towards 95 % while the page loads, follows the
 * reported progress, runs to 100 % when the page is done and then fades out.
 */
class WebProgress(context: Context) : View(context) {

    /** Bar height in pixels. */
    @JvmField
    var barHeight: Int = dp2px(3)

    /** True from loadUrl until the bar has finished and hidden itself. */
    @JvmField
    var started: Boolean = false

    /** Drawn progress, 0 to 100. */
    @JvmField
    var currentProgress: Float = 0f

    private var startColor = 0xFF3B82F6.toInt()
    private var endColor = startColor
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var animator: ValueAnimator? = null

    fun setColor(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        updateShader(width)
        invalidate()
    }

    fun dp2px(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Animates towards 95 % (slowly, while loading) or, with [isFinished], to 100 % and hides.
     */
    fun startAnimation(isFinished: Boolean) {
        animator?.cancel()
        val target = if (isFinished) 100f else 95f.coerceAtLeast(currentProgress)
        val duration = if (isFinished) 300L else ((target - currentProgress).coerceAtLeast(0f) * 80).toLong()
        val anim = ValueAnimator.ofFloat(currentProgress, target)
        anim.duration = duration
        anim.interpolator = DecelerateInterpolator()
        anim.addUpdateListener {
            currentProgress = it.animatedValue as Float
            invalidate()
        }
        if (isFinished) {
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    hide()
                }
            })
        }
        animator = anim
        anim.start()
    }

    /** Progress reported by the page (0 to 100). */
    fun setWebProgress(newProgress: Int) {
        if (newProgress >= 100) {
            if (started) startAnimation(true)
        } else if (newProgress > currentProgress) {
            if (visibility != VISIBLE) visibility = VISIBLE
            currentProgress = newProgress.toFloat()
            invalidate()
            startAnimation(false)
        }
    }

    /** Stops the bar and takes it off screen. */
    fun hide() {
        animator?.cancel()
        animator = null
        started = false
        currentProgress = 0f
        visibility = GONE
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader(w)
    }

    private fun updateShader(w: Int) {
        paint.shader = if (w > 0) LinearGradient(0f, 0f, w.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP) else null
        paint.color = startColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val right = width * currentProgress / 100f
        canvas.drawRect(0f, 0f, right, barHeight.coerceAtMost(height).toFloat(), paint)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
