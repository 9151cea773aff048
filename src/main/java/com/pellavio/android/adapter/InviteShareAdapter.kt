/*
 * Shows a list of image URLs, each item with a rotating loading indicator that stays visible until
 * its image finishes or fails to load. Binding starts the spin and hands the holder to an
 * InviteShareImageListener, which stops the spin and hides the indicator from Glide's callback, so
 * the two classes share the holder's loadingImage view.
 */
package com.pellavio.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.Logger
import com.bumptech.glide.Glide
import com.pellavio.android.R
import com.pellavio.android.databinding.InviteScrollShareBinding

class InviteShareAdapter : ListAdapter<String, InviteShareAdapter.ViewHolder>(DIFFCALLBACK.instance) {
    /**
     * A single shared instance; a URL string is both its identity and its content, so two equal
     * strings in one list count as the same item.
     */
    class DIFFCALLBACK private constructor(): DiffUtil.ItemCallback<String>() {
        companion object {
            val instance = DIFFCALLBACK()
        }

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(val binding: InviteScrollShareBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Logger.log("invite item $position ${getItem(position)}")

        /**
         * loadAnimation creates a new Animation on each call, so every bound holder runs its own
         * animation object.
         */
        val rotate = AnimationUtils.loadAnimation(
            holder.itemView.context,
            R.anim.anim_circle_rotate
        )
        rotate.interpolator = LinearInterpolator()
        /**
         * Set back to visible because a recycled holder may still have the indicator hidden from
         * an earlier image's load.
         */
        holder.binding.loadingImage.visibility = View.VISIBLE
        holder.binding.loadingImage.startAnimation(rotate)

        Glide.with(holder.itemView)
            .load(getItem(position))
            .error(R.drawable.ic_image_broken)
            .listener(InviteShareImageListener(holder))
            .centerCrop()
            .into(holder.binding.inviteScrollShareItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return InviteScrollShareBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        ).run {
            ViewHolder(this)
        }
    }
}
