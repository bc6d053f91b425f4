/*
 * Compares play sources for DiffUtil using equalsNullable in both checks.
 */
package com.selrevik.video.fragment.home

import androidx.recyclerview.widget.DiffUtil
import com.selrevik.video.bean.parcel.PlaySource
import app.toast.equalsNullable

class EpisodeIntroductionPlaySourceDiffCallback : DiffUtil.ItemCallback<PlaySource>() {

    /**
     * Because both checks are identical, any pair that fails is treated as a different item, never
     * as an updated one.
     */
    override fun areItemsTheSame(
        oldItem: PlaySource,
        newItem: PlaySource
    ): Boolean = oldItem.equalsNullable(newItem)

    override fun areContentsTheSame(
        oldItem: PlaySource,
        newItem: PlaySource
    ): Boolean = oldItem.equalsNullable(newItem)
}
