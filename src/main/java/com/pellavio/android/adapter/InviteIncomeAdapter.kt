package com.pellavio.android.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.R
import com.pellavio.android.data.Invite

class InviteIncomeAdapter(private val data:List<Invite.TopInfo>) : RecyclerView.Adapter<InviteIncomeAdapter.ViewHolder>() {
  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
    val itemView = LayoutInflater.from(viewGroup.context)
        .inflate(R.layout.item_invite_income, viewGroup, false)
    return ViewHolder(
        itemView
    )
  }

  override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
    val itemView = viewHolder.itemView
    // Wraps the huge position back into the list, for example position 7 with 3 items shows item
    // 1; an empty list has no rows, so this is never reached with size 0.
    val newPosition = position % data.size // 循环取数据
    val scrollIncome = itemView.findViewById<TextView>(R.id.invite_scroll_income)

    val topInfo =  data[newPosition]
    scrollIncome.text = "${topInfo.nickname}获得邀请奖励 ${topInfo.total_amount}"
  }

  /**
   * Gives a practically endless count so scrolling never ends; positions are mapped back with
   * modulo. An empty list shows no rows.
   */
  override fun getItemCount(): Int {
    // 无限循环滚动
    return if (data.isEmpty()) 0 else Int.MAX_VALUE
  }
}
