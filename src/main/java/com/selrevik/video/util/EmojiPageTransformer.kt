/*
 * Shrinks and fades ViewPager pages by their offset from the centre, and hides pages more than one
 * page away.
 */
package com.selrevik.video.util

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs
import kotlin.math.max

class EmojiPageTransformer: ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        when {
            position < -1 -> {
                page.alpha = 0f
            }

            position <= 1 -> {
                // Apply the scaling and transparency effect
                page.scaleX = max(0.9f, 1f - abs(position))
                page.scaleY = max(0.9f, 1f - abs(position))
                // Both values fall linearly with offset but are clamped: at offset 0.5, scale is
                // max(0.9, 0.5) = 0.9 while alpha is 0.5.
                page.alpha = max(0.1f, 1f - abs(position))
            }

            else -> {
                page.alpha = 0f
            }
        }
    }
}
