package app.view

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group

/** Shows the view, or hides it: GONE, or INVISIBLE (keeping its space) with [gone] false. */
fun View.visibleOrGone(visible: Boolean, gone: Boolean = true) {
    visibility = when {
        visible -> View.VISIBLE
        gone -> View.GONE
        else -> View.INVISIBLE
    }
}

/** The same switch under the other names callers use. */
fun View.setVisible(visible: Boolean) = visibleOrGone(visible)

fun View.showOrGone(visible: Boolean) = visibleOrGone(visible)

fun View.visible(visible: Boolean) = visibleOrGone(visible)

fun View.visibility(visible: Boolean) = visibleOrGone(visible)

/** Sets [listener] on every view the group references. */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    val parent = parent as? ViewGroup ?: return
    referencedIds.forEach { id -> parent.findViewById<View>(id)?.setOnClickListener(listener) }
}
