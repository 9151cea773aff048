/*
 * Shows home banners from a list, loading each image with Glide and turning a click into a
 * callback that carries the banner's jump type and a TakeJumpInfo. Any missing jump fields are
 * passed as empty strings. DiffUtil treats banners as the same item when their image URLs match
 * and compares them by equality for contents.
 */
package com.pellavio.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.pellavio.android.data.Home.Banner
import com.pellavio.android.data.Home.TakeJumpInfo
import com.pellavio.android.databinding.ItemHomeBannerBinding

class HomeBannerAdapter(val callback: (type: String, info: TakeJumpInfo) -> Unit) : ListAdapter<Banner, HomeBannerAdapter.ViewHolder>(DIFFCALLBACK) {

    /**
     * Diff callback for banner items.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<Banner>() {
        /**
         * Two banners with the same banner_img count as the same item even if their jump data
         * differ; areContentsTheSame then decides whether to rebind.
         */
        override fun areItemsTheSame(oldItem: Banner, newItem: Banner) =
            oldItem.banner_img == newItem.banner_img

        override fun areContentsTheSame(oldItem: Banner, newItem: Banner) = oldItem == newItem
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // An empty image URL falls back to a fixed default image.
        if (item.banner_img.isEmpty()) {
            Glide.with(holder.itemView)
                .load("https://cdn.example/images/default_banner.png")
                .into(holder.binding.itemHomeBanner)
        } else {
            Glide.with(holder.itemView).load(item.banner_img).into(holder.binding.itemHomeBanner)
        }
        // The listener captures the item from this bind, and a rebind to another banner replaces
        // it.
        holder.binding.itemHomeBanner.setOnClickListener {
            try {
                val jumpInfo = item.jump_info
                // Null link and mini-program fields become empty strings, so the callback never
                // receives nulls inside TakeJumpInfo.
                val link = jumpInfo.link ?: ""
                val wx_miniprogram_path = jumpInfo.wx_miniprogram_path ?: ""
                val wx_miniprogram_appid = jumpInfo.wx_miniprogram_appid ?: ""
                val wx_miniprogram_username = jumpInfo.wx_miniprogram_username ?: ""
                callback(item.jump_type, TakeJumpInfo(
                    link = link,
                    wx_miniprogram_path = wx_miniprogram_path,
                    wx_miniprogram_appid = wx_miniprogram_appid,
                    wx_miniprogram_username = wx_miniprogram_username
                ))
            } catch (e: Exception) {
                // The try also covers the first callback call, so an exception thrown inside it
                // leads to a second call with an empty type and empty info.
                e.printStackTrace()
                callback("", TakeJumpInfo("", "", "", ""))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemHomeBannerBinding) : RecyclerView.ViewHolder(binding.root)
}
