/*
 * Lists continents as rows with two markers, a checked continent and a highlighted one, both
 * starting at the given continent or else the first in the list. Each bind derives the row's
 * selected state, text appearance and colour from the two markers. A click goes to a
 * TaggedClickListener that carries this adapter and the row's continent.
 */
package com.selrevik.video.ui.sheets

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Continent
import com.selrevik.video.databinding.ItemRegionBinding
import app.sheets.SheetThemeUtils
import app.calendar2.TaggedClickListener

class ContinentAdapter(val context: Context,
                       val continents: List<Continent>,
                       initialContinent: Continent?,
                       val listener: (Continent) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null initialContinent falls back to the first continent, or null for an empty list; a
     * non-null one is kept even when it is not in continents, and then no row matches it.
     */
    var highlightedContinent: Continent? = if (initialContinent == null) continents.firstOrNull() else initialContinent
    var checkedContinent: Continent? = if (initialContinent == null) continents.firstOrNull() else initialContinent

    val selectedColor = SheetThemeUtils.getHighlightColor(context)
    val defaultColor = SheetThemeUtils.getNormalTextColor(context)

    override fun getItemCount(): Int {
        return continents.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val regionItem = holder as RegionItem
        val continent = continents[position]
        regionItem.binding.yearContent.text = continent.name
        regionItem.binding.run {
            // Markers are compared with equals: checked sets isSelected, highlighted picks
            // Subtitle2 over Body2, and the highlight colour applies when either matches, so a row
            // that is only highlighted is unselected but Subtitle2 and coloured.
            if (checkedContinent == continent && highlightedContinent == continent) {
                yearContent.isSelected = true
                yearContent.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2)
                yearContent.setTextColor(selectedColor)
            } else if (checkedContinent == continent) {
                yearContent.isSelected = true
                yearContent.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2)
                yearContent.setTextColor(selectedColor)
            } else if (highlightedContinent == continent) {
                yearContent.isSelected = false
                yearContent.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Subtitle2)
                yearContent.setTextColor(selectedColor)
            } else {
                yearContent.isSelected = false
                yearContent.setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body2)
                yearContent.setTextColor(defaultColor)
            }
        }
        // A fresh listener is set on every bind because rows are reused and the tagged continent
        // must be the one now at this position.
        regionItem.binding.root.setOnClickListener(TaggedClickListener(this@ContinentAdapter, continent))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with no parent, so the root's layout_ attributes are not resolved against the
        // RecyclerView.
        val viewBinding: ItemRegionBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_region, null, false)
        return RegionItem(viewBinding)
    }

    inner class RegionItem(val binding: ItemRegionBinding) : RecyclerView.ViewHolder(binding.root)
}
