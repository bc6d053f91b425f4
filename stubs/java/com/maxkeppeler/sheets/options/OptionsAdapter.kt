// Stand-in for the Sheets options library's OptionsAdapter (com.maxkeppeler.sheets:options is not
// served): the option rows or cells of an OptionsSheet; a tap selects the option.
package com.maxkeppeler.sheets.options

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.maxkeppeler.sheets.core.views.SheetsContent
import com.maxkeppeler.sheets.options.databinding.SheetsOptionsGridItemBinding
import com.maxkeppeler.sheets.options.databinding.SheetsOptionsListItemBinding
import dialogaction.Option

class OptionsAdapter(
    private val ctx: Context,
    private val options: List<Option>,
    private val mode: LayoutType,
    private val listener: (Int) -> Unit,
) : RecyclerView.Adapter<OptionsAdapter.ItemHolder>() {

    private var selectedIndex = -1

    class ItemHolder(
        val grid: SheetsOptionsGridItemBinding?,
        val list: SheetsOptionsListItemBinding?,
        root: View,
    ) : RecyclerView.ViewHolder(root)

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val inflater = LayoutInflater.from(ctx)
        return if (mode == LayoutType.LIST) {
            val b = SheetsOptionsListItemBinding.inflate(inflater, parent, false)
            ItemHolder(null, b, b.root)
        } else {
            val b = SheetsOptionsGridItemBinding.inflate(inflater, parent, false)
            ItemHolder(b, null, b.root)
        }
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val option = options[position]
        val title = holder.list?.title ?: holder.grid!!.title
        val subtitle = holder.list?.subtitle ?: holder.grid!!.subtitle
        val icon: ImageView = holder.list?.icon ?: holder.grid!!.icon
        val container: View = holder.list?.optionContainer ?: holder.grid!!.optionContainer
        // Only the title text is set in this stub, while the Sheets library's adapter also binds
        // each option's icon.
        title.text = option.text
        container.isSelected = position == selectedIndex
        container.setOnClickListener {
            selectOption(holder.bindingAdapterPosition, title, subtitle, icon, container)
        }
    }

    /** Marks the option at index as chosen and reports it. */
    fun selectOption(index: Int, title: SheetsContent, subtitle: SheetsContent, icon: ImageView, container: View) {
        if (index !in options.indices) return
        val previous = selectedIndex
        selectedIndex = index
        container.isSelected = true
        title.isSelected = true
        subtitle.isSelected = true
        icon.isSelected = true
        if (previous != -1 && previous != index) notifyItemChanged(previous)
        listener(index)
    }
}
