/*
 * Shows a list of filter options, styles each one by whether it is active, and reports the tapped
 * option to the callback. NearMain and TypeMain rows mark the active option with red_500 text on a
 * white background and inactive ones with text_500 on page_bg. Rows of any other type keep their
 * background and show or hide a check icon instead. The click listener is set once per holder in
 * onCreateViewHolder and looks up the item when tapped, while DIFFCALLBACK decides which rows are
 * rebound after a new list is submitted.
 */
package com.pellavio.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.R
import com.pellavio.android.databinding.ItemHomeDaodianFilterListBinding
import app.filter.FilterItemData

class HomeDaodianFilterListAdapter(val callback: (FilterItemData) -> Unit) :
    ListAdapter<FilterItemData, HomeDaodianFilterListAdapter.ViewHolder>(DIFFCALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.getItem(position) ?: return
        // Each branch sets the text colour in both its active and inactive cases, so a recycled
        // row takes the colour of its new item.
        holder.binding.title.text = item.data.value
        when (item.type) {
            FliterType.NearMain -> {
                if (item.active) {
                    holder.binding.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_500))
                    holder.binding.filterTypeC.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
                } else {
                    holder.binding.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_500))
                    holder.binding.filterTypeC.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.page_bg
                        )
                    )
                }
            }
            FliterType.TypeMain -> {
                if (item.active) {
                    holder.binding.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_500))
                    holder.binding.filterTypeC.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))

                } else {
                    holder.binding.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_500))
                    holder.binding.filterTypeC.setBackgroundColor(
                        ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.page_bg
                        )
                    )
                }
            }

            else->{
                // Other types mark the selection with the check icon, which is hidden again when
                // inactive so a recycled row drops it.
                if (item.active) {
                    holder.binding.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_500))
                    holder.binding.checkIcon.visibility = View.VISIBLE
                } else {
                    holder.binding.title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_500))
                    holder.binding.checkIcon.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewholder = ViewHolder(
            ItemHomeDaodianFilterListBinding.inflate(
                layoutInflater,
                parent, false
            )
        )
        // The listener is attached once per holder and reads the item at the current adapter
        // position when tapped, so it follows whichever item the holder is bound to.
        viewholder.binding.filterTypeC.setOnClickListener {
            // adapterPosition is NO_POSITION (-1) while the holder is being removed or rebound.
            if (viewholder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            callback(getItem(viewholder.adapterPosition))
        }
        return viewholder
    }

    class ViewHolder(val binding: ItemHomeDaodianFilterListBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    object DIFFCALLBACK : DiffUtil.ItemCallback<FilterItemData>() {
        override fun areItemsTheSame(oldItem: FilterItemData, newItem: FilterItemData): Boolean {
            // Options with the same data.id count as the same row, so a change in active only
            // rebinds that row instead of replacing it.
            return (newItem.data.id == oldItem.data.id)
        }

        override fun areContentsTheSame(oldItem: FilterItemData, newItem: FilterItemData): Boolean {
            // Only id and active are compared, so a change to the displayed text alone does not
            // trigger a rebind.
            return (newItem.data.id == oldItem.data.id && newItem.active == oldItem.active)
        }
    }
}
