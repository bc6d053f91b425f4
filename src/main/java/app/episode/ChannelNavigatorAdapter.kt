/*
 * Supplies the tab titles for a channel indicator from the fragment's filtered channel list, and
 * turns a tab click into a page change on the fragment's view pager.
 */
package app.episode

import android.content.Context
import com.selrevik.video.awesome.R
import com.selrevik.video.fragment.home.RecommendFragment
import com.selrevik.video.view.adapter.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ChannelNavigatorAdapter(
    private val fragment: RecommendFragment
) : CommonNavigator() {
    /**
     * A null channel list counts as zero tabs.
     */
    override fun getCount(): Int {
        return fragment.filteredChannels?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
        return SelectBigPagerTitleView(context).apply {
            textSize = 16f
            normalColor =
                androidx.core.content.ContextCompat.getColor(context, R.color.textPrimary)
            selectedColor =
                androidx.core.content.ContextCompat.getColor(context, R.color.colorAccent)
            // Expects the list to be non-null and index to be within its size, or this throws.
            text = fragment.filteredChannels!![index].channelName
            // These colors replace the ones set just above, so a title shows the recommend bar
            // text color normally and white when selected.
            normalColor =
                androidx.core.content.ContextCompat.getColor(context, R.color.recommend_bar_text)
            selectedColor = androidx.core.content.ContextCompat.getColor(context, R.color.white)
            setOnClickListener {
                // The tab index is used as the pager position, so tab order and page order must
                // match.
                fragment.binding.viewPager.currentItem = index
            }
        }
    }
}
