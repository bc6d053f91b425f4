/*
 * Compares episodes for DiffUtil using equalsNullable in both checks.
 */
package com.selrevik.video.fragment.home

import androidx.recyclerview.widget.DiffUtil
import com.selrevik.video.bean.parcel.Episode
import app.toast.equalsNullable

class EpisodeIntroductionEpisodeDiffCallback : DiffUtil.ItemCallback<Episode>() {

    /**
     * Because both checks are identical, any pair that fails is treated as a different item, never
     * as an updated one.
     */
    override fun areItemsTheSame(
        oldItem: Episode,
        newItem: Episode
    ): Boolean = oldItem.equalsNullable(newItem)

    override fun areContentsTheSame(
        oldItem: Episode,
        newItem: Episode
    ): Boolean = oldItem.equalsNullable(newItem)
}
