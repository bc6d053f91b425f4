package recommend

import com.selrevik.video.bean.parcel.Banner
import com.selrevik.video.databinding.ItemRecommendBannerBinding
import com.selrevik.video.view.adapter.home.RecommendResourceAdapter
import com.youth.banner.listener.OnPageChangeListener

/**
 * Page changes of the banner row at adapterPosition: shows the selected banner's title and
 * counter, and keeps the page in the adapter's start indices so a rebind starts there.
 */
class BannerPageListener(
    private val adapter: RecommendResourceAdapter,
    private val adapterPosition: Int,
    private val banners: List<Banner>,
    private val binding: ItemRecommendBannerBinding,
) : OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        adapter.bindBannerPage(banners, position, binding)
        (adapter.startIndices as? MutableMap<Int, Int>)?.put(adapterPosition, position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
