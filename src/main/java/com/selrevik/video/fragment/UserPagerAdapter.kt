package com.selrevik.video.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a user's page: one tab, the user's stories (UserTabConfigurator names it).
 */
class UserPagerAdapter(
    private val fragment: UserFragment,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = 1

    override fun createFragment(position: Int): Fragment =
        UserStory().apply { arguments = bundleOf("user_id" to fragment.userId) }
}
