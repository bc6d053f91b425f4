package com.selrevik.video.bean.parcel

/**
 * An option of a filter group: its id and the text shown.
 */
abstract class AbsFilterOption {
    abstract fun id(): String

    abstract fun text(): String
}
