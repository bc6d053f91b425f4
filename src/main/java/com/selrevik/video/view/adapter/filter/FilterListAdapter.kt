package com.selrevik.video.view.adapter.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.fresco.FrescoUtil
import app.toast.CollectionUtils
import app.toast.DisplayHelper
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Series
import com.selrevik.video.databinding.IncludeSmallVerticalImageBinding
import com.selrevik.video.view.adapter.BasePagingAdapter
import app.calendar2.TaggedClickListener
import screen.ScreenUtils

class FilterListAdapter : BasePagingAdapter<Series, RecyclerView.ViewHolder>(seriesDiffCallback) {

    var onSeriesClick: ((Series) -> Unit)? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        @JvmField
        val seriesDiffCallback: DiffUtil.ItemCallback<Series> = object : DiffUtil.ItemCallback<Series>() {
            // Identity compares only showIdCode, so a changed title or image with the same
            // showIdCode is rebound in place.
            override fun areItemsTheSame(oldItem: Series, newItem: Series) =
                CollectionUtils.equalsNullable(oldItem.showIdCode, newItem.showIdCode)

            // Series.equals compares showIdCode alone, so contents compare the shown fields.
            override fun areContentsTheSame(oldItem: Series, newItem: Series) =
                oldItem.showTitle == newItem.showTitle &&
                    oldItem.showImg == newItem.showImg &&
                    oldItem.episodesTxt == newItem.episodesTxt
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflated with a null parent, so the inflater does not apply the XML root's layout
        // params. RecyclerView supplies its own.
        val view = DataBindingUtil.inflate<IncludeSmallVerticalImageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.include_small_vertical_image,
            null,
            false
        ).root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Paging gives null for placeholders, and such rows are left unbound.
        val item = getItem(position) ?: return
        // Rows without this binding are skipped instead of throwing.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as? IncludeSmallVerticalImageBinding ?: return
        binding.setSelected(true)
        val showImg = item.showImg
        // With a null or empty showImg, the cover is cleared so a recycled holder shows no stale image.
        if (!showImg.isNullOrEmpty()) {
            // The last two arguments are a quarter of the screen width and
            // DisplayHelper.dpToPx(120). For example, a 1080px wide screen gives 270.
            FrescoUtil.loadUrlWithOptions(
                binding.cover, showImg, 500, 700, ScreenUtils.getScreenWidth() / 4, DisplayHelper.dpToPx(120)
            )
        } else {
            binding.cover.setImageDrawable(null)
        }

        // Both branches set visibility so a recycled row does not keep the previous episodes text.
        if (CollectionUtils.isNotEmpty(item.episodesTxt)) {
            binding.bottomRightText.visibility = View.VISIBLE
            binding.bottomRightText.text = item.episodesTxt
        } else {
            binding.bottomRightText.visibility = View.GONE
        }
        binding.title.text = item.showTitle
        binding.root.setOnClickListener(TaggedClickListener(this, item))
    }

}
