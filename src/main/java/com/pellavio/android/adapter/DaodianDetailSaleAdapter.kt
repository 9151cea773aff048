/*
 * Lists deals in a RecyclerView and fills each row with the deal's title, prices, sales figure and
 * an image loaded with Glide. The reward, discount and coupon views are shown or hidden on every
 * bind by testing their strings against empty and zero literals. Tapping the row's get button
 * passes the item's jump type and jump info to the constructor callback, which decides what
 * happens next. Each holder only keeps its view binding; all per-item state is applied in
 * onBindViewHolder.
 */
package com.pellavio.android.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellavio.android.data.Home
import com.pellavio.android.databinding.ItemDaodianSaleBinding

class DaodianDetailSaleAdapter(val callback: (String, Home.TakeJumpInfo) -> Unit) :
    ListAdapter<Home.DaodianDealData, DaodianDetailSaleAdapter.ViewHolder>(DIFFCALLBACK.instance) {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.binding.title.text = item.dealTitle
        holder.binding.price.text = item.finalPrice
        holder.binding.priceOrigin.apply {
            text = "原价 ¥${item.marketPrice}"
            // OR-ing adds the strike-through while keeping the view's other paint flags. Repeated
            // binds leave the flag set, so it stays on for every row.
            paintFlags = paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        }
        holder.binding.reward.text = "返￥${item.rewardPrice}"
        holder.binding.discount.text = item.discount
        // Only an empty string or exactly "0.00" hides the reward. Each of the three fields tests
        // its own zero spellings.
        if (item.rewardPrice.isEmpty() || item.rewardPrice == "0.00") {
            holder.binding.reward.visibility = View.GONE
        } else {
            holder.binding.reward.visibility = View.VISIBLE
        }
        if (item.discount.isEmpty() || item.discount == "0.0") {
            holder.binding.discount.visibility = View.GONE
        } else {
            holder.binding.discount.visibility = View.VISIBLE
        }
        holder.binding.quanSaleAmount.text = "￥${item.couponPrice}"
        // The amount text goes into quanSaleAmount, but visibility is toggled on the quanSale
        // container. The container is hidden for an empty string, "0.0" or "0".
        if(item.couponPrice.isEmpty() || item.couponPrice == "0.0"||item.couponPrice == "0"){
            holder.binding.quanSale.visibility = View.GONE
        } else {
            holder.binding.quanSale.visibility = View.VISIBLE
        }
        holder.binding.halfYearSale.text = item.halfYearSale
        // Loading into the view cancels any earlier request on it, so a recycled row does not show
        // a stale image.
        Glide.with(holder.binding.dealLogo).load(item.defaultPic).into(holder.binding.dealLogo)
        // The listener is replaced on each bind and captures this item, so a recycled row reports
        // the deal it currently shows.
        holder.binding.get.setOnClickListener {
            callback(item.jumpData.jump_type, item.jumpData.jump_info)
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDaodianSaleBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }
    class ViewHolder(val binding: ItemDaodianSaleBinding) : RecyclerView.ViewHolder(binding.root)


    // Items are never treated as the same, so every submitted list is rebound in full
    class  DIFFCALLBACK private constructor(): DiffUtil.ItemCallback<Home.DaodianDealData>() {
        companion object {
            @JvmField
            val instance =  DIFFCALLBACK()
        }
        override fun areItemsTheSame(oldItem: Home.DaodianDealData, newItem: Home.DaodianDealData): Boolean {
            return false
        }
        override fun areContentsTheSame(oldItem: Home.DaodianDealData, newItem: Home.DaodianDealData): Boolean {
            return false
        }
    }
}
