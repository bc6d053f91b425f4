// Stand-in for the Sheets options library's OptionsSheet (com.maxkeppeler.sheets:options is not
// served; the served Sheets core gives the sheet): a bottom sheet listing options; a tap on one
// calls the positive listener with its index and closes the sheet. Single choice only.
package com.maxkeppeler.sheets.options

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.maxkeppeler.sheets.core.Sheet
import dialogaction.Option

class OptionsSheet : Sheet() {

    override val dialogTag = "OptionsSheet"

    /** The options in display order; with() appends to it. */
    val options: MutableList<Option> = mutableListOf()
    private var listener: ((Int, Option) -> Unit)? = null
    private var mode = LayoutType.GRID_VERTICAL
    private var displayButtons = false

    fun displayMode(mode: LayoutType) {
        this.mode = mode
    }

    /** Shows the button row (the negative button closes the sheet). */
    fun displayButtons(display: Boolean = true) {
        displayButtons = display
    }

    fun with(vararg options: Option) {
        this.options.addAll(options)
    }

    fun onPositive(listener: (index: Int, option: Option) -> Unit) {
        this.listener = listener
    }

    override fun onCreateLayoutView(): View {
        val ctx = windowContext
        val recycler = RecyclerView(ctx)
        recycler.layoutManager = when (mode) {
            LayoutType.LIST -> LinearLayoutManager(ctx)
            LayoutType.GRID_HORIZONTAL -> GridLayoutManager(ctx, 1, GridLayoutManager.HORIZONTAL, false)
            LayoutType.GRID_VERTICAL -> GridLayoutManager(ctx, minOf(3, options.size.coerceAtLeast(1)))
        }
        recycler.adapter = OptionsAdapter(ctx, options, mode) { index ->
            listener?.invoke(index, options[index])
            dismiss()
        }
        return recycler
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        displayButtonsView(displayButtons)
        displayButtonPositive(false)
    }

    /** Sets the sheet up without showing it; show() shows it. */
    fun build(ctx: Context, width: Int? = null, func: OptionsSheet.() -> Unit): OptionsSheet {
        windowContext = ctx
        func()
        return this
    }

    fun show(ctx: Context, width: Int? = null, func: OptionsSheet.() -> Unit): OptionsSheet {
        build(ctx, width, func)
        show()
        return this
    }
}
