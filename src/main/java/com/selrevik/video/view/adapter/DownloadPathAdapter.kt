/*
 * Lists download storage volumes, showing for each its internal or external label, usable and
 * total space, and a check mark on the selected volume. The selection lives in current and starts
 * from SettingsStore. A tap stores the new volume in both current and the setting, then rebinds
 * every row so the check mark moves. Rows count as the same item when FileUtils.equalsPath matches
 * their paths.
 */
package com.selrevik.video.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.framework.util.FileUtils
import com.selrevik.video.awesome.R
import com.selrevik.video.databinding.ItemDownloadPathBinding
import app.format.ByteFormatter
import app.common.ExternalStorage
import app.storage.SettingsStore
import app.common.ExternalStorage.Sdcard
import java.io.File

class DownloadPathAdapter : BasePagingAdapter<Sdcard, RecyclerView.ViewHolder>(diffCallback) {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Both callbacks compare only the path, so a volume whose other fields change but whose
         * path stays the same counts as unchanged and is not rebound by the diff.
         */
        val diffCallback = object : DiffUtil.ItemCallback<Sdcard>() {
            override fun areItemsTheSame(oldItem: Sdcard, newItem: Sdcard): Boolean {
                return FileUtils.equalsPath(File(oldItem.path), File(newItem.path))
            }

            override fun areContentsTheSame(oldItem: Sdcard, newItem: Sdcard): Boolean {
                return FileUtils.equalsPath(File(oldItem.path), File(newItem.path))
            }
        }
    }

    /**
     * This starts as the stored download storage. A click changes it and the stored setting.
     */
    var current: Sdcard = SettingsStore.getDownloadSdcard()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        // A null item leaves the row unbound.
        data ?: return
        val itemView = holder.itemView
        // This is the binding attached when onCreateViewHolder inflated the row. A row without one
        // is skipped.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(itemView) as? ItemDownloadPathBinding ?: return
        binding.externalText.text = if (data.internal) "内置存储" else "外置存储"
        // Space is measured on the app's directory on that volume, as returned by
        // getAppExternalDir, and not on the raw volume path.
        val file = File(ExternalStorage.getAppExternalDir(binding.externalText.context, File(data.path)))
        val usableSpace = File(file.absolutePath).usableSpace
        val totalSpace = FileUtils.getTotalSpace(file.absolutePath)
        binding.externalDescText.text =
            "可用 ${ByteFormatter.sizeString(usableSpace)}/总共 ${ByteFormatter.sizeString(totalSpace)}"
        // The check mark is shown only on the currently selected storage
        val currentFile = File(ExternalStorage.getAppExternalDir(binding.externalText.context, File(current.path)))
        // Both sides go through getAppExternalDir, so the match is made on the resolved app
        // directories.
        binding.checkIcon.visibility = if (!FileUtils.equalsPath(file, currentFile)) View.GONE else View.VISIBLE
        binding.root.setOnClickListener {
            current = data
            SettingsStore.setDownloadSdcard(data)
            // A full rebind is needed because both the old and the new selected rows must change
            // their check mark.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemDownloadPathBinding>(LayoutInflater.from(parent.context), R.layout.item_download_path, parent, false)
        return ViewHolder(binding.root)
    }
}
