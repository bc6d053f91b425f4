/*
 * Draws the theme's list divider under each item of a RecyclerView, spanning the full width, and
 * reserves that much space below every item.
 */
package com.selrevik.video.view.list

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FSDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    /**
     * When false, nothing is drawn under the item at the last adapter position, but getItemOffsets
     * still reserves its space.
     */
    var drawLastDivider = true

    init {
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        a.recycle()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Sets left, top and right to 0 and bottom to the divider's height. For example, a 2 px
        // divider gives a 2 px gap, and no divider gives none.
        outRect[0, 0, 0] = divider?.intrinsicHeight ?: 0
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.layoutManager ?: return
        divider ?: return

        canvas.save()
        var left: Int
        val right: Int

        left = 0
        right = parent.width - 0

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val itemPosition = parent.getChildAdapterPosition(child)
            val totalCount = parent.adapter?.itemCount ?: 0
            // Uses break rather than continue, so children laid out after the last item get no
            // divider either.
            if (!drawLastDivider && itemPosition == totalCount - 1)
                break

            divider?.let {
                val top = child.bottom
                val bottom = top + it.intrinsicHeight
                it.setBounds(left, top, right, bottom)
                it.draw(canvas)
            }
        }
        canvas.restore()
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }

}
