/*
 * Supplies a ViewPager2 with one RecommendListFragment for each Channel in the channels list, in
 * list order. Each fragment gets its channel as a Parcelable argument under the "channel" key. The
 * page count follows channels.size, so callers fill the list before the pager asks for pages.
 */
package com.selrevik.video.view.adapter.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrevik.video.bean.parcel.Channel
import com.selrevik.video.fragment.home.RecommendListFragment
import com.tencent.mars.xlog.Log

class RecommendListAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Filled by callers; the adapter only reads it by position and never sends change
     * notifications itself.
     */
    val channels = mutableListOf<Channel>()
    /**
     * Returns the same list object as channels, so writes through either name affect both.
     */
    val mChannel get() = channels

    override fun createFragment(position: Int): Fragment {
        Log.d("RecommendListAdapter", "create recommend list fragment : ${channels[position]}")
        val channel = channels[position]
        val fragment = RecommendListFragment()
        // The channel is passed in the arguments Bundle rather than a constructor, so it survives
        // when the fragment is re-created from saved state.
        val bundle = Bundle()
        bundle.putParcelable("channel", channel)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemCount(): Int = channels.size
}
