/*
 * Lays out a title bar that can reach under the status bar. The constructor moves the view's own
 * background and alpha onto a full-size child at index 0. After that, the alpha and background
 * overrides act only on that child, so fading the bar leaves its other children opaque. onMeasure
 * adds the status bar height while expand is true, and setExpand switches that mode and asks for a
 * new layout.
 */
package com.selrevik.video.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selrevik.video.awesome.R.styleable
import com.selrevik.video.awesome.R
import app.framework.Framework
import app.toast.NavigationBarUtil

/**
 * 沉浸式bar
 *
 */
@Keep
class FSTopBar : ConstraintLayout {

    /**
     * Taken from the view's own background and alpha when the constructor attaches bgView; after
     * that, background calls go straight to bgView.
     */
    private var bgDrawable: Drawable? = null
    private var bgAlpha = 1.0f
    private val bgView: View = View(context)
    private val statusHeight = NavigationBarUtil.getStatusBarHeight(context)
    private var expand: Boolean = true
    /**
     * While the superclass constructor runs, Kotlin property initializers have not run yet. So
     * this reads false and bgView is still unset, and the overrides below send any background or
     * alpha applied by View's own constructor to the superclass, where this constructor later
     * picks them up.
     */
    private var initilized = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        bgDrawable = background
        bgAlpha = super.getAlpha()
        super.setBackground(null)
        super.setAlpha(1.0f)
        bgView.layoutParams = layoutParams
        bgView.background = bgDrawable
        bgView.alpha = bgAlpha
        addView(bgView, 0)
        initilized = true

        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, styleable.FSTopBar, 0, 0)
            expand = ta.getBoolean(0, true)
            ta.recycle()
        }
    }

    override fun applyConstraintsFromLayoutParams(
        isRtl: Boolean,
        child: View,
        childWidget: ConstraintWidget,
        layout: LayoutParams?,
        idToWidget: SparseArray<ConstraintWidget>
    ) {
        if (layout != null) {
            // ConstraintLayout uses 0 as the parent id, so this catches a child pinned to both the
            // top and the bottom of the parent with no top margin and gives it statusHeight as its
            // margin. The margin is written into the child's own params, so later passes see it as
            // non-zero and don't add it twice. bgView has no constraints and is left alone. This
            // runs whatever expand is set to.
            if (layout.topToTop == 0 && layout.bottomToBottom == 0 && layout.topMargin == 0) {
                layout.topMargin = statusHeight
            }
        }
        super.applyConstraintsFromLayoutParams(isRtl, child, childWidget, layout, idToWidget)
    }

    @Keep
    override fun setAlpha(alpha: Float) {
        if (initilized) {
            bgView.alpha = alpha
        } else {
            super.setAlpha(alpha)
        }
    }

    @Keep
    override fun getAlpha(): Float {
        return if (initilized) bgView.alpha else super.getAlpha()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var mode = MeasureSpec.getMode(heightMeasureSpec)
        // With AT_MOST, the height is title_bar_height, plus statusHeight when expand is set, and
        // the editor preview uses 200. Any other mode keeps the given size and adds statusHeight
        // when expanding: an exact 150 px with a 60 px status bar becomes 210 px. The original
        // mode is passed on with the new size.
        var measuredHeight: Int = if (mode == MeasureSpec.AT_MOST) {
            if (isInEditMode) {
                200
            } else {
                if (!expand) {
                    Framework.contextGetter().resources.getDimensionPixelSize(R.dimen.title_bar_height)
                } else {
                    val normalHeight = Framework.contextGetter().resources.getDimensionPixelSize(R.dimen.title_bar_height)
                    normalHeight + statusHeight
                }
            }
        } else {
            if (!expand) {
                MeasureSpec.getSize(heightMeasureSpec)
            } else {
                statusHeight + MeasureSpec.getSize(heightMeasureSpec)
            }
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(measuredHeight, mode))
    }


    override fun setBackground(background: Drawable?) {
        if (initilized) {
            bgView.background = background
        } else {
            super.setBackground(background)
        }
    }

    override fun setBackgroundResource(resid: Int) {
        if (initilized) {
            bgView.setBackgroundResource(resid)
        } else {
            // Before initialization, the resource is resolved here and given to the superclass.
            super.setBackground(ContextCompat.getDrawable(context, resid))
        }
    }

    fun setExpand(expand: Boolean) {
        if (this.expand != expand) {
            this.expand = expand
            requestLayout()
        }
    }
}
