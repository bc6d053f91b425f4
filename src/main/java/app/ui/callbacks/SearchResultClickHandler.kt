/*
 * Opens a clicked search result through MainActivity and tags the SEARCH page with the current
 * query and category taken from the fragment's SearchViewModel.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.fragment.SearchFragment
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName
import com.selrevik.video.viewmodel.SearchViewModel

class SearchResultClickHandler(private val fragment: SearchFragment) : (Series) -> Unit {
    override fun invoke(series: Series) {
        val activity = fragment.requireActivity() as MainActivity
        // An unset query becomes an empty string. The page state must be a non-null Number, or the
        // cast throws. Its int value is stored as text; for example, 2.0 becomes "2".
        activity.openVideo(
            series.showIdCode,
            null,
            Page(
                PageName.SEARCH,
                bundleOf(
                    "search_keyword" to ((fragment.viewModel as SearchViewModel).queryState.value ?: ""),
                    "search_cat" to ((fragment.viewModel as SearchViewModel).pageState.value as Number).toInt().toString()
                )
            )
        )
    }
}
