/*
 * Shows one shop's deals as rows with reward price, discount, title, final price and a type label,
 * and serves as the nested list inside each HomeDaodianAdapter row. Rows are bound from the list
 * passed to submitList, and no click handling is set.
 */
package com.pellavio.android.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.data.Home
import com.pellavio.android.databinding.ItemHomeDaodianSaleBinding

class HomeDaodianSaleAdapter :
    ListAdapter<Home.DaodianDealData, HomeDaodianSaleAdapter.ViewHolder>(DIFFCALLBACK) {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = this.getItem(position) ?: return
        holder.binding.rewardPrice.text = "返￥" + item.rewardPrice
        // An empty discount hides the layout; a discount shows it again on a recycled row.
        if (item.discount == "") {
            holder.binding.saleC.visibility = View.GONE
        } else {
            holder.binding.saleC.visibility = View.VISIBLE
            holder.binding.sale.text = item.discount
        }
        holder.binding.desc.text = item.dealTitle
        holder.binding.finalPrice.text = item.finalPrice
        // Only dealType 1 and 2 set the label's text, text colour and background tint, and each of
        // the two has its own fixed colours.
        when (item.dealType) {
            1 -> {
                holder.binding.type.text = "团"
                holder.binding.type.setTextColor(Color.parseColor("#ff333333"))
                holder.binding.type.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F8C52E"))
            }
            2 -> {
                holder.binding.type.text = "券"
                holder.binding.type.setTextColor(Color.parseColor("#FFFFFFFF"))
                holder.binding.type.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF7A38"))
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemHomeDaodianSaleBinding.inflate(layoutInflater, parent, false))
    }

    class ViewHolder(val binding: ItemHomeDaodianSaleBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Both checks return false, so every submitted list is shown as all-new rows and each row is
     * rebound.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<Home.DaodianDealData>() {
        override fun areItemsTheSame(
            oldItem: Home.DaodianDealData,
            newItem: Home.DaodianDealData
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: Home.DaodianDealData,
            newItem: Home.DaodianDealData
        ): Boolean {
            return false
        }
    }
}
