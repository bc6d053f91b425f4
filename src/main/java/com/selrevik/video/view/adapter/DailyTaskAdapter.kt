/*
 * Shows a paged list of daily tasks. Each row binds its DailyTask, an icon, a title, an optional
 * note and a status button. The button's label, background and colour depend on handleType and on
 * whether score has reached requireScore. A tap on the button hands that row's task to
 * taskClickListener.
 */
package com.selrevik.video.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.DailyTask
import com.selrevik.video.databinding.ItemDailyTaskBinding
import app.toast.CollectionUtils
import app.fresco.loadUrl
import app.view.visibility

class DailyTaskAdapter : BasePagingAdapter<DailyTask, RecyclerView.ViewHolder>(DailyTask.diffCallback) {

    /**
     * Read when the button is tapped rather than at bind time, so a listener set later still
     * reaches rows already on screen. While it is null, taps do nothing.
     */
    var taskClickListener: ((DailyTask) -> Unit)? = null

    class ViewHolder(val binding: ItemDailyTaskBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        /**
         * Throws if getItem returns null for this position.
         */
        val item = getItem(position)!!
        val binding = holder.binding

        binding.setDailyTask(item)
        val context = binding.root.context
        item.icon?.let { binding.icImage.loadUrl(it, width = 960, height = 540, tolerance = 960f) }
        /**
         * The score is capped at requireScore: score 5 with requireScore 3 shows (3 / 3). The
         * brackets are full-width characters.
         */
        binding.titleText.text = "${item.alias}（${item.score.coerceAtMost(item.requireScore)} / ${item.requireScore}）"
        binding.descText.visibility(CollectionUtils.isNotEmpty(item.attention))
        binding.descText.text = item.attention

        /**
         * For handleType 2 the title drops the progress count, and an unfinished task is labelled
         * share instead of goto_complete. In every case a finished task gets the grey completed
         * style.
         */
        if (item.handleType == 2) {
            binding.titleText.text = item.alias
            if (item.score < item.requireScore) {
                binding.statusText.text = context.getString(R.string.share)
                binding.statusText.background = context.getDrawable(R.drawable.task_button_primary)
                binding.statusText.setTextColor(context.resources.getColor(R.color.colorAccent))
            } else {
                binding.statusText.text = context.getString(R.string.completed)
                binding.statusText.background = context.getDrawable(R.drawable.task_button_grey)
                binding.statusText.setTextColor(context.resources.getColor(R.color.text_gray_4))
            }
        } else {
            if (item.score < item.requireScore) {
                binding.statusText.text = context.getString(R.string.goto_complete)
                binding.statusText.background = context.getDrawable(R.drawable.task_button_primary)
                binding.statusText.setTextColor(context.resources.getColor(R.color.colorAccent))
            } else {
                binding.statusText.text = context.getString(R.string.completed)
                binding.statusText.background = context.getDrawable(R.drawable.task_button_grey)
                binding.statusText.setTextColor(context.resources.getColor(R.color.text_gray_4))
            }
        }
        /**
         * The listener captures the item from this bind, and each rebind of the row replaces it.
         */
        binding.statusText.setOnClickListener {
            taskClickListener?.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemDailyTaskBinding>(
            LayoutInflater.from(parent.context), R.layout.item_daily_task, parent, false
        )
        return ViewHolder(binding)
    }
}
