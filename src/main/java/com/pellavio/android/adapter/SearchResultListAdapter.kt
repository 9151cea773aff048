/*
 * Binds pages of search results into cards, loading logos and thumbnails with Glide and filling in
 * price, coupon, rebate and sales figures. A tap on a card passes that item's detail_params string
 * to the callback given to the constructor.
 */
package com.pellavio.android.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellavio.android.R
import com.pellavio.android.data.Mall
import com.pellavio.android.databinding.ItemSearchResultBinding

class SearchResultListAdapter(val callback: (String) -> Unit)
    : PagedListAdapter<Mall.MallData, SearchResultListAdapter.ViewHolder>(DIFFCALLBACK) {

  class ViewHolder(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = ItemSearchResultBinding.inflate(layoutInflater, parent, false)
    return ViewHolder(binding)
  }

  @SuppressLint("SetTextI18n")
  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The paged list returns null for items it has not loaded yet, and then the row is left as it
    // was last bound.
    val item = getItem(position) ?: return

    Glide.with(holder.itemView).load(item.channel_logo)
        .placeholder(R.drawable.ic_image)
        .into(holder.binding.channelLogo)
    holder.binding.mallTitle.text = "     ${item.goods_name}"
    holder.binding.mallShop.text = item.mall_name
    holder.binding.mallSalePrice.text = item.used_coupon_price

    // Only the exact strings "0" and "0.00" hide the coupon badge. Both branches set visibility,
    // because a recycled row keeps whatever visibility the previous item left on it.
    if (item.coupon_discount_normal == "0" || item.coupon_discount_normal == "0.00") {
      holder.binding.mallSale.visibility = View.GONE
    } else {
      holder.binding.mallSale.visibility = View.VISIBLE
      holder.binding.mallSaleTitle.text = "￥${item.coupon_discount_normal}"
    }

    // The rebate badge is also hidden when the value is null or empty, and that is checked before
    // the two zero strings are compared.
    if (item.award_price_normal.isNullOrEmpty() ||
        item.award_price_normal == "0" ||
        item.award_price_normal == "0.00") {
      holder.binding.mallAward.visibility = View.GONE
    } else {
      holder.binding.mallAward.visibility = View.VISIBLE
      holder.binding.mallAward.text = "返利￥${item.award_price_normal}"
    }

    holder.binding.mallBuyNum.text = "${item.sales_tip}人已买"
    Glide.with(holder.itemView).load(item.goods_thumbnail_url).into(holder.binding.mallLogo)
    // The listener is set again on every bind, so a recycled card reports the detail_params of the
    // item it now shows.
    holder.binding.mallCard.setOnClickListener {
      callback(item.detail_params)
    }
  }

  // Items are never treated as equal, so every update rebinds the rows.
  object DIFFCALLBACK : DiffUtil.ItemCallback<Mall.MallData>() {
    override fun areContentsTheSame(oldItem: Mall.MallData, newItem: Mall.MallData): Boolean {
      return false
    }

    override fun areItemsTheSame(oldItem: Mall.MallData, newItem: Mall.MallData): Boolean {
      return false
    }
  }
}
