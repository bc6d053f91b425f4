/*
 * Maps the spinner position to the fragment's search type: position 1 gives 2, position 2 gives 1,
 * and any other position gives -1. Clearing the selection leaves the type unchanged.
 */
package app.ui.callbacks

import android.view.View
import android.widget.AdapterView
import com.selrevik.video.fragment.SearchFragment

class SearchSpinnerListener(private val fragment: SearchFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.lastSearchType = when (position) {
            1 -> 2
            2 -> 1
            else -> -1
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
