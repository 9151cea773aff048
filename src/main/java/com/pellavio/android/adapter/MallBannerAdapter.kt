/*
 * Shows a list of banners loaded from their image URLs and reports taps to the callback given at
 * construction. Each bind starts a Glide load with a MallBannerImageListener, which sets the image
 * view's height to fit the loaded picture. It also sets a click listener that turns the banner's
 * jump data into a Home.TakeJumpInfo for the callback.
 */
package com.pellavio.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.Logger
import com.bumptech.glide.Glide
import com.pellavio.android.data.Home
import com.pellavio.android.data.Mall
import com.pellavio.android.databinding.ItemHomeBannerBinding

class MallBannerAdapter(val callback: (jumpType: String, jumpInfo: Home.TakeJumpInfo) -> Unit) : ListAdapter<Mall.Banner, MallBannerAdapter.ViewHolder>(DIFFCALLBACK.instance) {
    class DIFFCALLBACK private constructor(): DiffUtil.ItemCallback<Mall.Banner>() {
        companion object {
            val instance = DIFFCALLBACK()
        }

        /**
         * Banners are the same item when their image URLs match; areContentsTheSame then compares
         * whole objects with equals to decide whether to rebind.
         */
        override fun areItemsTheSame(oldItem: Mall.Banner, newItem: Mall.Banner): Boolean {
            Logger.log(oldItem)
            return oldItem.img_url == newItem.img_url
        }

        override fun areContentsTheSame(oldItem: Mall.Banner, newItem: Mall.Banner): Boolean {
            Logger.log(oldItem)
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: ItemHomeBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val banner = getItem(position)
        val image = holder.binding.itemHomeBanner
        Glide.with(holder.itemView)
            .load(banner.img_url)
            .listener(MallBannerImageListener(holder))
            .into(image)
        image
            .setOnClickListener {
                onBannerClick(banner,this, it)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            ViewHolder(this)
        }
    }

    companion object {
        private fun onBannerClick(banner: Mall.Banner, adapter: MallBannerAdapter, view: View) {
            val jumpInfo = banner.jump_info
            // Null jump fields become empty strings so the callback always receives non-null
            // values.
            val linkStr = jumpInfo.link ?: ""
            val appIdStr = jumpInfo.wx_miniprogram_appid ?: ""
            val pathStr = jumpInfo.wx_miniprogram_path ?: ""
            val nameStr = jumpInfo.wx_miniprogram_username ?: ""

            // TakeJumpInfo gets its values by position in the order link, path, appid, username,
            // which is not the order they are read above.
            adapter.callback(
                banner.jump_type,
                Home.TakeJumpInfo(
                    linkStr,
                    pathStr,
                    appIdStr,
                    nameStr
                )
            )
        }
    }

}
