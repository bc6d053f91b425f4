/*
 * Draws a single blurred rounded rectangle as a shadow. Its colour, corner radius, blur radius and
 * blur style come from ShadowView attributes and can be changed later through properties that
 * redraw only when the value really changes. A change to the blur radius or style rebuilds the
 * shared BlurMaskFilter, which onDraw puts on the paint each frame.
 */
package com.selrevik.video.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.selrevik.video.awesome.R.styleable

/**
 * 模糊阴影view
 */
class ShadowView : View {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The property initializers have already run here, so the setters fire. The radius is set
        // before the type: the radius setter builds a filter with the old type, and the type
        // setter, if the type differs, rebuilds it with both new values.
        context.obtainStyledAttributes(attrs, styleable.ShadowView).apply {
            shadowColor = getColor(2, Color.GRAY)
            rectRadius = getDimension(3, 0f)
            blurRadius = getDimension(0, 4f)
            when (getInt(1, 0)) {
                0 -> BlurMaskFilter.Blur.NORMAL
                1 -> BlurMaskFilter.Blur.SOLID
                2 -> BlurMaskFilter.Blur.OUTER
                3 -> BlurMaskFilter.Blur.INNER
                else -> BlurMaskFilter.Blur.NORMAL
            }.let {
                blurType = it
            }
        }.recycle()
        // Draws through a software layer so that the paint's BlurMaskFilter takes effect.
        setLayerType(LAYER_TYPE_SOFTWARE, paint)
    }

    var rectRadius: Float = 0f
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var shadowColor: Int = Color.GRAY
        set(value) {
            if (field != value) {
                field = value
                invalidate()
            }
        }

    var blurRadius: Float = 4f
        set(value) {
            if (field != value) {
                field = value
                blurMaskFilter = BlurMaskFilter(value, blurType)
                invalidate()
            }
        }

    var blurType = BlurMaskFilter.Blur.NORMAL
        set(value) {
            if (field != value) {
                field = value
                blurMaskFilter = BlurMaskFilter(blurRadius, value)
                invalidate()
            }
        }

    var blurMaskFilter = BlurMaskFilter(blurRadius, blurType)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint.apply {
            color = shadowColor
            maskFilter = blurMaskFilter
            // Insets by blurRadius so the blur stays inside the view. A 100 by 60 px view with no
            // padding and radius 4 draws from (4, 4) to (96, 56).
            val left = paddingLeft.toFloat() + blurRadius
            val top = paddingTop.toFloat() + blurRadius
            val right = width.toFloat() - paddingRight.toFloat() - blurRadius
            val bottom = height.toFloat() - paddingBottom.toFloat() - blurRadius
            canvas?.drawRoundRect(left, top, right, bottom, rectRadius, rectRadius, paint)
        }
    }
}
