package com.selrevik.video.view.adapter

import androidx.recyclerview.widget.RecyclerView
import com.selrevik.video.databinding.ItemBannerImageBinding

/**
 * A banner page: one Fresco image view.
 */
class FrescoHolder(val binding: ItemBannerImageBinding) : RecyclerView.ViewHolder(binding.root)
