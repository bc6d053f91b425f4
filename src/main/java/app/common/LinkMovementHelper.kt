package app.common

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link taps for text in list rows: a tap on a ClickableSpan runs it; a tap elsewhere is left to
 * the view (and its parents), so the row's own click still works.
 */
class LinkMovementHelper private constructor() : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event)
        }
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return false
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // A tap right of the line's end is not on its last span.
        val onText = x <= layout.getLineRight(line)
        val link = if (onText) buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull() else null
        if (link == null) {
            Selection.removeSelection(buffer)
            return false
        }
        if (action == MotionEvent.ACTION_UP) {
            link.onClick(widget)
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link))
        }
        return true
    }

    companion object {
        @get:JvmName("instanceValue")
        val instance: LinkMovementHelper by lazy { LinkMovementHelper() }

        @JvmStatic
        fun getInstance(): LinkMovementHelper = instance
    }
}
