/*
 * Shows a paged income list behind one fixed header row that holds totals, tabs and an empty-state
 * view. getItemCount adds one for the header, getItemViewType gives position 0 the header type,
 * and getDataItem shifts every other position down by one into the paged data. The header binding
 * is captured when the header holder is created. updateHeader writes to that binding, or parks a
 * retry in pendingHeaderUpdate until it exists. Tab switches set ProfitStatsApi.type and call
 * callback. Each data observer is wrapped in an AdapterDataObserverProxy built with the value 1,
 * the same as the one header row.
 */
package com.pellavio.android.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pellavio.android.R
import app.api.ProfitStatsApi
import com.pellavio.android.data.Income
import com.pellavio.android.databinding.ItemIncomeHeaderBinding
import com.pellavio.android.databinding.ItemIncomeListBinding
import app.filter.ViewMode
import com.pellavio.android.ui.custom.AdapterDataObserverProxy
import app.util.Logger
import com.google.android.material.tabs.TabLayout

class IncomeListAdapter(private var callback: () -> Unit) :
        PagedListAdapter<Income.ListData, RecyclerView.ViewHolder>(DIFFCALLBACK) {

    /**
     * Both checks return false, so DiffUtil treats every old item as removed and every new one as
     * inserted, and no row is ever updated in place.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<Income.ListData>() {
        override fun areItemsTheSame(oldItem: Income.ListData, newItem: Income.ListData) =
                false

        override fun areContentsTheSame(
                oldItem: Income.ListData,
                newItem: Income.ListData
        ) = false
    }


    class HeaderViewHolder(val binding: ItemIncomeHeaderBinding) :
            RecyclerView.ViewHolder(binding.root) {

        companion object HeaderViewHolderFactory {
            fun create(parent: ViewGroup): HeaderViewHolder {
                val binding = ItemIncomeHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                return HeaderViewHolder(binding)
            }
        }
    }

    class ViewHolder(val binding: ItemIncomeListBinding) :
            RecyclerView.ViewHolder(binding.root) {

        companion object ViewHolderFactory {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemIncomeListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                return ViewHolder(binding)
            }
        }
    }


    /**
     * Holds the latest updateHeader call made before the header existed. A later call replaces an
     * earlier one, and onCreateViewHolder runs it once.
     */
    private var pendingHeaderUpdate: (() -> Any)? =
            null

    /**
     * Null until the header holder is created, so every write through it uses ?. and does nothing
     * before then.
     */
    private var headerBinding: ItemIncomeHeaderBinding? =
            null

    /**
     * Adapter position 1 maps to paged item 0. getItem can return null for a placeholder that has
     * not loaded yet.
     */
    private fun getDataItem(position:Int): Income.ListData? {
        return this.getItem(position - 1)

    }

    private var emptyShown= true

    /**
     * When the header does not exist yet, this call has no effect and, unlike updateHeader, is not
     * kept for later.
     */
    fun updateEmpty(isShow: Boolean) {
        Logger.log("incomelist updateEmpty $isShow $headerBinding")
        //根据加载后返回状态 是否处理 头部空状态
        if (isShow) {
            headerBinding?.emptySearch?.emptyViewSearch?.visibility = View.VISIBLE
        } else {
            headerBinding?.emptySearch?.emptyViewSearch?.visibility = View.GONE
        }
    }

    fun updateHeader(activity: FragmentActivity, data: Income.StatsData) {
        Logger.log("incomelist updateHeader 1")

         // Execution still continues below, where every ?. write is skipped, so nothing shows
         // until the header is created.
         if (headerBinding == null){
             //缓存更新头部视图的标记 等待绑定时执行
             pendingHeaderUpdate = {
                 updateHeader(activity, data)
             }
         }
        headerBinding?.incomeOverviewAmount?.text = data.profit_total
        //（订单收益 ￥10.00 + 活动收益 ￥990.00）
        headerBinding?.incomeOverviewText?.text =
                "（订单收益 ¥${data.profit_order_total} + 活动收益 ¥${data.profit_activity_total}）"
        headerBinding?.currentNum?.text = data.profit_cur_month
        headerBinding?.lastNum?.text = data.profit_last_month
        //待结算  ¥100
        headerBinding?.noSettledNum?.text = data.no_settled_amount
    }


    /**
     * One header row plus the paged items, so an empty list still has a count of 1 and shows the
     * header.
     */
    override fun getItemCount(): Int {
        var count = 1
        count += super.getItemCount()
        return count
    }

    /**
     * Only position 0 gets the header type; every other position is a data row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position == 0) {
            true -> {
                ViewMode.first
            }
            false -> {
                ViewMode.second
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header needs no binding here because updateHeader and updateEmpty write to it
        // directly.
        when (holder) {
            is HeaderViewHolder -> {
            }
            is ViewHolder -> {
                //设置基础数据
                val dataSrc = getDataItem(position)
                // A null item leaves the recycled row showing whatever it held before.
                if (dataSrc == null){
                    return
                }

                holder.binding.date.text =
                        dataSrc.show_date
                // Shown again on a recycled row that once lacked current_txt.
                if (dataSrc.current_txt != null) {
                    holder.binding.dateDesc.text = "（${dataSrc.current_txt}）"
                    holder.binding.dateDesc.visibility = View.VISIBLE
                } else {
                    holder.binding.dateDesc.visibility = View.GONE
                }
                holder.binding.income.text =
                        dataSrc.settled_order_amount_all
                holder.binding.directlyNum.text =
                        dataSrc.directly_num
                holder.binding.indirectNum.text =
                        dataSrc.indirect_num
                holder.binding.orderNum.text =
                        dataSrc.settled_order_num_all
            }
        }

    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        Logger.log(
                "incomelist onCreateViewHolder $viewType ${ViewMode.first} ${ViewMode.second}"
        )

        // Each call for the header type creates a new header and points headerBinding at it, so
        // the last header created receives the updates.
        return when (viewType) {
            ViewMode.first -> {
                val headerHolder = HeaderViewHolder.create(parent)
                headerBinding = headerHolder.binding

                //初始化头部视图数据
                //添加头部视图标签切换监听处理事件
                headerHolder.binding.emptySearch.image.setImageResource(R.mipmap.empty_img_withdraw)
                headerHolder.binding.emptySearch.title.text = "暂无收益统计"
                headerHolder.binding.incomeListTab.addOnTabSelectedListener(IncomeTabListener(headerHolder, this))
                // headerBinding is assigned above first, so the parked updateHeader call now
                // writes to the views instead of parking itself again.
                if (pendingHeaderUpdate != null) {
                    pendingHeaderUpdate?.invoke()
                    pendingHeaderUpdate = null

                }
                headerHolder
            }
            ViewMode.second -> {
                ViewHolder.create(parent)
            }

            else -> {
                throw ClassCastException("Unknown viewType $viewType")
            }
        }
    }

    /**
     * Bolds the selected tab's label, sets ProfitStatsApi.type for the chosen tab, and asks the
     * owner to reload through the adapter's callback.
     */
    class IncomeTabListener(private val holder: HeaderViewHolder,
                            private val adapter: IncomeListAdapter) :
            TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val position = tab?.position ?: 0

            //设置选中文字样式
            val tabsStrip = holder.binding.incomeListTab.getChildAt(0) as LinearLayout
            // The label is found as child 1 of the tab view, inside the strip at child 0 of the
            // TabLayout. A layout that differs makes these casts throw ClassCastException.
            val tabView = tabsStrip.getChildAt(tab!!.position) as LinearLayout
            val tabText = tabView.getChildAt(1) as TextView
            tabText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)

            /** 根据tab 切换请求方式 */
            when (position) {
                // Tab 0 sets type 1 and tab 1 sets type 2. Any other tab leaves type as it was but
                // still calls callback.
                0 -> {
                    ProfitStatsApi.type = 1
                }
                1 -> {
                    ProfitStatsApi.type = 2
                }
            }
            adapter.callback.invoke()
        }

        /**
         * Restores the normal typeface on the label, found the same way as in onTabSelected.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            //恢复未选中文字样式
            val tabsStrip = holder.binding.incomeListTab.getChildAt(0) as LinearLayout
            val tabView = tabsStrip.getChildAt(tab!!.position) as LinearLayout
            val tabText = tabView.getChildAt(1) as TextView
            tabText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }


    // Each proxy is kept under its observer, so unregistering the observer removes its proxy.
    private val proxies = HashMap<RecyclerView.AdapterDataObserver, AdapterDataObserverProxy>()

    /**
     * getOrPut reuses the stored proxy when the same observer registers twice, so unregistering
     * finds the proxy that was passed to super.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(
                proxies.getOrPut(observer) {
                    AdapterDataObserverProxy(
                            observer,
                            1
                    )
                }
        )
    }

    /**
     * An observer that was never wrapped is passed through unchanged.
     */
    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.unregisterAdapterDataObserver(proxies.remove(observer) ?: observer)
    }


}
