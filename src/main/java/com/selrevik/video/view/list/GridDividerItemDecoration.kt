/*
 * Spaces and draws dividers between cells of a grid or staggered-grid RecyclerView, using the
 * theme's list divider for both directions by default. Positions are counted after removing
 * headerCount leading and footerCount trailing adapter items, which get no offsets and no drawing.
 * getItemOffsets splits each column gap between the two neighbouring cells, and onDraw paints
 * column lines and then row lines into those gaps. With reverse set, the outer edges of the grid
 * get dividers as well; otherwise only the inner gaps do.
 */
package com.selrevik.video.view.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class GridDividerItemDecoration @JvmOverloads constructor(
    context: Context,
    private var reverse: Boolean = false,
    private val headerCount: Int = 0,
    private val footerCount: Int = 0) : RecyclerView.ItemDecoration() {
    var verticalDivider: Drawable? = null
    var horizontalDivider: Drawable? = null
    private val bounds = Rect()

    init {
        val a = context.obtainStyledAttributes(ATTRS)
        verticalDivider = a.getDrawable(0)
        horizontalDivider = a.getDrawable(0)
        a.recycle()
    }

    /**
     * Any other layout manager yields -1 as the span count.
     */
    private fun getSpanCount2(parent: RecyclerView): Int {
        val lm = parent.layoutManager
        return if (lm is GridLayoutManager) {
            lm.spanCount
        } else if (lm is StaggeredGridLayoutManager) {
            lm.spanCount
        } else -1
    }

    /**
     * True for cells in the final row. With count 7 and span 3, 7 % 3 = 1, so only position 6
     * qualifies (7 - 6 = 1). With count 6, positions 3 to 5 qualify.
     */
    private fun isLastRow(itemPosition: Int, count: Int, spanCount: Int): Boolean {
        return itemPosition < count && (
            count % spanCount == 0 && itemPosition >= count - spanCount || count % spanCount >= count - itemPosition
            )
    }

    private fun isFirstRow(itemPosition: Int,  spanCount: Int): Boolean {
        return itemPosition < spanCount
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (verticalDivider == null && horizontalDivider == null) {
            outRect[0, 0, 0] = 0
            return
        }
        val count = parent.adapter!!.itemCount - headerCount - footerCount
        val itemPosition = parent.getChildAdapterPosition(view) - headerCount
        if (itemPosition < 0 || itemPosition >= count) {
            outRect[0, 0, 0] = 0
            return
        }

        val spanCount = getSpanCount2(parent)
        val spanCurrent = itemPosition % spanCount

        val leftRight = verticalDivider!!.intrinsicWidth
        // ofh is one cell's total horizontal offset, shared between left and right so every column
        // is narrowed equally. With divider width 12 and 3 columns, not reversed, ofh = 8 and
        // columns get left/right 0/8, 4/4 and 8/0, so inner gaps are 12 and outer edges 0.
        // Reversed, ofh = 16 gives 12/4, 8/8 and 4/12, so the outer edges are 12 too.
        val ofh = (leftRight * (spanCount + (if (reverse) 1 else -1))) / spanCount
        val left = if (reverse) leftRight * (spanCurrent + 1) - spanCurrent * ofh else spanCurrent * (leftRight - ofh)
        val right = ofh - left

        val divHeight = horizontalDivider!!.intrinsicHeight
        val top: Int
        val bottom: Int
        // Reversed, the first row's top and the last row's bottom take a full divider height.
        // Inner row gaps are split as half above and half below. Not reversed, the outer top and
        // bottom get nothing.
        if (reverse) {
            top = if (isFirstRow(itemPosition, spanCount)) divHeight else divHeight / 2
            bottom = if (isLastRow(itemPosition, count, spanCount)) divHeight else divHeight / 2
        } else {
            top = if (isFirstRow(itemPosition, spanCount)) 0 else divHeight / 2
            bottom = if (isLastRow(itemPosition, count, spanCount)) 0 else divHeight / 2
        }

        outRect[left, top, right] = bottom
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (verticalDivider == null && horizontalDivider == null) {
            return
        }
        val count = parent.adapter!!.itemCount - headerCount - footerCount

        // First pass draws the vertical lines between columns, using verticalDivider but sized by
        // horizontalDivider's intrinsic width.
        run {
            canvas.save()
            val spanCount = getSpanCount2(parent)
            val vMargin = (parent.width - parent.paddingLeft - parent.paddingRight) / spanCount
            val lineWidth = horizontalDivider!!.intrinsicWidth

            val ofh = (lineWidth * (spanCount + (if (reverse) 1 else -1))) / spanCount
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                // Decorated bounds include this cell's offsets and margins, so lines are placed
                // from the edge of the reserved gap, not from the child itself.
                parent.layoutManager!!.getDecoratedBoundsWithMargins(child, bounds)
                val itemPosition = parent.getChildAdapterPosition(child) - headerCount
                if (itemPosition < 0 || itemPosition >= count) continue

                val top = bounds.top
                // Not reversed, line height is adjusted near the end. With count 7 and span 3,
                // position 4 (4 + 3 = 7) gets half a divider height more. Position 5 (column 2 > 7
                // % 3 and above 7 - 3) gets half a height less.
                val bottom = bounds.bottom +
                    if (!reverse) {
                        //最后一行只有一半的高度，另一半由下个view负责绘制
                        if (itemPosition + spanCount == count) verticalDivider!!.intrinsicHeight / 2
                        else if (count % spanCount != 0
                            && count % spanCount < itemPosition % spanCount && itemPosition > count - spanCount
                        ) -verticalDivider!!.intrinsicHeight / 2
                        else 0
                    } else 0

                val spanCurrent = itemPosition % spanCount
                val left: Int
                val right: Int
                if (reverse) {
                    left = bounds.left - (ofh - lineWidth) * spanCurrent
                    right = left + lineWidth
                } else {
                    // Not reversed, column 0 gets a zero-width line, so nothing is drawn on the
                    // grid's left edge.
                    left = bounds.left - (lineWidth - (lineWidth - ofh) * spanCurrent)
                    right = left + if (spanCurrent == 0) 0 else lineWidth
                }
                verticalDivider!!.setBounds(left, top, right, bottom)
                verticalDivider!!.draw(canvas)

                if (reverse) {
                    // Reversed, the cell that ends a row, or the final cell, also draws the
                    // closing line on its right. In the last column that line sits against the
                    // right padding; otherwise it is one column width (vMargin) further on.
                    if ((itemPosition + 1) % spanCount == 0 || itemPosition + 1 == count) {
                        val left11 = if ((spanCurrent + 1) % spanCount == 0)
                            parent.width - parent.paddingRight - lineWidth
                        else left + vMargin - (ofh - lineWidth)

                        val right11 = left11 + lineWidth
                        verticalDivider!!.setBounds(left11, top, right11, bottom)
                        verticalDivider!!.draw(canvas)
                    }
                }
            }
            canvas.restore()
        }


        // Second pass draws the horizontal lines. Each is one column wide (content width divided
        // by the span count) and as thick as verticalDivider's intrinsic height.
        canvas.save()
        val spanCount = getSpanCount2(parent)
        val vMargin = (parent.width - parent.paddingLeft - parent.paddingRight) / spanCount
        val lineHigh = verticalDivider!!.intrinsicHeight

        for (i in 0 until parent.childCount) {

            val child = parent.getChildAt(i)
            val itemPosition = parent.getChildAdapterPosition(child) - headerCount
            if (itemPosition < 0 || itemPosition >= count) continue

            parent.getDecoratedBoundsWithMargins(child, bounds)

            val left = bounds.left
            val right = left + vMargin

            val top: Int
            val bottom: Int
            // This local Int shadows the bounds field, which is why the Rect is read below as
            // this.bounds.
            val bounds = bounds.bottom
            // Last-row lines sit at the bottom edge, moved up inside it when reversed. Other lines
            // are centred on the row boundary.
            if (isLastRow(itemPosition, count, spanCount)) {
                top = bounds + if (reverse) -lineHigh else 0
            } else {
                top = bounds - lineHigh / 2
            }
            // Not reversed, cells among the last span-count positions get a zero-height line, so
            // nothing is drawn under the bottom of the grid.
            bottom = if (itemPosition >= count - spanCount && !reverse) top else top + lineHigh
            verticalDivider!!.setBounds(left, top, right, bottom)
            verticalDivider!!.draw(canvas)

            // Reversed, the first row also draws a line along its top edge.
            if (isFirstRow(itemPosition, spanCount) && reverse) {
                val top1 = this.bounds.top
                verticalDivider!!.setBounds(left, top1, right, top1 + lineHigh)
                verticalDivider!!.draw(canvas)
            }
        }
        canvas.restore()
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

}
