/*
 * Shows a list in a four-column grid whose cell widths follow each label's measured width, and
 * marks the rows that isSelectedItem picks. Subclasses supply getLabel and may override
 * isSelectedItem. Row clicks go through OptionClickListener, and the sort icon and sort text go
 * through ReverseOrderListener; both receive this dialog and its adapter cast to Any. sortMode and
 * updateSortText track the shown order, while the quick-locate button and onStart scroll to the
 * first selected row.
 */
package com.selrevik.video.view.dialog

import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.toast.DisplayHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.DialogSelectListBinding
import com.selrevik.video.databinding.ItemDialogSelectBinding
import dialogaction.OptionClickListener
import dialogs.ReverseOrderListener

/**
 * Bottom sheet that lists [items] by [getLabel] and hands the tapped one to [listener]. With
 * [sortable] the list can be reversed (episodes).
 */
abstract class BottomSelectDialog<T : Any>(
    activity: FragmentActivity,
    private val title: String?,
    items: List<T>,
    val selectedItem: Int,
    private val sortable: Boolean,
    diffCallback: DiffUtil.ItemCallback<T>,
    val listener: SelectListener<T>?,
) : BottomSheetDialog(activity) {

    interface SelectListener<T> {
        fun onItemSelected(data: T, position: Int)

        /** The row click; same as [onItemSelected]. */
        fun onItemClick(data: T, position: Int) = onItemSelected(data, position)
    }

    /** The list as shown: reversed by the sort button. */
    var items: List<T> = items

    /** 0: list order, 1: reversed. */
    var sortMode = 0

    /**
     * Inflated during construction, before onCreate, so callers can reach the binding's views as
     * soon as the dialog exists.
     */
    val binding: DialogSelectListBinding = DataBindingUtil.inflate(
        LayoutInflater.from(activity), R.layout.dialog_select_list, null, false
    )

    private val adapter = SelectAdapter(diffCallback)

    abstract fun getLabel(data: T, position: Int): String

    /**
     * Compares the shown position with selectedItem; reversing the list changes which item sits at
     * that position.
     */
    open fun isSelectedItem(data: T, position: Int): Boolean = position == selectedItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvTitle.text = title
        // The icon and the text copy the group's visibility, so both hide with it when the list is
        // not sortable.
        binding.sortGroup.visibility = if (sortable) View.VISIBLE else View.GONE
        binding.ivSort.visibility = binding.sortGroup.visibility
        binding.tvSortText.visibility = binding.sortGroup.visibility
        // The listeners take a BottomSelectDialog<Any>; the cast is unchecked, so they must only
        // pass back items taken from this list.
        @Suppress("UNCHECKED_CAST")
        val self = this as BottomSelectDialog<Any>
        @Suppress("UNCHECKED_CAST")
        val anyAdapter = adapter as BottomSelectDialog<Any>.SelectAdapter
        binding.ivSort.setOnClickListener(ReverseOrderListener(self, anyAdapter, 0))
        binding.tvSortText.setOnClickListener(ReverseOrderListener(self, anyAdapter, 1))
        binding.tvQuickLocate.setOnClickListener { scrollToSelected() }
        binding.root.findViewById<View>(R.id.close)?.setOnClickListener { dismiss() }
        // Sets the text and icon rotation from sortMode before the sheet is first shown.
        updateSortText()

        val textPaint = TextPaint().apply { textSize = DisplayHelper.spToPx(context, 14).toFloat() }
        val grid = GridLayoutManager(context, SPAN_COUNT)
        grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions past the end of the list get one cell.
                val item = this@BottomSelectDialog.items.getOrNull(position) ?: return 1
                // Long labels take more cells: whole units of itemWidth, up to the full row.
                val units = (textPaint.measureText(getLabel(item, position)) + itemWidthUnit) / itemWidth
                // Example at a density of 1 (unit 24 px, cell 72 px): a 30 px label gives
                // (30+24)/72 = 0.75, so 1 cell; a 130 px label gives 154/72 = 2.14, so 3 cells;
                // anything at 4 or more is capped at 4.
                return (units.toInt() + 1).coerceAtMost(SPAN_COUNT)
            }
        }
        binding.recyclerView.layoutManager = grid
        binding.recyclerView.adapter = adapter
        adapter.submitList(this.items)
    }

    override fun onStart() {
        super.onStart()
        // Runs after onCreate has set up the layout manager and adapter; when no row is selected,
        // the scroll position stays unchanged.
        scrollToSelected()
    }

    fun updateSortText() {
        binding.tvSortText.setText(if (sortMode == 0) R.string.sort_positive else R.string.sort_reverse)
        binding.ivSort.rotation = if (sortMode == 0) 0f else 180f
    }

    /** Rebinds every row, e.g. after the selection changed. */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    private fun scrollToSelected() {
        val index = items.indices.firstOrNull { isSelectedItem(items[it], it) } ?: return
        binding.recyclerView.scrollToPosition(index)
    }

    class SelectHolder(val binding: ItemDialogSelectBinding) : RecyclerView.ViewHolder(binding.root)

    inner class SelectAdapter(diffCallback: DiffUtil.ItemCallback<T>) :
        ListAdapter<T, SelectHolder>(diffCallback) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectHolder {
            val binding = DataBindingUtil.inflate<ItemDialogSelectBinding>(
                LayoutInflater.from(parent.context), R.layout.item_dialog_select, parent, false
            )
            return SelectHolder(binding)
        }

        override fun onBindViewHolder(holder: SelectHolder, position: Int) {
            val item = getItem(position)
            holder.binding.label.text = getLabel(item, position)
            // The binding's selected variable drives the row highlight, and executePendingBindings
            // applies it now so a recycled row does not briefly show its old state.
            holder.binding.setSelected(isSelectedItem(item, position))
            holder.binding.executePendingBindings()
            @Suppress("UNCHECKED_CAST")
            holder.binding.root.setOnClickListener(
                OptionClickListener(this@BottomSelectDialog as BottomSelectDialog<Any>, item, position)
            )
        }
    }

    companion object {
        /**
         * Four cells per row; one label never spans more than a full row.
         */
        private const val SPAN_COUNT = 4

        /** Padding around a label, in px. */
        val itemWidthUnit: Float = DisplayHelper.dpToPx(24).toFloat()

        /** Width of one grid cell, in px. */
        val itemWidth: Float = DisplayHelper.dpToPx(72).toFloat()
    }
}
