/*
 * Shows a paged friends list beneath one header row in a RecyclerView. Position 0 is always the
 * header, and each later position maps to list item position minus one, which is why the item
 * count, the view type and observer registration all account for one extra row. The header binding
 * is saved when its holder is created, and bindHeader and setDescription write into it afterwards.
 * The header's sort spinner stores the chosen index in BuddyListApi.sort and then runs callback,
 * while friend rows are filled from BuddyInfo fields, with avatars loaded through Glide.
 */
package com.pellavio.android.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.FragmentActivity
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.api.BuddyListApi
import app.filter.DisplayMode
import app.filter.SelectedItemAdapter
import app.util.DisplayUtils

import com.bumptech.glide.Glide
import com.pellavio.android.R
import com.pellavio.android.data.User.BuddyData
import com.pellavio.android.data.User.BuddyInfo
import com.pellavio.android.databinding.ItemFriendsHeaderBinding
import com.pellavio.android.databinding.ItemFriendsListBinding
import com.pellavio.android.ui.custom.AdapterDataObserverProxy
import com.pellavio.android.ui.custom.BottomShareDialogView

class FriendsListAdapter(var callback: () -> Unit) : PagedListAdapter<BuddyInfo, RecyclerView.ViewHolder>(DIFFCALLBACK) {
    /**
     * Null until onCreateViewHolder builds the header, so header updates made before then are
     * skipped; afterwards it points at the most recently created header.
     */
    private var headerBinding : ItemFriendsHeaderBinding? = null
    // position 0 is the header, so list items are shifted by one
    private fun getBuddyAt(position: Int): BuddyInfo? = getItem(position - 1)
    /**
     * Toggles the header's empty-state view; bindHeader shows it when fans_num is 0 and hides it
     * otherwise.
     */
    private fun setEmptyVisible(isShow:Boolean){
        if (isShow){
            headerBinding?.emptySearch?.emptyViewSearch?.visibility=View.VISIBLE
        }else{
            headerBinding?.emptySearch?.emptyViewSearch?.visibility=View.GONE
        }
    }

    /**
     * Diff callback for buddy items, used by PagedListAdapter.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<BuddyInfo>() {
        override fun areItemsTheSame(oldItem: BuddyInfo, newItem: BuddyInfo) = false

        override fun areContentsTheSame(oldItem: BuddyInfo, newItem: BuddyInfo) = false
    }

    /**
     * ViewHolder for friend list items.
     */
    class ViewHolder(val binding: ItemFriendsListBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemFriendsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class HeaderViewHolder(val binding: ItemFriendsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): HeaderViewHolder{
                val binding = ItemFriendsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HeaderViewHolder(binding)
            }
        }
    }

    // Each proxy is kept under its observer, so unregistering the observer removes its proxy.
    private val proxies = HashMap<RecyclerView.AdapterDataObserver, AdapterDataObserverProxy>()

    /**
     * getOrPut makes a second registration of the same observer reuse its existing proxy; the 1
     * given to the proxy matches the single header row that getItemCount adds.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(proxies.getOrPut(observer) { AdapterDataObserverProxy(observer, 1) })
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // An observer with no stored proxy is passed through unchanged.
        super.unregisterAdapterDataObserver(proxies.remove(observer) ?: observer)
    }

    override fun getItemCount(): Int {
        // With an empty or not yet loaded list this returns 1, so the header and its empty-state
        // view still appear.
        return super.getItemCount() + 1
    }

    /**
     * onCreateViewHolder switches on these same two DisplayMode values to choose between a header
     * holder and a friend holder.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) DisplayMode.OFF else DisplayMode.ON

    /**
     * Fills the header from BuddyData; it has no effect until the header holder exists, and each
     * call replaces the share click listener.
     */
    fun bindHeader(activity: FragmentActivity,data: BuddyData) {
        setEmptyVisible(data.fans_num == 0)
        headerBinding?.friendsOverviewNum?.text = data.fans_num.toString()
        headerBinding?.todayDirectly?.text = data.buddy_stat.today_directly.toString()
        headerBinding?.todayIndirect?.text = data.buddy_stat.today_indirect.toString()
        headerBinding?.totalDirectly?.text = data.buddy_stat.total_directly.toString()
        headerBinding?.totalIndirect?.text = data.buddy_stat.total_indirect.toString()
        headerBinding?.friendsOverviewShare?.setOnClickListener {
            BottomShareDialogView.show(activity.supportFragmentManager,"share")
        }
    }

    /**
     * Like bindHeader, this does nothing while headerBinding is null.
     */
    fun setDescription(desc: String){
        headerBinding?.friendsListHeaderDesc?.text = desc
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header is not bound here; its content comes only from bindHeader and setDescription.
        when(holder){
            is HeaderViewHolder ->{}
            is ViewHolder ->{
                // getItem returns null for a placeholder slot that has not loaded yet, and the row
                // then keeps whatever it showed last.
                val item = getBuddyAt(position) ?: return
                holder.binding.also {
                    it.accountTitle.text = item.nickname
                    it.accountCreateTime.text = item.create_time
                    // An empty WeChat account shows a fixed not-set label instead of the prefixed
                    // account.
                    if(item.wechat_account.isEmpty()){
                        it.accountWechat.text = "微信号：未设置"
                    }else{
                        it.accountWechat.text = "微信号：${item.wechat_account}"
                    }
                    it.accountLevel.text = item.level_name
                    // Levels "1" to "4" each pick a badge background; any other value falls back
                    // to the same badge as "1".
                    when (item.level) {
                        "1" -> it.accountLevel.setBackgroundResource(R.drawable.invite_level_normal)
                        "2" -> it.accountLevel.setBackgroundResource(R.drawable.invite_level_vip)
                        "3" -> it.accountLevel.setBackgroundResource(R.drawable.invite_level_tuan)
                        "4" -> it.accountLevel.setBackgroundResource(R.drawable.invite_level_he)
                        else -> {
                            it.accountLevel.setBackgroundResource(R.drawable.invite_level_normal)
                        }
                    }
                    it.tuanNum.text = item.fans_stat.fans_num
                    it.tuanFriendsNum.text = "${item.fans_stat.buddy_num}个好友"
                    // Values are inserted exactly as they arrive, with a currency sign before
                    // amounts and a unit after counts.
                    it.totalIncome.text = "￥${item.income_stat.amount}"
                    it.totalIncomeNum.text = "${item.income_stat.num}单"
                    it.selfIncome.text = "￥${item.self_order.amount}"
                    it.selfIncomeNum.text = "${item.self_order.num}单"
                    it.fansIncome.text = "￥${item.fans_order.amount}"
                    it.fansIncomeNum.text = "${item.fans_order.num}单"
                    // Binding Glide to itemView ties the request to that view, and loading into
                    // accountLogo again on rebind replaces the earlier request for it.
                    Glide.with(holder.itemView).load(item.headimg).into(it.accountLogo)
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType){
            DisplayMode.OFF ->{
                HeaderViewHolder.create(parent).also {
                    // Saved so that bindHeader and setDescription can reach the header after it is
                    // created.
                    headerBinding = it.binding
                    it.binding.emptySearch.image.setImageResource(R.mipmap.empty_img_order)
                    it.binding.emptySearch.title.text = "您还没有邀请好友哦～"
                    // The spinner index, 0 to 4, into this array becomes BuddyListApi.sort, so
                    // reordering these labels changes which value each label stores.
                    val sortLabels = arrayOf("按注册时间排序", "按累计收益排序", "按当月收入排序", "按上月收入排序", "按好友人数排序")
                    val adapter = SelectedItemAdapter(
                        it.itemView.context,
                        R.layout.item_friends_spinner,
                        sortLabels
                    )
                    adapter.setDropDownViewResource(R.layout.item_order_spinner_dropdown)
                    it.binding.friendsListSpinner.adapter = adapter
                    // 44 dp is converted to pixels for the current screen density, for example 132
                    // px at density 3.
                    it.binding.friendsListSpinner.dropDownVerticalOffset = DisplayUtils.dpToPx(it.itemView.context,44f)
                    it.binding.friendsListSpinner.onItemSelectedListener =
                        object : AdapterView.OnItemSelectedListener {
                            override fun onNothingSelected(parent: AdapterView<*>?) {}
                            // A Spinner also reports its initial selection once laid out, so this
                            // can run with position 0 and call callback without any user action.
                            // Storing sort before calling callback means anything callback
                            // triggers sees the new value.
                            override fun onItemSelected(parent: AdapterView<*>?,view: View?,position: Int,id: Long) {
                                adapter.setSelectedPosition(position)
                                BuddyListApi.sort = position
                                callback()
                            }
                        }
                }
            }
            DisplayMode.ON ->{
                ViewHolder.create(parent)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
}
