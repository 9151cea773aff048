/*
 * Shows a paged list of shop rows followed by one footer row whose loading view can be shown or
 * hidden from outside. getItemCount adds the footer and getItemViewType places it last.
 * onCreateViewHolder keeps the newest footer binding so showFooter and hideFooter can reach it.
 * Each shop row fills a nested HomeDaodianSaleAdapter with its deals, and tapping the row passes
 * the shop's detail_params to the callback.
 */
package com.pellavio.android.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pellavio.android.data.Home
import com.pellavio.android.databinding.ItemHomeDaodianBinding
import com.pellavio.android.databinding.ItemHomeDaodianFooterBinding
import com.pellavio.android.filter.MODE_FOOTER
import com.pellavio.android.filter.MODE_ITEM
import com.pellavio.android.ui.custom.AdapterDataObserverProxy

class HomeDaodianAdapter(val callback: (url: String) -> Unit) :
    PagedListAdapter<Home.DaodianListData, RecyclerView.ViewHolder>(DIFFCALLBACK) {
    /**
     * Binding of the most recently created footer; it is null until the first footer holder
     * exists, and until then showFooter and hideFooter do nothing.
     */
    private var footerBinding: ItemHomeDaodianFooterBinding? = null

    override fun getItemCount(): Int {
        val dataCount = super.getItemCount()
        // one extra row for the footer after the paged items
        val footerCount = 1
        return dataCount + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer: with 3 paged items itemCount is 4, so position 3 is
        // MODE_FOOTER and 0 to 2 are MODE_ITEM; with no paged items the only row, at position 0,
        // is the footer.
        return if (position + 1 == itemCount) MODE_FOOTER else MODE_ITEM
    }


    /**
     * An observer registered twice reuses its stored proxy through getOrPut.
     */
    private val observerProxies = HashMap<RecyclerView.AdapterDataObserver, AdapterDataObserverProxy>()

    /**
     * Every observer is wrapped in AdapterDataObserverProxy with a count of 0: the extra row is a
     * footer after the paged items, so paged positions are the adapter positions. The proxy is
     * kept so that unregistering the observer removes it.
     */
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(
            observerProxies.getOrPut(observer) { AdapterDataObserverProxy(
                observer,
                0
            ) }
        )
    }

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        // An observer with no stored proxy is passed through unchanged.
        super.unregisterAdapterDataObserver(observerProxies.remove(observer) ?: observer)
    }

    fun hideFooter() {
        footerBinding?.loading?.visibility = View.GONE
    }

    fun showFooter() {
        footerBinding?.loading?.visibility = View.VISIBLE
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolderFooter) return
        if (holder !is ViewHolder) return
        // A null item, such as a position the paged list has not loaded yet, leaves the row
        // unbound.
        val item = this.getItem(position) ?: return
        // The listener is replaced on every bind, so it captures the item now shown in this row.
        holder.binding.homeDaodianC.setOnClickListener {
            onDetailClick(item, it)
        }
        val shopInfo = item.shopInfo
        holder.binding.shopTitle.text = shopInfo.shopName
        // shopPower is divided by 10 for both the stars and the score text, so a shopPower of 45
        // gives 4.5 stars and the text 4.5.
        holder.binding.ratingBar.rating = shopInfo.shopPower / 10f
        holder.binding.ratingBarScore.text = (shopInfo.shopPower / 10f).toString()
        // The price is hidden when pricePerson is empty or the string 0; both branches set
        // visibility, so a recycled row does not keep its earlier state.
        if (shopInfo.pricePerson != "" && shopInfo.pricePerson != "0") {
            holder.binding.price.visibility = View.VISIBLE
            holder.binding.price.text = "¥${shopInfo.pricePerson}/人"
        } else {
            holder.binding.price.visibility = View.GONE
        }
        holder.binding.distance.text = shopInfo.distanceToShow
        holder.binding.saleCount.text = shopInfo.ninetyDaysSaleCount
        if (shopInfo.isMustEat) {
            holder.binding.mustEat.visibility = View.VISIBLE
        } else {
            holder.binding.mustEat.visibility = View.GONE
        }
        // Category and region are each added with a trailing space when not null, and when both
        // are null the text is empty.
        var tags = ""
        if (shopInfo.cateName != null) tags += shopInfo.cateName + " "
        if (shopInfo.regionName != null) tags += shopInfo.regionName + " "
        holder.binding.type.text = tags
        Glide.with(holder.binding.daodianLogo).load(shopInfo.shopImg).into(holder.binding.daodianLogo)
        // A new sale adapter and layout manager are attached on every bind, and nested scrolling
        // is off so the inner list does not scroll on its own.
        val adapter = HomeDaodianSaleAdapter()
        holder.binding.saleList.apply {
            isNestedScrollingEnabled = false
            this.adapter = adapter
            layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.VERTICAL, false)
        }
        // Deals from dealType_1 come first, then dealType_2; a null group is skipped, and if both
        // are null an empty list is submitted.
        val deals = mutableListOf<Home.DaodianDealData>()
        item.dealType_1?.forEach {
            deals.add(it)
        }
        item.dealType_2?.forEach {
            deals.add(it)
        }
        adapter.submitList(deals)


    }

    private fun onDetailClick(daodianData: Home.DaodianListData, view: View) {
        callback(daodianData.detail_params)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than MODE_FOOTER or MODE_ITEM throws.
        return when (viewType) {
            MODE_FOOTER -> {
                ViewHolderFooter.create(parent).also {
                    // hide the previous footer before the new one takes its place
                    footerBinding?.loading?.visibility = View.GONE
                    footerBinding = it.binding
                }
            }
            MODE_ITEM -> {
                ViewHolder.create(parent)
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    class ViewHolder(val binding: ItemHomeDaodianBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup):
                    ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemHomeDaodianBinding.inflate(
                        layoutInflater,
                        parent, false
                    )
                return ViewHolder(binding)
            }
        }


    }

    class ViewHolderFooter(val binding: ItemHomeDaodianFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): ViewHolderFooter {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    ItemHomeDaodianFooterBinding.inflate(
                        layoutInflater,
                        parent, false
                    )
                return ViewHolderFooter(binding)
            }
        }


    }

    /**
     * Both checks return false, so DiffUtil treats every item in a new list as different and
     * rebinds each row.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<Home.DaodianListData>() {
        override fun areItemsTheSame(oldItem: Home.DaodianListData, newItem: Home.DaodianListData): Boolean {
            return false
        }

        override fun areContentsTheSame(oldItem: Home.DaodianListData, newItem: Home.DaodianListData): Boolean {
            return false
        }
    }


}
