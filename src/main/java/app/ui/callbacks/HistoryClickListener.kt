/*
 * Handles the history screen's button clicks, with mode picking one action per listener instance:
 * 0 navigates up, 1 turns on selection mode, 2 calls clearHistory, 3 and 4 ask for confirmation
 * before acting on all or on the selected records, and any other value toggles select-all.
 * Confirmations use ConfirmDialog on the fragment's child fragment manager, so each action lambda
 * runs only after the user accepts.
 */
package app.ui.callbacks

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.common.showFailureToast
import app.comment.LoadHistoryTask
import app.coroutine.AppDispatchers
import app.ui.lambda.ResultObserver
import com.selrevik.video.fragment.HistoryFragment
import com.selrevik.video.view.dialog.ConfirmDialog
import com.selrevik.video.viewmodel.VideoHistoryViewModel
import kotlinx.coroutines.launch

internal class HistoryClickListener(
    private val historyFragment: HistoryFragment,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> historyFragment.findNavController().navigateUp()
            1 -> {
                historyFragment.pagingAdapter.setSelectionMode(true)
                historyFragment.binding.setEmpty(true)
            }
            2 -> historyFragment.clearHistory()
            3 -> {
                val fragment = historyFragment
                ConfirmDialog("是否清空所有记录？") {
                    fragment.loadingDialog.show()
                    val model = fragment.viewModel as VideoHistoryViewModel
                    val data = MutableLiveData<Boolean>()
                    // The task gets data to report its outcome. The observer is tied to the view
                    // lifecycle owner, so delivery stops once the view is destroyed, and LiveData
                    // still hands a value set before observe to the new observer.
                    model.viewModelScope.launch(AppDispatchers.main, block = LoadHistoryTask(data))
                    data.observe(fragment.viewLifecycleOwner, ResultObserver(fragment))
                }.show(fragment.childFragmentManager, null)
            }
            4 -> {
                val fragment = historyFragment
                val selectedItems = fragment.pagingAdapter.selectedItems
                // With an empty selection, a toast is shown and no dialog opens.
                if (selectedItems.isEmpty()) {
                    showFailureToast("请至少选择一个数据")
                } else {
                    ConfirmDialog("是否删除所选记录？") {
                        HistorySelectAction(fragment, selectedItems).invoke()
                    }.show(fragment.childFragmentManager, null)
                }
            }
            else -> {
                if (historyFragment.pagingAdapter.isAllSelected) {
                    // Drop every selection, redraw all rows and tell the listener
                    val adapter = historyFragment.pagingAdapter
                    // The range covers every row, so 20 items redraw positions 0 through 19 and
                    // each row rebinds with the cleared selection.
                    val itemCount = adapter.itemCount
                    adapter.selectedPositions.clear()
                    adapter.notifyItemRangeChanged(0, itemCount)
                    adapter.listener?.onSelectionChanged()
                } else {
                    historyFragment.pagingAdapter.selectAll()
                }
            }
        }
    }
}
