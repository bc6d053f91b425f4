/*
 * Feeds a banner carousel: each page inflates the banner image layout inside a FrescoHolder, and
 * binding hands the item's img to that layout's image view.
 */
package com.selrevik.video.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selrevik.video.awesome.R
import com.selrevik.video.bean.parcel.Banner
import com.selrevik.video.databinding.ItemBannerImageBinding

class BannerAdapter(banners: List<Any?>) :
    com.youth.banner.adapter.BannerAdapter<Any, FrescoHolder>(banners) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FrescoHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_banner_image, parent, false)
        return FrescoHolder(ItemBannerImageBinding.bind(view))
    }

    override fun onBindView(holder: FrescoHolder, data: Any, position: Int, size: Int) {
        // Items that are not a Banner, and Banners with no img, pass null to setImageURI.
        holder.binding.image.setImageURI((data as? Banner)?.img)
    }
}
