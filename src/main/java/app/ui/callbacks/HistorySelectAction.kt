/*
 * Runs when a history selection is confirmed. It shows the loading dialog and loads the selected
 * shows on the IO dispatcher in the view model's scope. The result is observed with
 * FragmentSeriesObserver, tied to the fragment's view lifecycle.
 */
package app.ui.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.comment.LoadShowsCoroutine
import app.coroutine.AppDispatchers
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.fragment.HistoryFragment
import com.selrevik.video.viewmodel.VideoHistoryViewModel
import kotlinx.coroutines.launch

class HistorySelectAction(private val fragment: HistoryFragment, private val selectData: List<Series>) : () -> Unit {
    override fun invoke() {
        fragment.getLoadingDialog().show()
        // The show ids are joined by commas, so ids 12 and 34 give "12,34".
        val ids = (selectData.map { it.showIdCode }).joinToString(",")

        val viewModel = fragment.viewModel as VideoHistoryViewModel
        // A new LiveData is made for each call, so each confirmation gets its own result and
        // observer.
        val decks = MutableLiveData<BatchResult<Series>>()
        viewModel.viewModelScope.launch(AppDispatchers.io) { LoadShowsCoroutine(decks, ids).invoke() }
        decks.observe(fragment.viewLifecycleOwner, FragmentSeriesObserver(fragment, selectData))
    }
}
