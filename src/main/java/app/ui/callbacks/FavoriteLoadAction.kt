/*
 * Shows the loading dialog, then loads favorites on the IO dispatcher in the view model's scope.
 * The Boolean result lands in a new LiveData that is observed for the fragment's view lifecycle.
 */
package app.ui.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.selrevik.video.fragment.FavoriteFragment
import app.coroutine.AppDispatchers
import app.ui.lambda.ResultObserver
import kotlinx.coroutines.launch

class FavoriteLoadAction(private val fragment: FavoriteFragment): () -> Unit {
    override fun invoke() {
        fragment.loadingDialog.show()
        val model = fragment.viewModel
        // 结果由协程写入，观察者负责处理
        val data = MutableLiveData<Boolean>()
        model.viewModelScope.launch(AppDispatchers.io) {
            model.loadFavorites(data)
        }
        data.observe(fragment.viewLifecycleOwner, ResultObserver(fragment))
    }
}
