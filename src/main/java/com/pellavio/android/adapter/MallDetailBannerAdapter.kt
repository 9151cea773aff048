/*
 * Shows a list of image URL strings in the home banner item layout. Each one is loaded into the
 * banner image with Glide and no listener, so this code leaves the view's size and scale type as
 * they are.
 */
package com.pellavio.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellavio.android.databinding.ItemHomeBannerBinding

class MallDetailBannerAdapter : ListAdapter<String, MallDetailBannerAdapter.ViewHolder>(DIFFCALLBACK.instance) {
    class DIFFCALLBACK private constructor(): DiffUtil.ItemCallback<String>() {
        companion object {
            val instance = DIFFCALLBACK()
        }

        /**
         * A URL string is both the identity and the content of its item, so equal strings count as
         * one item and an unchanged list causes no rebinds.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: ItemHomeBannerBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = getItem(position)
        val image = holder.binding.itemHomeBanner
        Glide.with(holder.itemView)
            .load(obj)
            .into(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            ViewHolder(this)
        }
    }
}
