/*
 * Binds a paged list of User items into follower rows inflated from item_followers, with
 * User.diffCallback used to compare pages. Each bind sets the data-binding user, loads a square
 * 50dp avatar, renders the signature as compact HTML and attaches FollowerClickListener to the
 * whole row with code 0. When the constructor flag showFollowState is true, the follow label is
 * shown, styled from the user's followState, and given its own FollowerClickListener with code 1.
 * Otherwise the label is hidden.
 */
package com.selrevik.video.view.adapter

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback.IndexedCallback
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.User
import com.selrevik.video.databinding.ItemFollowersBinding
import app.toast.DisplayHelper
import app.fresco.loadUrlSquare
import app.view.listener.FollowerClickListener
import app.view.showOrGone

/**
 * showFollowState is fixed at construction, so one adapter either shows the follow label on every
 * row or on none.
 */
class FollowersAdapter(val showFollowState: Boolean = false) : BasePagingAdapter<User, FollowersAdapter.ViewHolder>(User.diffCallback) {

    var onItemClick: IndexedCallback<User>? = null
    var onUserAction: ((User, Int) -> Unit)? = null

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the row to the parent itself.
         */
        val binding = DataBindingUtil.inflate<ItemFollowersBinding>(LayoutInflater.from(parent.context), R.layout.item_followers, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = getItem(position) as User

        // Smart-casts the binding so the generated fields below are reachable; onCreateViewHolder
        // only creates ItemFollowersBinding, so the cast holds.
        holder.binding as ItemFollowersBinding

        holder.binding.setUser(user)
        // Width and height are both dpToPx(50), so the avatar is requested as a 50dp square in
        // pixels for the current screen density.
        holder.binding.ivIcon.loadUrlSquare(user.avatar, DisplayHelper.dpToPx(50), DisplayHelper.dpToPx(50))

        // A null signature sets the text to null, which clears what a recycled row last showed;
        // otherwise HTML tags become spans under compact mode.
        holder.binding.signature.text = user.signature?.let {
            SpannableStringBuilder.valueOf(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT))
        }

        holder.binding.root.setOnClickListener(FollowerClickListener(this, user, position, 0))
        holder.binding.tvFollowing.showOrGone(showFollowState)
        // States 0 and 2 get white text on bg_wear_medal, and 1 and 3 get text_black_light on
        // bg_remove_medal, each with its own string. Any other value leaves the label's text,
        // color and background as they were set before.
        if (showFollowState) {
            val context = holder.binding.root.context
            when (user.followState) {
                0 -> {
                    holder.binding.tvFollowing.text = context.getString(R.string.following)
                    holder.binding.tvFollowing.setTextColor(context.resources.getColor(R.color.white))
                    holder.binding.tvFollowing.background = context.resources.getDrawable(R.drawable.bg_wear_medal)
                }
                1 -> {
                    holder.binding.tvFollowing.setTextColor(context.resources.getColor(R.color.text_black_light))
                    holder.binding.tvFollowing.text = context.getString(R.string.user_following)
                    holder.binding.tvFollowing.background = context.resources.getDrawable(R.drawable.bg_remove_medal)
                }
                2 -> {
                    holder.binding.tvFollowing.setTextColor(context.resources.getColor(R.color.white))
                    holder.binding.tvFollowing.text = context.getString(R.string.followers)
                    holder.binding.tvFollowing.background = context.resources.getDrawable(R.drawable.bg_wear_medal)
                }
                3 -> {
                    holder.binding.tvFollowing.setTextColor(context.resources.getColor(R.color.text_black_light))
                    holder.binding.tvFollowing.text = context.getString(R.string.mutual_following)
                    holder.binding.tvFollowing.background = context.resources.getDrawable(R.drawable.bg_remove_medal)
                }
            }
            // The label has its own listener, so taps on it reach FollowerClickListener with code
            // 1 rather than the row's code 0.
            holder.binding.tvFollowing.setOnClickListener(FollowerClickListener(this, user, position, 1))
        }
    }
}

// The row's views under the names this adapter uses.
private val ItemFollowersBinding.ivIcon get() = icon
private val ItemFollowersBinding.tvFollowing get() = followingText
