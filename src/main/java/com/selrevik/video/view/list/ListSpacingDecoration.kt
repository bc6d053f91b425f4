/*
 * Works out per-item spacing for a RecyclerView under a linear, grid or staggered-grid manager by
 * finding where each item sits on the edges of its line. getItemOffsets caches orientation and
 * spanCount on first use. It then finds the item's span size and span index, and asks isInFirstRow
 * and isInLastRow whether the item sits on the leading or trailing line. The cached values are
 * never refreshed, so a later change of layout manager or span count is not seen.
 */
package com.selrevik.video.view.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class ListSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * -1 means not read yet; the first getItemOffsets call fills it from the layout manager.
     */
    var orientation = -1
    var spanCount = -1

    /**
     * GridLayoutManager is tested first because it subclasses LinearLayoutManager; staggered and
     * linear items count as one span, and any other manager gives -1.
     */
    fun getSpanSize2(parent: RecyclerView, index: Int): Int {
        var spanSize = 1
        when (val layoutManager = parent.layoutManager!!) {
            is GridLayoutManager -> {
                val spanSizeLookUp = layoutManager.spanSizeLookup
                spanSize = spanSizeLookUp.getSpanSize(index)
            }
            is StaggeredGridLayoutManager -> {
                spanSize = 1
            }
            is LinearLayoutManager -> {
                spanSize = 1
            }
            else -> {
                spanSize = -1
            }
        }
        return spanSize
    }

    /**
     * Sums span sizes from pos back to 0 and returns true when the flag is set and the sum fits in
     * one line; e.g. with spanCount 3, all spans 1 and pos 2, the sum is 3, so true.
     */
    fun isInFirstRow(isLayoutRTL: Boolean, parent: RecyclerView, pos: Int): Boolean {
        var firstLineWidth = 0
        var curPos = pos
        if (isLayoutRTL) {
            if (curPos >= 0) {
                // Sum the span sizes of all items from pos down to 0
                while (true) {
                    val prevPos = curPos - 1
                    firstLineWidth += getSpanSize2(parent, curPos)
                    if (prevPos < 0) {
                        break
                    }
                    curPos = prevPos
                }
            }
        }
        return isLayoutRTL && firstLineWidth <= spanCount
    }

    /**
     * Sums span sizes from pos to the last item and returns true when the flag is set and the sum
     * fits in the spans left from index; e.g. with 7 items, spanCount 3 and pos 6 at index 0, the
     * sum is 1.
     */
    fun isInLastRow(isLayoutRTL: Boolean, parent: RecyclerView, childCount: Int, pos: Int, index: Int): Boolean {
        var lastLineWidth = 0
        if (isLayoutRTL) {
            for (i in pos until childCount) {
                lastLineWidth += getSpanSize2(parent, i)
            }
        }
        return isLayoutRTL && lastLineWidth <= spanCount - index
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        if (orientation == -1) {
            orientation = when (val layoutManager = parent.layoutManager!!) {
                is LinearLayoutManager -> layoutManager.orientation
                is GridLayoutManager -> layoutManager.orientation
                is StaggeredGridLayoutManager -> layoutManager.orientation
                else -> RecyclerView.VERTICAL
            }
        }

        if (spanCount == -1) {
            spanCount = when (val layoutManager = parent.layoutManager!!) {
                is GridLayoutManager -> layoutManager.spanCount
                is StaggeredGridLayoutManager -> layoutManager.spanCount
                is LinearLayoutManager -> 1
                else -> -1
            }
        }

        val layoutManager = parent.layoutManager!!
        val childCount = layoutManager.itemCount
        val pos = parent.getChildAdapterPosition(view)
        val spanSize = getSpanSize2(parent, pos)
        // Staggered grids take pos modulo spanCount, e.g. pos 7 with 3 spans gives 1; other
        // managers keep -1.
        var index = -1
        val layoutManager1 = parent.layoutManager!!
        when (layoutManager1) {
            is GridLayoutManager -> {
                val spanSizeLookUp = layoutManager1.spanSizeLookup
                index = spanSizeLookUp.getSpanIndex(pos, spanCount)
            }
            is StaggeredGridLayoutManager -> {
                index = pos % spanCount
            }
            is LinearLayoutManager -> {
                index = 0
            }
        }

        // Unknown managers leave spanCount at -1 and keep only the offsets from super.
        if (spanCount < 1) {
            return
        }
        outRect.top = 0
        outRect.bottom = 0
        outRect.left = 0
        outRect.right = 0

        // Vertical lists use the line checks for top and bottom and the span index for left and
        // right; horizontal lists swap these pairs.
        if (orientation == RecyclerView.VERTICAL) {
            if (pos == 0 || isInFirstRow(pos < spanCount, parent, pos)) {
                // 第一行没有top
                outRect.top = 0
            }
            if (isInLastRow(pos >= childCount - spanCount, parent, childCount, pos, index)) {
                // 最后一行没有bottom
                outRect.bottom = 0
            }
        } else {
            if (index == 0) {
                outRect.top = 0
            }
            // The span ends at the far edge, e.g. index 1 with span size 2 in a 3-span grid.
            if (index + spanSize == spanCount) {
                outRect.bottom = 0
            }
        }

        if (orientation == RecyclerView.VERTICAL) {
            if (index == 0) {
                // 每一行的最左边没有left
                outRect.left = 0
            }
            if (index + spanSize == spanCount) {
                // 每一行的最后一个没有right
                outRect.right = 0
            }
        } else {
            if (pos == 0 || isInFirstRow(pos < spanCount, parent, pos)) {
                outRect.left = 0
            }
            if (isInLastRow(pos >= childCount - spanCount, parent, childCount, pos, index)) {
                outRect.right = 0
            }
        }
    }
}
