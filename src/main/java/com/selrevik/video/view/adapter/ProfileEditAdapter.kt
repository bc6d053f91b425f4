/*
 * Lists editable profile rows from a paging source, with separator rows between them. The item's
 * type decides both which layout is inflated and whether the row is bound. Separator rows are
 * inflated and left unbound. Other rows get the item, a row click listener for their position, and
 * a subtitle parsed from HTML.
 */
package com.selrevik.video.view.adapter

import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.navigation.PagedRowClickListener
import androidx.recyclerview.widget.RecyclerView
import app.fresco.FrescoUtil
import app.view.listener.BindingInflater
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.ProfileEditItem
import com.selrevik.video.bean.parcel.Type
import com.selrevik.video.databinding.ItemProfileEditBinding

class ProfileEditAdapter : BasePagingAdapter<ProfileEditItem, RecyclerView.ViewHolder>(ProfileEditItem.diffCallback) {

    var onItemClick: ((ProfileEditItem, Int) -> Any)? = null

    /**
     * An item that peek cannot return yet is treated as a separator, so it gets the split layout.
     */
    override fun getItemViewType(position: Int) =
        peek(position)?.type?.ordinal ?: Type.SPLIT.ordinal

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        if (getItemViewType(position) != Type.SPLIT.ordinal) {
            // content item
            val binding = holder.binding as ItemProfileEditBinding
            val profileItem = requireNotNull(getItem(position))
            binding.item = profileItem
            binding.rootLayout.setOnClickListener(PagedRowClickListener(this, position))
            // The content string is parsed as HTML in compact mode and wrapped in a
            // SpannableStringBuilder before it is shown.
            binding.subtitle.text = SpannableStringBuilder.valueOf(HtmlCompat.fromHtml(profileItem.content, HtmlCompat.FROM_HTML_MODE_COMPACT))
            when (getItemViewType(position)) {
                // ICON rows also load the same content string as an image URL into the icon view.
                // Other types load nothing.
                Type.ICON.ordinal -> {
                    FrescoUtil.loadUrlWithOptions(
                        binding.icon,
                        profileItem.content,
                        width = 960,
                        height = 540,
                        extensionPixels = 960f,
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = if (viewType == Type.SPLIT.ordinal) {
            BindingInflater.inflate(parent, R.layout.item_profile_split, parent, false)
        } else {
            BindingInflater.inflate(parent, R.layout.item_profile_edit, parent, false)
        }
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
