/*
 * Shows RemoteDevice rows from item_upnp_device, titled by friendlyName, each with a
 * TaggedClickListener built from this adapter and the device. On every bind, a marker is shown
 * only on the device whose udnId equals the value from SettingsStore.getLastUpnpDevice(). The diff
 * treats devices as the same item by equalsNullable on the whole object, and as having the same
 * contents by uuid.
 */
package com.selrevik.video.view.adapter.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.storage.SettingsStore
import app.toast.CollectionUtils
import com.evlania.candy.upnp.RemoteDevice
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.ItemUpnpDeviceBinding
import com.selrevik.video.view.adapter.BaseListAdapter
import app.calendar2.TaggedClickListener

/**
 * The click callback is optional and defaults to null.
 */
class UpnpDeviceAdapter(
    var onDeviceClick: ((RemoteDevice) -> Unit)? = null
) : BaseListAdapter<RemoteDevice, RecyclerView.ViewHolder>(deviceDiffCallback) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        @JvmField
        val deviceDiffCallback: DiffUtil.ItemCallback<RemoteDevice> = object : DiffUtil.ItemCallback<RemoteDevice>() {
            // Identity here depends on RemoteDevice's own equality, not on a single id field.
            override fun areItemsTheSame(oldItem: RemoteDevice, newItem: RemoteDevice) =
                CollectionUtils.equalsNullable(oldItem, newItem)

            // Only uuid is compared, so a changed friendlyName with the same uuid does not rebind
            // the row.
            override fun areContentsTheSame(oldItem: RemoteDevice, newItem: RemoteDevice) =
                oldItem.uuid == newItem.uuid
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = DataBindingUtil.inflate<ItemUpnpDeviceBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_upnp_device,
            parent,
            false
        ).root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) as ItemUpnpDeviceBinding
        val item = getItem(position)
        binding.title.text = item.friendlyName
        binding.root.setOnClickListener(TaggedClickListener(this, item))
        // Mark the device whose UDN matches the stored one
        if (SettingsStore.getLastUpnpDevice() == item.udnId) {
            binding.lastSelected.visibility = View.VISIBLE
        } else {
            // Both branches set visibility because holders are recycled; without GONE, a reused
            // row could keep the marker from another device.
            binding.lastSelected.visibility = View.GONE
        }
    }

}
