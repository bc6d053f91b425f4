/*
 * Compares FilterLang entries for DiffUtil using equalsNullable in both checks.
 */
package com.selrevik.video.fragment.home

import androidx.recyclerview.widget.DiffUtil
import com.selrevik.video.bean.parcel.FilterLang
import app.toast.equalsNullable

class EpisodeIntroductionFilterDiffCallback : DiffUtil.ItemCallback<FilterLang>() {

    /**
     * Because both checks are identical, any pair that fails is treated as a different item, never
     * as an updated one.
     */
    override fun areItemsTheSame(
        oldItem: FilterLang,
        newItem: FilterLang
    ): Boolean = oldItem.equalsNullable(newItem)

    override fun areContentsTheSame(
        oldItem: FilterLang,
        newItem: FilterLang
    ): Boolean = oldItem.equalsNullable(newItem)
}
