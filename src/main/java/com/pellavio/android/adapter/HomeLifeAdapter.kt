/*
 * Shows the home screen's life-service entries, one row per Home.LifeData item, and hands row
 * clicks back to the owner through the constructor callback. ListAdapter diffs each submitted list
 * with DIFFCALLBACK. onCreateViewHolder inflates a row binding, and onBindViewHolder fills it and
 * wires the row click to pass the item's jump_type, jump_info and track to callback.
 */
package com.pellavio.android.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellavio.android.data.Home
import com.pellavio.android.data.Report
import com.pellavio.android.databinding.ItemHomeLifeListBinding

/**
 * 首页-生活服务
 */
class HomeLifeAdapter(val callback: (type: String, info: Home.TakeJumpInfo,track: Report.ReportWaimaiData) -> Unit) :
    ListAdapter<Home.LifeData, HomeLifeAdapter.ViewHolder>(DIFFCALLBACK) {


    /**
     * Rows are matched by title alone, so two items with the same title count as the same row, and
     * their contents are then compared with equals.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<Home.LifeData>() {
        override fun areItemsTheSame(oldItem: Home.LifeData, newItem: Home.LifeData) =
            oldItem.title == newItem.title

        override fun areContentsTheSame(
            oldItem: Home.LifeData,
            newItem: Home.LifeData
        ) = oldItem == newItem
    }

    class ViewHolder(val binding: ItemHomeLifeListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.binding.shenghuoTitle.text = it.title
            holder.binding.shenghuoDesc.text = it.desc
            // parseColor throws IllegalArgumentException on a color string it cannot parse, so
            // desc_bg_color must be in a form it accepts or the bind fails.
            holder.binding.shenghuoDesc.backgroundTintList =
                ColorStateList.valueOf(Color.parseColor(it.desc_bg_color))
            holder.binding.shenghuoLink.text = it.tips
            Glide.with(holder.binding.shenghuoLogo).load(it.icon)
                .into(holder.binding.shenghuoLogo)

            // Each bind sets a new listener that captures this item, so a recycled row reports the
            // item it shows now.
            holder.binding.homeShenghuoC.setOnClickListener { v: View ->
                callback.invoke(it.jump_type, it.jump_info, it.track)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeLifeListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }
}
