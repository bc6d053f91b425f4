/*
 * Shows a list of Episode rows from item_play, highlighting the row whose playIdCode equals
 * selectedPlayIdCode. Each row gets its text from displayName and a TaggedClickListener built from
 * this adapter and the episode. The diff callback compares episodes only by playIdCode.
 */
package com.selrevik.video.view.adapter.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.toast.CollectionUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Episode
import com.selrevik.video.databinding.ItemPlayBinding
import com.selrevik.video.view.adapter.BaseListAdapter
import app.calendar2.TaggedClickListener

class PlayListAdapter : BaseListAdapter<Episode, RecyclerView.ViewHolder>(episodeDiffCallback) {

    /**
     * Read only in onBindViewHolder, so after changing it, rows already on screen keep their old
     * highlight until they are rebound.
     */
    var selectedPlayIdCode = ""

    var onItemClick: ((Episode) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        @JvmField
        val episodeDiffCallback: DiffUtil.ItemCallback<Episode> = object : DiffUtil.ItemCallback<Episode>() {
            // Both checks compare only playIdCode, so an episode whose displayName changes but
            // keeps its id is not rebound by the diff.
            override fun areItemsTheSame(oldItem: Episode, newItem: Episode) =
                CollectionUtils.equalsNullable(oldItem.playIdCode, newItem.playIdCode)

            override fun areContentsTheSame(oldItem: Episode, newItem: Episode) =
                CollectionUtils.equalsNullable(oldItem.playIdCode, newItem.playIdCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating through DataBindingUtil attaches the binding to the root view, which is how
        // onBindViewHolder gets it back with getBinding.
        val view = DataBindingUtil.inflate<ItemPlayBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_play,
            parent,
            false
        ).root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The hard cast works only because every holder comes from onCreateViewHolder with an
        // ItemPlayBinding root.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as ItemPlayBinding
        val item = getItem(position)
        binding.setSelected(item.playIdCode == selectedPlayIdCode)
        binding.textView.text = item.displayName
        binding.root.setOnClickListener(TaggedClickListener(this, item))
    }

}
