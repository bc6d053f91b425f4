/*
 * Opens the video detail for a clicked series on the filter page. It passes a FILTER Page whose
 * attachment bundle carries the current filter condition as strings.
 */
package app.ui.callbacks

import androidx.core.os.bundleOf
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.fragment.FilterFragment
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName

import java.util.HashMap

/**
 * 点击视频进入视频详情页
 */
class FilterSeriesClickAction(private val fragment: FilterFragment): ((Series) -> Unit) {
    override fun invoke(series: Series) {
        val activity = fragment.requireActivity() as MainActivity
        val showIdCode = series.showIdCode
        val page = Page(PageName.FILTER, bundleOf())
        val params = HashMap<String, String?>()
        // When no condition is set, no filter keys are added and the page opens with its
        // attachment bundle left empty.
        val condition = fragment.viewModel.condition.value
        if (condition != null) {
            params["filter_channelId"] = condition.channelId.toString()
            params["filter_langId"] = condition.langId.toString()
            params["filter_regionId"] = condition.regionId.toString()
            params["filter_typeId"] = condition.typeId.toString()
            params["filter_yearRang"] = condition.yearRang
            params["filter_sort"] = condition.sort.toString()
        }
        for ((key, value) in params) {
            // Each entry is copied under its key, so a langId of 3 becomes "filter_langId" = "3".
            page.attachment!!.putString(key, value)
        }
        activity.openVideo(showIdCode, page = page)
    }
}
