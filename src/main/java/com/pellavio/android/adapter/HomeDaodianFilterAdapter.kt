/*
 * Shows a row of filter headers, each titled with its nameValue and sized to a quarter of the
 * screen width, and passes the tapped header's binding and data to the callback. Items are matched
 * by nameValue and their contents compared by equality.
 */
package com.pellavio.android.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.databinding.ItemHomeDaodianFilterBinding
import app.filter.FilterData
import app.util.DisplayUtils

class HomeDaodianFilterAdapter(val callback: (binding: ItemHomeDaodianFilterBinding, filterData: FilterData) -> Unit) :
    ListAdapter<FilterData, HomeDaodianFilterAdapter.ViewHolder>(DIFFCALLBACK) {


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.getItem(position) ?: return
        holder.binding.filterTypeAllTitle.text = item.nameValue
        holder.binding.filterTypeC.setOnClickListener {
            callback(holder.binding, item)
        }
        val ctx = holder.itemView.context
        val screenWidth = DisplayUtils.getScreenWidth(ctx, true)
        val margin = 30
        // four filters share the screen width
        val width = (screenWidth - margin) / 4
        val lp = holder.binding.filterTypeC.layoutParams
        lp.width = DisplayUtils.dpToPx(ctx, (width - 1).toFloat())
        // The first header aligns to the start, the last to the end, and the rest are centred; a
        // single header is at position 0 and so aligns to the start.
        when(position) {
            0->{
                holder.binding.filterTypeC.gravity = Gravity.START
            }
            itemCount-1->{
                holder.binding.filterTypeC.gravity = Gravity.END
            }
            else->{
                holder.binding.filterTypeC.gravity = Gravity.CENTER
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            ItemHomeDaodianFilterBinding.inflate(
                layoutInflater,
                parent, false
            )
        )
    }

    class ViewHolder(val binding: ItemHomeDaodianFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    object DIFFCALLBACK : DiffUtil.ItemCallback<FilterData>() {
        override fun areItemsTheSame(oldItem: FilterData, newItem: FilterData): Boolean {
            return (oldItem.nameValue == newItem.nameValue)
        }

        override fun areContentsTheSame(oldItem: FilterData, newItem: FilterData): Boolean {
            return oldItem == newItem
        }
    }
}
