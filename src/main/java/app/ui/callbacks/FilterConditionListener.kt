package app.ui.callbacks

import com.selrevik.video.bean.netapi.response.filter.FilterConditionResponse
import com.selrevik.video.fragment.FilterFragment
import com.selrevik.video.view.filter.ResourceFilterHeader

/**
 * The filter header's condition listener: the screen and the conditions its rows were built from,
 * read back by the header when a row changes (kind 20 of app.dispatch.MultiDispatchTask, which
 * can't be built here).
 */
class FilterConditionListener(
    val fragment: FilterFragment,
    val response: FilterConditionResponse,
) : ResourceFilterHeader.ConditionChangeListener
