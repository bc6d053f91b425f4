/*
 * Compares resolution strings for DiffUtil using equalsNullable in both checks.
 */
package com.selrevik.video.fragment.home

import androidx.recyclerview.widget.DiffUtil
import app.toast.equalsNullable

class EpisodeIntroductionResolutionDiffCallback : DiffUtil.ItemCallback<String>() {

    /**
     * Identical checks mean a changed string counts as a new item.
     */
    override fun areItemsTheSame(
        oldItem: String,
        newItem: String
    ): Boolean = oldItem.equalsNullable(newItem)

    override fun areContentsTheSame(
        oldItem: String,
        newItem: String
    ): Boolean = oldItem.equalsNullable(newItem)
}
