/*
 * Binds a paged list of RecommendBlockItem into row layouts chosen by each item's type: 1 big
 * image, 2 up to three small vertical tiles, 3 up to two small horizontal tiles, 4 a title and 5 a
 * banner carousel; any other type falls back to the big-image layout. onCreateViewHolder and
 * onBindViewHolder share these type numbers, and the bind code casts the holder's binding to the
 * class that matches the type. Banner auto-loop depends on two pieces of state: the adapter-wide
 * bannerPaused flag and each banner item's bannerScroll. updateBannerScroll changes both and then
 * rebinds the banner rows. Tile taps go through ItemClickListener with a per-layout number, and
 * banner taps go to onItemClick.
 */
package com.selrevik.video.view.adapter.home

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Banner
import com.selrevik.video.bean.parcel.IShow
import com.selrevik.video.bean.parcel.RecommendBlockItem
import com.selrevik.video.databinding.IncludeSmallHorizontalImageBinding
import com.selrevik.video.databinding.IncludeSmallVerticalImageBinding
import com.selrevik.video.databinding.ItemRecommendBannerBinding
import com.selrevik.video.databinding.ItemRecommendBigImageBinding
import com.selrevik.video.databinding.ItemRecommendSmallHorizontalImageBinding
import com.selrevik.video.databinding.ItemRecommendSmallVerticalImageBinding
import com.selrevik.video.databinding.ItemRecommendTitleBinding
import com.selrevik.video.view.adapter.BannerAdapter
import com.selrevik.video.view.adapter.BasePagingAdapter
import com.tencent.mars.xlog.Log
import com.youth.banner.util.BannerLifecycleObserverAdapter
import app.toast.DisplayHelper
import app.toast.CollectionUtils
import app.fresco.FrescoUtil
import screen.ScreenUtils
import app.view.listener.BindingInflater
import recommend.ItemClickListener
import recommend.BannerPageListener

class RecommendResourceAdapter(
    val lifecycleOwner: LifecycleOwner,
    val sourceName: String?,
    val startIndices: Map<Int, Int>?,
    val onItemClick: ((IShow) -> Unit)?
) :
    BasePagingAdapter<RecommendBlockItem, RecommendResourceAdapter.ViewHolder>(RecommendBlockItem.diffCallback) {
    class ViewHolder constructor(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Returns -1 for an empty list, a position past the end, or a position whose item is null.
     * onCreateViewHolder and onBindViewHolder both send -1 to their else branch, which uses the
     * big-image layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (itemCount == 0 || position >= itemCount) {
            return -1
        }
        val item = peek(position) ?: return -1
        return item.type
    }

    /**
     * Read on every banner bind, so a banner row recycled after a pause still stays stopped.
     */
    var bannerPaused = false
    fun updateBannerScroll(paused: Boolean) {
        Log.d("RecommendResourceAdapter", "$sourceName banner play : ${!paused}")
        bannerPaused = paused
        // The range includes itemCount itself. With 3 items, i runs 0 to 3, and i = 3 gets -1 from
        // getItemViewType, so that index is never touched.
        for (i in 0..itemCount) {
            // view type 5 is the banner block
            if (getItemViewType(i) == 5) {
                // The flag is written onto the item object, then notifyItemChanged rebinds the
                // row. The banner branch then recomputes bannerScroll && !bannerPaused; for
                // example, paused = true gives false, and the carousel stops.
                peek(i)?.bannerScroll = !paused
                notifyItemChanged(i)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // big image
            1 -> bindBigImage(holder, position)
            // small vertical images
            2 -> {
                (getItem(position))?.let { recommendBlockItem ->
                    (holder.binding as ItemRecommendSmallVerticalImageBinding).run {
                        // All three tiles are cleared first, because a recycled holder may still
                        // carry tiles from an item with more cells. Only tiles that receive a cell
                        // are set selected again below.
                        arrayOf(firstItem, secondItem, thirdItem).forEach {
                            it.setSelected(false)
                        }

                        // With no cells, the whole row is hidden and return@run skips the tile
                        // loop.
                        if (CollectionUtils.isEmpty(recommendBlockItem.cells)) {
                            root.visibility = View.GONE
                            return@run
                        }

                        // Visibility is restored explicitly, because this recycled view may have
                        // been hidden by an earlier empty item.
                        root.visibility = View.VISIBLE

                        // Cells past index 2 have no tile and are skipped through the null branch.
                        // With only two cells, thirdItem keeps the cleared state set above.
                        recommendBlockItem.cells.forEachIndexed { index, shelfCell ->
                            val includeSmallVerticalImageBinding: IncludeSmallVerticalImageBinding =
                                when (index) {
                                    0 -> firstItem
                                    1 -> secondItem
                                    2 -> thirdItem
                                    else -> null
                                } ?: return@forEachIndexed
                            includeSmallVerticalImageBinding.setSelected(true)
                            // Each tile shows a quarter of the screen width; on a 1080 px wide
                            // screen, displayWidth is 270 px and displayHeight is 120 dp in
                            // pixels.
                            FrescoUtil.loadUrl(
                                draweeView = includeSmallVerticalImageBinding.cover,
                                url = shelfCell.img,
                                width = 500,
                                height = 700,
                                displayWidth = ScreenUtils.getScreenWidth() / 4,
                                displayHeight = DisplayHelper.dpToPx(120)
                            )

                            includeSmallVerticalImageBinding.title.text = shelfCell.title
                            // Vertical tiles pass 2 to ItemClickListener, horizontal tiles pass 0,
                            // and the big image passes 1.
                            includeSmallVerticalImageBinding.root.setOnClickListener(
                                ItemClickListener(
                                    shelfCell,
                                    this@RecommendResourceAdapter,
                                    2
                                )
                            )

                            // The label is set to GONE when empty, so text from a previously bound
                            // cell does not stay visible on a recycled tile.
                            if (CollectionUtils.isNotEmpty(shelfCell.bottomRightText)) {
                                includeSmallVerticalImageBinding.bottomRightText.visibility =
                                    View.VISIBLE
                                includeSmallVerticalImageBinding.bottomRightText.text =
                                    shelfCell.bottomRightText
                            } else {
                                includeSmallVerticalImageBinding.bottomRightText.visibility =
                                    View.GONE
                            }
                        }
                    }
                }
            }

            // small horizontal images
            3 -> {
                (getItem(position))?.let { recommendBlockItem ->
                    (holder.binding as ItemRecommendSmallHorizontalImageBinding).run {
                        // Same reset as the vertical layout, but only two tiles exist here.
                        arrayOf(firstItem, secondItem).forEach {
                            it.setSelected(false)
                        }

                        if (CollectionUtils.isEmpty(recommendBlockItem.cells)) {
                            root.visibility = View.GONE
                            return@run
                        }

                        root.visibility = View.VISIBLE

                        // Cells past index 1 are skipped, because only firstItem and secondItem
                        // exist.
                        recommendBlockItem.cells.forEachIndexed { index, shelfCell ->
                            val includeSmallHorizontalImageBinding: IncludeSmallHorizontalImageBinding =
                                when (index) {
                                    0 -> firstItem
                                    1 -> secondItem
                                    else -> null
                                } ?: return@forEachIndexed

                            includeSmallHorizontalImageBinding.setSelected(true)
                            // Each tile shows half the screen width; on a 1080 px wide screen,
                            // displayWidth is 540 px.
                            FrescoUtil.loadUrl(
                                draweeView = includeSmallHorizontalImageBinding.cover,
                                url = shelfCell.img,
                                width = 500,
                                height = 300,
                                displayWidth = ScreenUtils.getScreenWidth() / 2,
                                displayHeight = DisplayHelper.dpToPx(120)
                            )

                            includeSmallHorizontalImageBinding.title.text = shelfCell.title
                            includeSmallHorizontalImageBinding.descText.text = shelfCell.intro

                            includeSmallHorizontalImageBinding.root.setOnClickListener(
                                ItemClickListener(
                                    shelfCell,
                                    this@RecommendResourceAdapter,
                                    0
                                )
                            )

                            if (CollectionUtils.isNotEmpty(shelfCell.bottomRightText)) {
                                includeSmallHorizontalImageBinding.bottomRightText.visibility =
                                    View.VISIBLE
                                includeSmallHorizontalImageBinding.bottomRightText.text =
                                    shelfCell.bottomRightText
                            } else {
                                includeSmallHorizontalImageBinding.bottomRightText.visibility =
                                    View.GONE
                            }

                        }

                    }
                }
            }

            // title
            4 -> {
                (getItem(position))?.let { recommendBlockItem ->
                    recommendBlockItem.title?.let { titleItem ->
                        (holder.binding as ItemRecommendTitleBinding).run {
                            // If the item's title is null, nothing is written, and the view keeps
                            // whatever text it already had.
                            titleView.text = titleItem.title
                        }
                    }
                }
            }

            // banner
            5 -> {
                (getItem(position))?.let { recommendBlockItem ->
                    val banners = recommendBlockItem.banners.orEmpty()
                    (holder.binding as ItemRecommendBannerBinding).run {
                        // An observer is added on the first bind of this holder's banner.
                        val owner = this@RecommendResourceAdapter.lifecycleOwner
                        // A null adapter marks a banner view that has not been set up yet. The
                        // adapter is attached further down, so later binds of this holder skip the
                        // observer, which ties the banner to the owner's lifecycle.
                        if (banner.adapter == null) {
                            owner.lifecycle.addObserver(BannerLifecycleObserverAdapter(owner, banner))
                        }

                        // The carousel switches page every 1000 ms while auto-loop is on.
                        banner.setLoopTime(1000)

                        (recommendBlockItem.bannerScroll && !bannerPaused).also {
                            // Auto-loop runs only when the item allows scrolling and the adapter
                            // is not paused. bannerScroll = true with bannerPaused = true gives
                            // false, so the banner is stopped.
                            banner.isAutoLoop(it)
                            if (it) {
                                banner.start()
                            } else {
                                banner.stop()
                            }
                        }

                        banner.addOnPageChangeListener(BannerPageListener(this@RecommendResourceAdapter, position, banners, this@run))

                        if (banner.adapter == null) {
                            // startIndices maps the adapter position to the first page to show. A
                            // missing map or a missing key gives page 0.
                            var startItem = startIndices?.get(position) ?: 0
                            // The caption matches the start page: startItem 2 with 5 banners shows
                            // the third banner's title and "3/5".
                            bindBannerPage(banners, startItem, this@run)
                            // With 5 banners, startItem 2 gives a start position of 3, and
                            // startItem 4 wraps to 0.
                            banner.setStartPosition((startItem + 1) % banners.size)
                            Log.d(
                                "RecommendResourceAdapter",
                                "$sourceName page set start item :$startItem"
                            )
                            // This adapter is created only once per banner view. Later binds reuse
                            // it and at most replace its data in the else branch.
                            val bannerAdapter = BannerAdapter(banners)
                            // A banner tap opens its show (what MultiCallbackHandler(this) does as its
                            // banner listener; that class can't build yet).
                            bannerAdapter.setOnBannerListener { data, _ ->
                                (data as? Banner)?.takeIf { it.show != null }?.let { onItemClick?.invoke(it) }
                            }

                            // attach the adapter to the banner; the banner applies its indicator
                            // settings (margins, widths, colours) itself
                            (banner as com.youth.banner.Banner<Any, BannerAdapter>).setAdapter(bannerAdapter)
                        } else {
                            // The adapter's current real items are rebuilt into a list and
                            // compared with == against the new list, element by element and in
                            // order. The same banners in a different order count as different
                            // data.
                            val sameData =
                                (0 until banner.adapter.realCount).map { banner.adapter.getRealData(it) } == banners
                            // Skipping setDatas when the data is equal avoids reloading the pages
                            // on rebinds that only change scrolling, such as those from
                            // updateBannerScroll.
                            if (!sameData) {
                                // setDatas notifies the adapter itself
                                banner.adapter.setDatas(banners)
                            }
                        }
                    }

                }
            }

            else -> bindBigImage(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // These numbers must stay in step with onBindViewHolder, which casts the binding to the
        // class for the same type. Type 1, -1 and any unknown value get the big-image layout.
        val layoutId = when (viewType) {
            2 -> R.layout.item_recommend_small_vertical_image
            3 -> R.layout.item_recommend_small_horizontal_image
            4 -> R.layout.item_recommend_title
            5 -> R.layout.item_recommend_banner
            else -> R.layout.item_recommend_big_image
        }
        val binding: ViewDataBinding = BindingInflater.inflate(parent, layoutId, parent, false)
        return ViewHolder(binding)
    }

    fun bindBannerPage(
        banners: List<Banner>,
        position: Int,
        binding: ItemRecommendBannerBinding
    ) {
        // If the position is outside the list, the method returns without touching the caption.
        // The index shown is 1-based: position 0 of 4 banners shows "1/4".
        val item = banners.getOrNull(position) ?: return
        binding.run {
            currentBannerInfo.text = item.title
            currentBannerIndex.text = "${position + 1}/${banners.size}"
        }
    }

    /**
     * Used for type 1 and for every unknown type. It shows only the item's first cell.
     */
    fun bindBigImage(holder: ViewHolder, position: Int) {
        getItem(position)?.let { recommendBlockItem ->
            (holder.binding as ItemRecommendBigImageBinding).run {
                if (CollectionUtils.isEmpty(recommendBlockItem.cells)) {
                    root.visibility = View.GONE
                } else {
                    root.visibility = View.VISIBLE
                    // Any cells after the first are ignored in this layout.
                    val cell = recommendBlockItem.cells[0]
                    // A 1280x720 image is requested and displayed at a fixed 960x540 px, which
                    // keeps the 16:9 ratio.
                    FrescoUtil.loadUrl(
                        draweeView = gameCover,
                        url = cell.img,
                        width = 1280,
                        height = 720,
                        displayWidth = 960,
                        displayHeight = 540
                    )
                    title.text = cell.title
                    description.text = cell.intro
                    root.setOnClickListener(
                        ItemClickListener(
                            cell,
                            this@RecommendResourceAdapter,
                            1
                        )
                    )

                    // Hidden when empty, so a recycled row does not show the previous cell's
                    // label.
                    if (CollectionUtils.isNotEmpty(cell.bottomRightText)) {
                        bottomRight.visibility = View.VISIBLE
                        bottomRight.text = cell.bottomRightText
                    } else {
                        bottomRight.visibility = View.GONE
                    }
                }
            }
        }
    }
}
