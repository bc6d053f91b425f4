/*
 * A Fresco drawee view that turns an integer XML attribute into one of the shared
 * PlaceholderImages drawables and installs it, scaled centre-inside, as the hierarchy's
 * placeholder. Every constructor calls initAttributes after its superclass constructor, so the
 * hierarchy exists by the time the placeholder is set.
 */
package com.selrevik.video.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import com.selrevik.video.awesome.R
import app.placeholder.PlaceholderImages
import com.facebook.drawee.drawable.ScalingUtils

class FrescoView : SimpleDraweeView {

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(context, attrs)
    }

    /**
     * Holds the drawable picked from the attribute; stays null in edit mode, without attributes or
     * for an unknown value, and assigning it later does not change the hierarchy.
     */
    var placeHolder: Drawable? = null

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (isInEditMode) return
        if (attrs != null) {
            // getInt(0, -1) reads the styleable's first attribute; a missing value gives -1 and so
            // null, while 0 to 5 each pick one entry, e.g. 3 gives largeLogo.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FrescoView)

            // 占位图的方式
            placeHolder = when (typedArray.getInt(0, -1)) {
                0 -> PlaceholderImages.bannerLogo.value
                1 -> PlaceholderImages.halfWidthLogo.value
                2 -> PlaceholderImages.smallLogo.value
                3 -> PlaceholderImages.largeLogo.value
                4 -> PlaceholderImages.hugeLogo.value
                5 -> PlaceholderImages.tinyLogo.value
                else -> null
            }

            // The TypedArray is recycled once the value is read; it must not be used after this.
            typedArray.recycle()

            placeHolder?.let {
                // Put the placeholder into layer 1 of the hierarchy (with the hierarchy's leaf
                // rounding) and set that layer's scale type; the layer is redrawn only when the
                // scale type changes.
                hierarchy.setPlaceholderImage(it, ScalingUtils.ScaleType.CENTER_INSIDE)
            }
        }
    }
}
