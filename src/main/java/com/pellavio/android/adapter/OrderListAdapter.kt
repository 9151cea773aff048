/*
 * Binds paged order records to list rows: shop name, order time, amounts, spread type, a source
 * logo, a status label with a matching background, a settlement or receipt time, and the shop
 * image. The diff callback never matches items, so each new paged list rebinds all rows.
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
import com.pellavio.android.data.Order
import com.pellavio.android.databinding.ItemOrderListBinding

class OrderListAdapter : PagedListAdapter<Order.OrderInfo, OrderListAdapter.ViewHolder>(
    DIFFCALLBACK.instance) {
    class ViewHolder(val binding: ItemOrderListBinding) : RecyclerView.ViewHolder(binding.root)
    class DIFFCALLBACK private constructor(): DiffUtil.ItemCallback<Order.OrderInfo>() {
        companion object {
            val instance = DIFFCALLBACK()
        }

        /**
         * Both checks return false, so DiffUtil treats every old order as removed and every new
         * one as inserted whenever the list changes.
         */
        override fun areItemsTheSame(oldItem: Order.OrderInfo, newItem: Order.OrderInfo): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Order.OrderInfo, newItem: Order.OrderInfo): Boolean {
            return false
        }
    }

    /**
     * Suppresses the lint warning about building displayed text by concatenation in the label
     * lines below.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A paged list can hold null placeholders for rows not yet loaded; such rows are left as
        // they are.
        val item = getItem(position) ?: return

        holder.binding.orderTitle.text = item.shop_name
        holder.binding.orderTime.text = "下单时间：${item.order_time}"
        holder.binding.orderAmount.text = item.order_amount
        holder.binding.orderIncome.text = item.commission_amount
        holder.binding.orderAmountType.text = item.spread_type

        // Sources 1 and 5 share one logo; any value outside 1 to 6 matches no branch and sets no
        // logo here.
        when(item.source) {
            1 -> {
                holder.binding.orderChannelLogo.setImageResource(R.drawable.ic_svg_mt)
            }
            2 -> {
                holder.binding.orderChannelLogo.setImageResource(R.drawable.ic_svg_ele)
            }
            3 -> {
                holder.binding.orderChannelLogo.setImageResource(R.drawable.ic_svg_pdd)
            }
            4 -> {
                holder.binding.orderChannelLogo.setImageResource(R.drawable.ic_svg_mv)
            }
            5 -> {
                holder.binding.orderChannelLogo.setImageResource(R.drawable.ic_svg_mt)
            }
            6 -> {
                holder.binding.orderChannelLogo.setImageResource(R.mipmap.order_source_tb)
            }
        }

        holder.binding.orderStatus.apply {
            text = item.order_status_desc
            // Matched by the exact text of the status description; four known values get their own
            // backgrounds, and any other text uses the same background as the third.
            when(item.order_status_desc) {
                "待收货" -> {
                    setBackgroundResource(R.drawable.label_order_status_1)
                }
                "待结算" -> {
                    setBackgroundResource(R.drawable.label_order_status_2)
                }
                "已结算" -> {
                    setBackgroundResource(R.drawable.label_order_status_3)
                }
                "已失效" -> {
                    setBackgroundResource(R.drawable.label_order_status_4)
                }
                else ->  {
                    setBackgroundResource(R.drawable.label_order_status_3)
                }
            }
        }

        // A recycled view may have been hidden by an earlier item
        holder.binding.amountTime.visibility = View.VISIBLE
        // The settlement time wins when both times are set; with both empty the row stays hidden,
        // and the visibility reset above makes it show again when the row is reused.
        if (item.bill_time.isNotEmpty()) {
            holder.binding.amountTime.text = "结算时间：${item.bill_time}"
        } else if (item.receive_time.isNotEmpty()) {
            holder.binding.amountTime.text = "收货时间：${item.receive_time}"
        } else {
            holder.binding.amountTime.visibility = View.GONE
        }

        // Loading into the same view makes Glide cancel any request still running from the row's
        // earlier order.
        Glide.with(holder.itemView)
            .load(item.shop_image)
            .into(holder.binding.orderLogo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ItemOrderListBinding.inflate(LayoutInflater.from(parent.context), parent, false).run {
            ViewHolder(this)
        }
    }
}
