/*
 * Opens the video for a clicked show in the recommend list, with a statistics page that records
 * where the click came from. A show with no series is ignored, and nothing happens unless the
 * hosting activity is the main activity. A banner or a recommend block cell each gets a page name
 * chosen by the fragment's channel id, plus string extras that name the source. The page and the
 * series id code are then passed to the activity.
 */
package app.episode

import androidx.core.os.bundleOf
import com.selrevik.video.activity.MainActivity
import com.selrevik.video.bean.parcel.Banner
import com.selrevik.video.bean.parcel.IShow
import com.selrevik.video.bean.parcel.RecommendBlockItemCell
import com.selrevik.video.fragment.home.RecommendListFragment
import com.selrevik.video.statistics.Page
import com.selrevik.video.statistics.PageName

internal class ShowClickHandler(
    private val fragment: RecommendListFragment
) : (IShow) -> Unit {

    override fun invoke(show: IShow) {
        val series = show.series() ?: return
        val activity = fragment.requireActivity()
        if (activity is MainActivity) {
            val position = RecommendListFragment.DEFAULT_INDEX
            val page: Page = when (show) {
                is Banner -> {
                    // Channel id 0 picks the recommend name, and any other id picks the
                    // other-channel name. For example, channel 3 gives HOME_OTHER_BANNER.
                    val page = if (fragment.channel.channelId == 0) {
                        Page(PageName.HOME_RECOMMEND_BANNER, bundleOf())
                    } else {
                        Page(PageName.HOME_OTHER_BANNER, bundleOf())
                    }
                    // Throws if the page has no attachment, though a new bundle is passed in just
                    // above.
                    requireNotNull(page.attachment).apply {
                        putString("home_src_id", show.id.toString())
                        putString("home_src_seq", show.seq.toString())
                        putString("home_src_title", show.title)
                        // The channel id is stored as text, so channel 0 becomes "0".
                        putString("home_src_channel", fragment.channel.channelId.toString())
                    }
                    page
                }

                is RecommendBlockItemCell -> {
                    // The same channel rule as for banners: id 0 gives HOME_RECOMMEND, and any
                    // other id gives HOME_OTHER.
                    val page = if (fragment.channel.channelId == 0) {
                        Page(PageName.HOME_RECOMMEND, bundleOf())
                    } else {
                        Page(PageName.HOME_OTHER, bundleOf())
                    }
                    requireNotNull(page.attachment).apply {
                        putString("home_src_block_id", show.blockId.toString())
                        // A null block title is stored as an empty string.
                        putString("home_src_block_title", show.blockTitle ?: "")
                        putString("home_src_row", show.rowId.toString())
                        putString("home_src_channel", fragment.channel.channelId.toString())
                    }
                    page
                }
            }

            // The source extras go along inside the page's attachment.
            activity.openVideo(
                series.showIdCode,
                page = page
            )
        }
    }
}
