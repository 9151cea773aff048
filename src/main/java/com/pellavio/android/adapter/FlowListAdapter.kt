/*
 * Shows a paged list of withdraw flow records, with the amount, creation time, pay title and
 * status text on each row. The status code string picks the label background: "1" and "2" each get
 * their own drawable, while "0", "3" and any other value share one. Items arrive through
 * PagedListAdapter, which compares successive lists with the diff callback below.
 */
package com.pellavio.android.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.R
import com.pellavio.android.data.Withdraw
import com.pellavio.android.databinding.ItemFlowListBinding

class FlowListAdapter() :
    PagedListAdapter<Withdraw.FlowData, FlowListAdapter.ViewHolder>(DIFFCALLBACK.instance) {
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With placeholders enabled, PagedListAdapter returns null for rows not yet loaded, and
        // binding is then skipped.
        val item = getItem(position) ?: return
        holder.binding.amount.text = item.amount
        holder.binding.time.text = item.create_time
        holder.binding.type.text = item.pay_title
        holder.binding.status.text = item.status_desc
        when (item.status) {
            "0" -> {
                holder.binding.status.setBackgroundResource(R.drawable.label_order_status_1)
            }
            "1" -> {
                holder.binding.status.setBackgroundResource(R.drawable.label_order_status_3)
            }
            "2" -> {
                holder.binding.status.setBackgroundResource(R.drawable.label_order_status_2)
            }
            "3" -> {
                holder.binding.status.setBackgroundResource(R.drawable.label_order_status_1)
            }
            else -> holder.binding.status.setBackgroundResource(R.drawable.label_order_status_1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFlowListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemFlowListBinding) : RecyclerView.ViewHolder(binding.root)

    class DIFFCALLBACK private constructor() : DiffUtil.ItemCallback<Withdraw.FlowData>() {
        companion object {
            @JvmField
            val instance = DIFFCALLBACK()
        }

        override fun areItemsTheSame(
            oldItem: Withdraw.FlowData, newItem: Withdraw.FlowData
        ): Boolean {
            // Creation time serves as row identity, so records with equal create_time count as the
            // same item and are then compared by content.
            return oldItem.create_time == newItem.create_time
        }

        override fun areContentsTheSame(
            oldItem: Withdraw.FlowData, newItem: Withdraw.FlowData
        ): Boolean {
            // Uses equals on the whole record. Any difference it reports rebinds the row in place
            // rather than moving it.
            return oldItem == newItem
        }
    }
}
