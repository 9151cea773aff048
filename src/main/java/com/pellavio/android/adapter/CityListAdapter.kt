/*
 * Shows a list of cities in a RecyclerView and reports a tapped row's city to the callback given
 * at construction. Each holder is created once with a white background, a fixed title color and
 * one click listener. Binding then only sets the city name and chooses the row background from the
 * item's pinyin. Because the diff callback matches no items, submitting a new list rebinds every
 * visible row rather than updating only the changed ones.
 */
package com.pellavio.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.R
import com.pellavio.android.data.Home
import com.pellavio.android.databinding.ItemCityListBinding

class CityListAdapter(val callback :(Home.ListCityItemData)->Unit): ListAdapter<Home.ListCityItemData, CityListAdapter.ViewHolder>(DIFFCALLBACK.instance) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.title.text =  item.city_name
        // An empty pinyin gives the row the page background. The else branch sets white again so a
        // recycled row never keeps the page color from an earlier item.
        if (item.pinyin == "")
        holder.binding.filterTypeC.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.page_bg))
        else holder.binding.filterTypeC.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCityListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        binding.apply {
            filterTypeC.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            // The listener is set once per holder and looks the item up at click time, so a
            // recycled row reports its current city; a row being removed has no position.
            filterTypeC.setOnClickListener {
                if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = getItem(holder.adapterPosition)
                callback(item)
            }
            title.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.text_500))
        }
        return holder
    }
    class ViewHolder(val binding: ItemCityListBinding): RecyclerView.ViewHolder(binding.root)


    // Items are never treated as the same, so every submitted list is rebound in full
    class  DIFFCALLBACK private constructor(): DiffUtil.ItemCallback<Home.ListCityItemData>() {
        companion object {
             @JvmField
             val instance =  DIFFCALLBACK()
        }
        override fun areItemsTheSame(oldItem: Home.ListCityItemData, newItem: Home.ListCityItemData): Boolean {
            // With false here, DiffUtil reports each old row as removed and each new row as
            // inserted, never as moved or changed.
            return false
        }
        override fun areContentsTheSame(oldItem: Home.ListCityItemData, newItem: Home.ListCityItemData): Boolean {
            return false
        }
    }
}
