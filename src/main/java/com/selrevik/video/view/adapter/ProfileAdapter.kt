/*
 * Shows profile entries as a paged three-column grid with separator rows between them.
 * getItemViewType maps each item's uiType to a layout, and onCreateViewHolder inflates either the
 * split layout or the grid layout for it. onBindViewHolder fills only grid cells: it binds the
 * item, sets a click listener, and picks a background. The rounded corners of that background
 * depend on the cell's adapter position and the current itemCount.
 */
package com.selrevik.video.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.view.listener.BindingInflater
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileItem
import com.selrevik.video.bean.parcel.UiType
import com.selrevik.video.databinding.ItemProfileGridBinding
import dialogaction.OptionClickListener

class ProfileAdapter : BasePagingAdapter<ProfileItem, RecyclerView.ViewHolder>(ProfileItem.diffCallback) {

    var onItemClick: ((ProfileItem, Int) -> Unit)? = null

    /**
     * When peek returns null for a position, it is treated as a normal grid cell, so a grid layout
     * is inflated for it.
     */
    override fun getItemViewType(position: Int) =
        peek(position)?.uiType?.ordinal ?: UiType.BLOCK_NORMAL.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        if (getItemViewType(position) != UiType.BLOCK_SPLIT.ordinal) {
            // content item
            val binding = holder.binding as ItemProfileGridBinding
            // requireNotNull throws IllegalArgumentException if no item is loaded at this
            // position.
            val profileItem = requireNotNull(getItem(position))
            binding.setProfileItem(profileItem)
            binding.container.setOnClickListener(OptionClickListener(this, profileItem, position))
            val res = binding.container.resources
            val itemCount = itemCount
            // rounded corners for the outer cells of the three-column grid
            val background = when {
                // Position 0 is tested first, so it stays top-left even when it is also the only
                // item.
                position == 0 -> {
                    R.drawable.profile_item_top_left_corner_bg
                }
                // Bottom-right goes to the last item and to a third-column cell (position % 3 ==
                // 2) in a full row whose position + 3 exceeds itemCount - lastRowOffset. With
                // itemCount 8, position 7 is last, and position 5 qualifies because 8 > 7. A last
                // item in the first column, such as position 6 of 7, takes the bottom-only
                // background instead.
                position == itemCount - 1 || position % 3 == 2 && position / 3 < itemCount / 3 && position + 3 > itemCount - lastRowOffset -> {
                    if (position % 3 == 0) {
                        R.drawable.profile_item_bottom_corner_bg
                    } else {
                        R.drawable.profile_item_bottom_right_corner_bg
                    }
                }
                // This is checked after the bottom cases, so with itemCount 3, position 2 is the
                // last item and gets bottom-right rather than top-right.
                position == 2 -> {
                    R.drawable.profile_item_top_right_corner_bg
                }
                // First cell of row (itemCount - 1) / 3. With itemCount 8, position 6 is in row 2
                // and 7 / 3 = 2, so it gets bottom-left.
                position / 3 * 3 == position && position / 3 == (itemCount - 1) / 3 -> {
                    R.drawable.profile_item_bottom_left_corner_bg
                }
                else -> {
                    R.drawable.profile_item_bg
                }
            }
            binding.container.background = res.getDrawable(background)
            val icon = profileItem.icon
            binding.iconView.setImageDrawable(
                binding.container.context.getDrawable(icon)
            )
            // The count view is shown only for a positive dot. GONE also removes it from the
            // layout.
            binding.countView.visibility = if (profileItem.dot > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = if (viewType == UiType.BLOCK_SPLIT.ordinal) {
            BindingInflater.inflate(parent, R.layout.item_profile_split, parent, false)
        } else {
            BindingInflater.inflate(parent, R.layout.item_profile_grid, parent, false)
        }
        return ViewHolder(binding)
    }

    val lastRowOffset = 1

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
