/*
 * Gives each grid item a span of 2 or 1 depending on whether its first text's length shares parity
 * with the next item's. Subclasses supply the texts through getSpanTexts, which is also asked for
 * position + 1.
 */
package com.selrevik.video.util

import androidx.recyclerview.widget.GridLayoutManager

import kotlin.Pair

/**
 * 根据文本长度自适应跨度的SpanSizeLookup
 */
abstract class AutoAdaptTextSpanSizeLookup: GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val currentText = getSpanTexts(position)
        val nextText = getSpanTexts(position + 1)
        val currentWeight = currentText.first.length
        val nextWeight = nextText.first.length
        if (nextWeight == 0) {
            return 1
        }
        // 判断当前项和下一项是否都为奇数或偶数
        val currentParity = currentWeight % 2
        val nextParity = nextWeight % 2
        // 判断是否需要放大当前项
        return if ((currentParity == 0 && nextParity == 0) || (currentParity == 1 && nextParity == 1)) {
            2
        } else {
            1
        }
    }

    override fun getSpanIndex(position: Int, spanCount: Int): Int {
        return super.getSpanIndex(position, spanCount)
    }

    abstract fun getSpanTexts(position: Int): Pair<String, String>
}
