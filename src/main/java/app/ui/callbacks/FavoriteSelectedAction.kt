/*
 * Removes the selected series from favorites. It shows the loading dialog, sends their ids to the
 * view model on the IO dispatcher, and hands the Boolean result to a FragmentSeriesObserver along
 * with the same selection.
 */
package app.ui.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.fragment.FavoriteFragment
import app.coroutine.AppDispatchers
import kotlinx.coroutines.launch

class FavoriteSelectedAction(
    private val fragment: FavoriteFragment,
    private val selectData: List<Series>
): () -> Unit {
    override fun invoke() {
        fragment.loadingDialog.show()
        // Ids are sent as one comma-joined string, so series with codes "a" and "b" give "a,b".
        val showIdCodes = selectData.map { it.showIdCode }.joinToString(",")
        val model = fragment.viewModel
        val data = MutableLiveData<Boolean>()
        model.viewModelScope.launch(AppDispatchers.io) {
            model.removeFavorites(data, showIdCodes)
        }
        data.observe(fragment.viewLifecycleOwner, FragmentSeriesObserver(fragment, selectData))
    }
}
