/*
 * Shows the home screen's takeout coupon entries, one row per Home.TakeData item, each with up to
 * two buttons whose clicks go back through the constructor callback. onBindViewHolder fills the
 * text and logo and sizes the main button by how many jump entries the item has. It then walks the
 * entries: one typed ordinary drives the main button, and one typed extra_meal drives the second.
 * Both click paths pass the entry's jump_type, jump_info and track to callback. ListAdapter diffs
 * submitted lists with DIFFCALLBACK.
 */
package com.pellavio.android.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellavio.android.R
import com.pellavio.android.data.Home
import com.pellavio.android.data.Report
import com.pellavio.android.databinding.ItemHomeWaimaiBinding

/**
 * 首页-外卖红包
 */
class HomeWaimaiAdapter(val callback: (type: String, info: Home.TakeJumpInfo, track: Report.ReportWaimaiData) -> Unit) :
        ListAdapter<Home.TakeData, HomeWaimaiAdapter.ViewHolder>(DIFFCALLBACK) {


    /**
     * Called from the main button and passes the clicked entry's jump fields to callback; the view
     * argument goes unused.
     */
    private fun dispatchOrdinaryJump(
            takeJump: Home.TakeJump,
            v: View?
    ) {
        callback.invoke(takeJump.jump_type, takeJump.jump_info, takeJump.track)
    }

    /**
     * Called from the second button and does the same as dispatchOrdinaryJump.
     */
    private fun dispatchExtraMealJump(
            takeJump: Home.TakeJump,
            v: View?
    ) {
        callback.invoke(takeJump.jump_type, takeJump.jump_info, takeJump.track)
    }

    /**
     * Matching by title means two items sharing a title are treated as one row that moved or
     * changed.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<Home.TakeData>() {
        override fun areItemsTheSame(oldItem: Home.TakeData, newItem: Home.TakeData) =
                oldItem.title == newItem.title

        override fun areContentsTheSame(
                oldItem: Home.TakeData,
                newItem: Home.TakeData
        ) = oldItem == newItem
    }

    class ViewHolder(val binding: ItemHomeWaimaiBinding) :
            RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { it ->
            holder.binding.waimaiTitle.text = it.title
            holder.binding.waimaiDesc.text = it.desc
            holder.binding.waimaiText2.text = it.max_price
            holder.binding.waimaiText2.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD)
            // A row of two or more items undoes the single-button size and badge that a recycled
            // holder may have got from a one-item row.
            if (it.list.size < 2) {
                //只有一个跳转项
                //隐藏第二个按钮
                holder.binding.waimaiJiacanC.visibility = View.GONE
                //设置普通按钮尺寸、
                var p = holder.binding.waimaiHongbaoC.layoutParams as ViewGroup.MarginLayoutParams
                p.marginEnd = 0//去掉结尾外边距
                // getDimension returns pixels as a float, and toInt truncates it, so 48.7 px
                // becomes 48.
                p.width = holder.itemView.resources.getDimension(R.dimen.home_hongbao_c_width)
                    .toInt()
                p.height =
                    holder.itemView.resources.getDimension(R.dimen.home_hongbao_single_height)
                        .toInt()
                holder.binding.waimaiHongbaoC.layoutParams = p
                //隐藏右上角标
                holder.binding.waimaiHongbao.visibility = View.GONE
                holder.binding.waimaiHongbaoText.setBackgroundResource(R.drawable.button_red)

            } else {
                // Only width, height and the badge are set here; the marginEnd and text background
                // chosen in the one-entry branch are left as the holder has them.
                val p = holder.binding.waimaiHongbaoC.layoutParams
                p.width = ViewGroup.LayoutParams.WRAP_CONTENT
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.binding.waimaiHongbaoC.layoutParams = p
                holder.binding.waimaiHongbao.visibility = View.VISIBLE
            }
            // If several entries share a type, the last one wins, because each overwrites that
            // button's text and listener; entries of any other type are ignored.
            it.list.forEach { takeJump ->
                if (takeJump.type == "ordinary") {
                    holder.binding.waimaiHongbaoText.text = takeJump.button_text
                    holder.binding.waimaiHongbaoC.setOnClickListener { view ->
                        dispatchOrdinaryJump(
                                takeJump,
                                view
                        )
                    }
                }
                // The second button becomes visible only when an extra_meal entry is present, and
                // the one-entry branch above is the only place that hides it.
                if (takeJump.type == "extra_meal") {
                    holder.binding.waimaiJiacanC.visibility = View.VISIBLE
                    holder.binding.waimaiJiacanText.text = takeJump.button_text
                    holder.binding.waimaiJiacanC.setOnClickListener { view ->
                        dispatchExtraMealJump(
                                takeJump,
                                view
                        )
                    }

                }
            }

            // Glide ties the load to the logo view, so binding a recycled row replaces the earlier
            // request for that view.
            Glide.with(holder.binding.waimaiLogo).load(it.icon).into(holder.binding.waimaiLogo)


        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHomeWaimaiBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )

        return ViewHolder(binding)
    }
}
