/*
 * Shows a paged list of medals, each with an icon, a name and an activation hint. medalMode is
 * compared with the signed-in user's id. When they match and a medal has curLevel 0 but realLevel
 * above 0, the row uses the gray icon and shows the click-to-activate text. Otherwise it shows the
 * icon of the definition that matches curLevel.
 */
package com.selrevik.video.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.fresco.FrescoUtil
import app.calendar2.TaggedClickListener
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Medal
import com.selrevik.video.databinding.ItemMedalBinding
import app.storage.SessionManager

class UserMedalAdapter(val medalMode: Int) : BasePagingAdapter<Medal, RecyclerView.ViewHolder>(Medal.diffCallback) {

    var onMedalClick: ((Medal) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        // Throws if the item at this position is null.
        val medal = getItem(position)!!
        // The level definition equal to curLevel supplies the icon. The branch after ?: loads the
        // first definition's gray icon in two cases: when no definition matches, or when the
        // chosen icon is null and the block yields null.
        medal.medalDefines?.firstOrNull { medal.curLevel == it.level }?.let { medalDefine ->
            if (medalMode == SessionManager.getUserId() && medal.curLevel == 0 && medal.realLevel > 0) {
                medalDefine.grayIcon?.let {
                    FrescoUtil.loadUrlWithOptions(
                        holder.binding.icon,
                        it,
                        width = 960,
                        height = 540,
                        extensionPixels = 960f,
                    )
                }
            } else {
                medalDefine.icon?.let {
                    FrescoUtil.loadUrlWithOptions(
                        holder.binding.icon,
                        it,
                        width = 960,
                        height = 540,
                        extensionPixels = 960f,
                    )
                }
            }
        } ?: medal.medalDefines?.firstOrNull()?.grayIcon?.let {
            FrescoUtil.loadUrlWithOptions(
                holder.binding.icon,
                it,
                width = 960,
                height = 540,
                extensionPixels = 960f,
            )
        }

        holder.binding.title.text = medal.name

        holder.binding.root.setOnClickListener(TaggedClickListener(this, medal))

        if (medalMode == SessionManager.getUserId() && medal.curLevel == 0 && medal.realLevel > 0) {
            holder.binding.activate.text = holder.binding.root.context.getString(R.string.click_activate)
        } else {
            // Cleared explicitly so a recycled row does not keep the hint from an earlier medal.
            holder.binding.activate.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemMedalBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_medal,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Typed to ItemMedalBinding, so onBindViewHolder reaches the icon, title and activate views
     * without a cast.
     */
    class ViewHolder(val binding: ItemMedalBinding) : RecyclerView.ViewHolder(binding.root)
}
