package listener

import android.view.View
import com.selrevik.video.view.PageLoadingView
import com.selrevik.video.view.PageState

/**
 * The refresh (kind 0) and retry (kind 1) taps of a PageLoadingView: both run the page's
 * [action]; a retry shows the loading pane until the new load reports its state.
 */
class PageActionClickListener(
    private val pageView: PageLoadingView,
    private val action: () -> Unit,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 1) {
            pageView.setPage(PageState.LOADING)
        }
        action()
    }
}
