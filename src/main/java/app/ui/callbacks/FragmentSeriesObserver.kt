/*
 * Observer that reacts to any emission on the favorite or history screen. The emitted value is
 * ignored. The loading dialog is dismissed and the selection or history is reset. The fragment's
 * view model then receives a RemoveList event carrying the series given at construction. Each
 * public constructor sets kind to match its fragment type, so the cast in onChanged always fits
 * the fragment stored.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import app.comment.CommentAction
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.fragment.FavoriteFragment
import com.selrevik.video.fragment.HistoryFragment
import com.selrevik.video.viewmodel.VideoFavoriteViewModel
import com.selrevik.video.viewmodel.VideoHistoryViewModel

class FragmentSeriesObserver private constructor(
    private val kind: Int,
    private val fragment: Any,
    private val series: List<Series>
) : Observer<Any> {
    constructor(fragment: FavoriteFragment, series: List<Series>) : this(0, fragment, series)

    constructor(fragment: HistoryFragment, series: List<Series>) : this(1, fragment, series)

    override fun onChanged(result: Any) {
        when (kind) {
            0 -> {
                val f = fragment as FavoriteFragment
                f.loadingDialog.dismiss()
                f.resetSelection()
                ((f.viewModel) as VideoFavoriteViewModel).onEvent(CommentAction.RemoveList(series))
            }
            else -> {
                val f = fragment as HistoryFragment
                f.loadingDialog.dismiss()
                f.clearHistory()
                ((f.viewModel) as VideoHistoryViewModel).onEvent(CommentAction.RemoveList(series))
            }
        }
    }
}
