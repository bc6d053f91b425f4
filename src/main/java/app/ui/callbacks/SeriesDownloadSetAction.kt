/*
 * When invoked, removes from the download fragment the fixed list of series captured when the
 * action was built.
 */
package app.ui.callbacks

import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.fragment.SeriesDownloadFragment

import java.util.ArrayList

class SeriesDownloadSetAction(
    private val fragment: SeriesDownloadFragment,
    private val ids: ArrayList<Series>,
): () -> Unit {
    override fun invoke() {
        fragment.removeSeries(ids)
    }
}
