/*
 * Extends the material collapsing toolbar so a listener hears each change in scrim visibility.
 * Every setScrimsShown call goes to the superclass first and is then compared with the last
 * reported state, so repeated calls with the same value notify nobody.
 */
package com.selrevik.video.wigets

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

class NestedCollapsingToolbarLayout : CollapsingToolbarLayout {
    /**
     * This is the last state passed to the listener. Because it starts false, the first show is
     * reported but an initial hide is not.
     */
    private var scrimsShown = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)
        if (scrimsShown != shown) {
            scrimsShown = shown
            scrimsShowListener.onScrimsShown(this, scrimsShown)
        }
    }


    /**
     * This must be set before the scrim state first changes. Otherwise setScrimsShown reads an
     * uninitialized lateinit field.
     */
    private lateinit var scrimsShowListener: ScrimsShowListener

    fun setOnScrimsShowListener(listener: ScrimsShowListener) {
        scrimsShowListener = listener
    }

    interface ScrimsShowListener {
        fun onScrimsShown(nestedCollapsingToolbarLayout: NestedCollapsingToolbarLayout, shown: Boolean)
    }
}
