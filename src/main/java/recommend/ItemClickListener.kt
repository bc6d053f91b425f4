package recommend

import android.view.View
import com.selrevik.video.bean.parcel.IShow
import com.selrevik.video.view.adapter.home.RecommendResourceAdapter

/**
 * Tap on a show cell of the home feed: hands the cell to the adapter's onItemClick. kind tells the
 * row layout the cell sits in (0 two horizontal, 1 big, 2 three vertical).
 */
class ItemClickListener(
    private val show: IShow,
    private val adapter: RecommendResourceAdapter,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onItemClick?.invoke(show)
    }
}
