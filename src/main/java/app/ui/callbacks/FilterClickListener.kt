/*
 * Handles clicks on the filter screen. Action 0 navigates up, and any other value opens search
 * with source "FILTER" and the fragment's selected index.
 */
package app.ui.callbacks

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.ActionToSearchDirections
import com.selrevik.video.fragment.FilterFragment

class FilterClickListener(private val fragment: FilterFragment, private val action: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> fragment.findNavController().navigateUp()
            else -> fragment.findNavController()
                .navigate(ActionToSearchDirections(null, "FILTER", fragment.selectedIndex))
        }
    }
}
