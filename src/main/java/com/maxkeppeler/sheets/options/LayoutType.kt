package com.maxkeppeler.sheets.options

/**
 * The layout type for the options.
 */
enum class LayoutType {

    /**
     * Display the options in a horizontal grid.
     */
    GRID_HORIZONTAL,

    /**
     * Display the options in a vertical grid.
     */
    GRID_VERTICAL,

    /**
     * Display the options as list.
     */
    LIST
}
