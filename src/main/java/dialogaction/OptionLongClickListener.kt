/*
 * This long-click listener consumes every long click and returns true whatever kind or option it
 * holds.
 */
package dialogaction

import android.view.View

class OptionLongClickListener(private val option: Option, private val kind: Int ) :
        View.OnLongClickListener {

        override fun onLongClick(v: View?): Boolean {

        return when (kind) {
            0 -> true
            else -> true
        }
    }

}
