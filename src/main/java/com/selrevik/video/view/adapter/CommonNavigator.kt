/*
 * Abstract MagicIndicator adapter that supplies the shared indicator and title style, while
 * subclasses supply the titles and their count. The indicator is a rounded colorAccent line whose
 * height, corner radius and offset are set in dp, and it moves with an accelerating start edge and
 * a decelerating end edge. SelectBigPagerTitleView blends its text colour and scale linearly with
 * the scroll fraction, so a title grows to full size as its page comes in and shrinks to minScale
 * as it leaves.
 */
package com.selrevik.video.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.selrevik.video.awesome.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.UIUtil

abstract class CommonNavigator : CommonNavigatorAdapter() {

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineHeight = UIUtil.dip2px(context, 4.0).toFloat()
        indicator.roundRadius = UIUtil.dip2px(context, 5.0).toFloat()
        indicator.startInterpolator = AccelerateInterpolator()
        indicator.endInterpolator = DecelerateInterpolator(5f)
        indicator.yOffset = UIUtil.dip2px(context, 5.0).toFloat()
        // Throws if the library passes a null context; the dip2px calls above receive the same
        // context.
        indicator.setColors(ContextCompat.getColor(context!!, R.color.colorAccent))
        return indicator
    }

    class SelectBigPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
        /**
         * Scale of a fully unselected title; a selected title is drawn at 1.0.
         */
        val minScale = 0.9f

        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            this.setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
            // The scale is linear in enterPercent: at 0 it is 0.9, at 0.5 it is 0.95 and at 1 it
            // is 1.0.
            this.scaleX = minScale + (1.0f - minScale) * enterPercent
            this.scaleY = minScale + (1.0f - minScale) * enterPercent
            // Both enter and leave set bold, so every title of this type stays bold whatever its
            // selection state.
            this.typeface = Typeface.DEFAULT_BOLD
        }

        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            this.setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
            // This mirrors onEnter: leavePercent 0 gives 1.0 and leavePercent 1 gives 0.9.
            this.scaleX = 1.0f + (minScale - 1.0f) * leavePercent
            this.scaleY = 1.0f + (minScale - 1.0f) * leavePercent
            this.typeface = Typeface.DEFAULT_BOLD
        }
    }
}
