package com.selrevik.video.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.facebook.drawee.view.SimpleDraweeView
import com.selrevik.video.awesome.R
import app.placeholder.PlaceholderImages
import i2.q_2
import j2.f_2
import o1.i_2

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

    var placeHolder: Drawable? = null

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        // In the layout preview no attributes are read, so the view never gets a placeholder
        // there.
        if (isInEditMode) return
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FrescoView)

            // 占位图的方式
            placeHolder = when (typedArray.getInt(0, -1)) {
                // Attribute index 0 selects the logo size. A missing value defaults to -1, and any
                // value outside 0..5 gives null, which skips the layer update below.
                0 -> PlaceholderImages.bannerLogo.value
                1 -> PlaceholderImages.halfWidthLogo.value
                2 -> PlaceholderImages.smallLogo.value
                3 -> PlaceholderImages.largeLogo.value
                4 -> PlaceholderImages.hugeLogo.value
                5 -> PlaceholderImages.tinyLogo.value
                else -> null
            }

            // The typed array is recycled before the placeholder is applied, because only the
            // drawable read from it is still needed.
            typedArray.recycle()

            placeHolder?.let {
                // Put the placeholder into layer 1 of the hierarchy and update that layer's mode
                val hierarchy = hierarchy
                val layerMode = q_2.d_2.b
                val wrapped = f_2.c(it, hierarchy.c, hierarchy.b_3)
                hierarchy.k(1).h(wrapped)
                val placeholderLayer = hierarchy.l(1)
                // The layer's fields are reset and it is redrawn only when the mode actually
                // changes, so an unchanged layer is not invalidated.
                if (!i_2.a(placeholderLayer.e, layerMode)) {
                    placeholderLayer.e = layerMode
                    placeholderLayer.f = null
                    placeholderLayer.o()
                    placeholderLayer.invalidateSelf()
                }
            }
        }
    }
}
