/*
 * Shows a list of detail images from URL strings, one per item. Glide loads each one with a
 * MallDetailImageListener, which sets the item's height from the picture.
 */
package com.pellavio.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellavio.android.databinding.ItemDetailBinding

class MallDetailAdapter : ListAdapter<String, MallDetailAdapter.ViewHolder>(DIFFCALLBACK.instance) {
    class DIFFCALLBACK private constructor(): DiffUtil.ItemCallback<String>() {
        companion object {
            val instance = DIFFCALLBACK()
        }

        /**
         * Both checks return false, so DiffUtil never matches an old item to a new one, and every
         * submitted list rebinds all its rows.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return false
        }
    }

    class ViewHolder(val binding: ItemDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val obj = getItem(position) ?: return
        /**
         * A new listener is made on each bind and holds this holder, so it resizes the view this
         * request was made for.
         */
        Glide.with(holder.binding.image)
            .load(obj)
            .listener(MallDetailImageListener(holder))
            .into(holder.binding.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            ViewHolder(this)
        }
    }
}
