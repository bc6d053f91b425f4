/*
 * Shows regions as rows with the same checked and highlighted styling as the continent list, but
 * the list itself can be swapped. Construction and updateItems both keep each marker pointing into
 * the current list when possible, falling back to its first region. updateItems must settle the
 * checked region before the highlighted one, since the latter falls back to it, then rebinds every
 * row.
 */
package com.selrevik.video.ui.sheets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Region
import com.selrevik.video.databinding.ItemRegionBinding
import app.sheets.SheetThemeUtils
import app.calendar2.TaggedClickListener

class CountryAdapter(val context: Context,
                     var regions: List<Region>,
                     val initialRegion: Region?,
                     val listener: (Region) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * When initialRegion is null or not in the list the first region is used. An empty list leaves both fields null,
     * so every row uses the default style.
     */
    var highlightedRegion: Region? = initialRegion?.takeIf { it in regions } ?: regions.firstOrNull()
    var checkedRegion: Region? = initialRegion?.takeIf { it in regions } ?: regions.firstOrNull()

    val selectedColor = SheetThemeUtils.getHighlightColor(context)
    val defaultColor = SheetThemeUtils.getNormalTextColor(context)

    override fun getItemCount(): Int {
        return regions.size
    }

    /** Shows another continent's regions; a checked region not among them gives way to the first. */
    fun updateItems(items: List<Region>) {
        regions = items
        // Example: checked B, items [C, D] gives checked C; an empty list gives null for both
        // markers.
        checkedRegion = checkedRegion?.takeIf { it in items } ?: items.firstOrNull()
        // A highlighted region still in items stays; otherwise it follows checked, so with
        // highlighted A and items [C, D] it becomes C.
        highlightedRegion = highlightedRegion?.takeIf { it in items } ?: checkedRegion
        // Every row is rebound because the size and content can change completely and each row's
        // style depends on both markers.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val regionItem = holder as RegionItem
        // Regions are read at bind time, so positions follow the list last passed to updateItems.
        val region = regions[position]
        regionItem.binding.yearContent.text = region.name
        regionItem.binding.run {
            // Same four cases as the continent list: checked sets isSelected, highlighted picks
            // Subtitle2, and either one gives the highlight colour.
            if (checkedRegion == region && highlightedRegion == region) {
                yearContent.isSelected = true
                yearContent.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2)
                yearContent.setTextColor(selectedColor)
            } else if (checkedRegion == region) {
                yearContent.isSelected = true
                yearContent.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2)
                yearContent.setTextColor(selectedColor)
            } else if (highlightedRegion == region) {
                yearContent.isSelected = false
                yearContent.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2)
                yearContent.setTextColor(selectedColor)
            } else {
                yearContent.isSelected = false
                yearContent.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2)
                yearContent.setTextColor(defaultColor)
            }
        }
        // Rebuilt on each bind so a reused row carries the region now at its position.
        regionItem.binding.root.setOnClickListener(TaggedClickListener(this@CountryAdapter, region))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding: ItemRegionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_region, null, false)
        return RegionItem(viewBinding)
    }

    inner class RegionItem(val binding: ItemRegionBinding) : RecyclerView.ViewHolder(binding.root)
}
