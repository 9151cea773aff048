/*
 * Shows the user's order list with a type spinner and a status tab strip, and both feed the filter
 * held in OrderListApi. onCreateView inflates the binding first, and onActivityCreated then resets
 * the filter, applies any status passed in the arguments, and wires the listeners and observers.
 * Each filter change writes orderType or orderStatus and then calls invalidateOrderPages on the
 * view model, whose orderPagedList observer fills the adapter or shows the empty view.
 * ContainerModel is shared with the host activity and links swipe-refresh and the status bar to
 * this list.
 */
package com.pellavio.android.ui

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.OrderListApi
import app.filter.SelectedItemAdapter
import app.util.DisplayUtils
import app.util.Prefs
import com.google.gson.Gson
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.SettingName
import com.pellavio.android.adapter.OrderListAdapter
import com.pellavio.android.data.Order
import com.pellavio.android.databinding.OrderListFragmentBinding
import com.pellavio.android.viewModel.ContainerModel
import com.pellavio.android.viewModel.OrderListViewModel
import com.google.android.material.tabs.TabLayout

class OrderListFragment : Fragment() {
    /**
     * Maps the spinner position onto OrderListApi.orderType and marks the chosen row in the
     * adapter, which must be the adapter set on the same spinner.
     */
    class SpinnerItemSelectedListener(
        val adapter: SelectedItemAdapter<String>,
        val fragment: OrderListFragment,
    ): AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            adapter.setSelectedPosition(position)
            // Positions 0, 1 and 2 give 99, 1 and 2. Any other position leaves the type as it was,
            // but the pages are still invalidated.
            when (position) {
                0 -> OrderListApi.orderType = 99
                1 -> OrderListApi.orderType = 1
                2 -> OrderListApi.orderType = 2
            }

            fragment.viewModel.invalidateOrderPages()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /**
     * Shows either the empty-search view or the recycler, never both, so the list area is never
     * blank and never doubled.
     */
    private fun emptyResult(isShow: Boolean) {
        if (isShow) {
            binding.emptySearch.emptyViewSearch.visibility = View.VISIBLE
            binding.orderListRecycler.visibility = View.GONE
        } else {
            binding.emptySearch.emptyViewSearch.visibility = View.GONE
            binding.orderListRecycler.visibility = View.VISIBLE
        }
    }
    private lateinit var binding: OrderListFragmentBinding
    private lateinit var recyclerView: RecyclerView
    private val viewModel: OrderListViewModel by viewModels()
    private val containerModel: ContainerModel by activityViewModels()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Resets the shared filter on each creation, so a value left by an earlier screen is
        // cleared before the arguments are read.
        OrderListApi.orderType = 99
        OrderListApi.orderStatus = 0

        // 如果有传入初始化的Status参数，
        // 跳转到指定的tab页
        arguments?.getString("detail_params")?.let { params ->
            if (!params.isNullOrEmpty()) {
                // The arguments hold JSON for Order.PageParams, and its status becomes the tab
                // index. For example, {"status":2} starts on the third tab.
                val pageParams = Gson().fromJson(params, Order.PageParams::class.java)
                OrderListApi.orderStatus = pageParams.status
            }
        }

        binding.toolbar.setNavigationOnClickListener{ requireActivity().finish() }

        // Setup the spinner
        val types = arrayOf("全部订单", "自购订单", "粉丝团订单")
        SelectedItemAdapter(requireActivity(), R.layout.item_order_spinner, types).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.item_order_spinner_dropdown)
            // Apply the adapter to the spinner
            binding.spinner.adapter = adapter
            // Moves the dropdown down by 44dp, converted to pixels for the current screen density.
            binding.spinner.dropDownVerticalOffset = DisplayUtils.dpToPx(requireContext(), 44f)
            binding.spinner.onItemSelectedListener = SpinnerItemSelectedListener(adapter, this)
        }

        // Setup the tab layout, select the init
        // tab index and bind the click listener
        binding.orderListTab.getTabAt(OrderListApi.orderStatus)?.select()
        binding.orderListTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                // Reaches into the tab strip's view tree: child 0 is the strip, and child 1 of
                // each tab view is taken as its label, which is made bold here.
                val tabs = binding.orderListTab.getChildAt(0) as LinearLayout
                val tabsChild = tabs.getChildAt(tab!!.position) as LinearLayout
                val tabTextView = tabsChild.getChildAt(1) as TextView
                tabTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // The tab position is used directly as orderStatus, so tab order must match the
                // status values.
                OrderListApi.orderStatus = position
                viewModel.invalidateOrderPages()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
               val tabs = binding.orderListTab.getChildAt(0) as LinearLayout
               val tabsChild = tabs.getChildAt(tab!!.position) as LinearLayout
               val tabTextView = tabsChild.getChildAt(1) as TextView
               tabTextView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        binding.orderListSetting.setOnClickListener {
            val intent = Intent(requireActivity(), ContainerActivity::class.java)
            intent.putExtra("SettingName", SettingName.Setting)
            startActivity(intent)
        }

        binding.closePrivacy.setOnClickListener {
            // Stores "hide" so the privacy observer below sees a non-empty value and keeps the
            // notice hidden later.
            Prefs.putString(requireContext(), "setting", "order_privacy", "hide")
            viewModel.setShowLoading(false)
        }

        // The showLoading flag controls the privacy notice bar, not a progress view.
        viewModel.showLoading.observe(viewLifecycleOwner, {
            if (it) {
                binding.orderListNotice.visibility = View.VISIBLE
            } else {
                binding.orderListNotice.visibility = View.GONE
            }
        })

        val adapter = OrderListAdapter()
        // Looked up through the activity's view tree, which already contains this fragment's view
        // at this point.
        recyclerView = requireActivity().findViewById(R.id.order_list_recycler)
        recyclerView.layoutManager = LinearLayoutManager(requireActivity(),
            LinearLayoutManager.VERTICAL,false)
        recyclerView.adapter = adapter

        // Initialize the empty search view
        binding.emptySearch.image.setImageResource(R.mipmap.empty_img_order)
        binding.emptySearch.title.text = "你还没有订单记录哦～"
        // Each new paged list decides the empty view from its current size before it is handed to
        // the adapter.
        viewModel.orderPagedList.observe(viewLifecycleOwner, { pagedList ->
            emptyResult(pagedList.size == 0)
            adapter.submitList(pagedList)
        })

        // Show the privacy notice while the state is "0" and the user has not hidden it
        viewModel.privacy.observe(viewLifecycleOwner, { state ->
            val privacy = Prefs.getString(requireContext(),
                "setting", "order_privacy")
            // The notice shows only when the server state is "0" and the user has never closed it.
            if (state == "0" && privacy.isEmpty()) {
                viewModel.setShowLoading(true)
            } else {
                viewModel.setShowLoading(false)
            }
        })

        // An initData value of 1 asks the host to hide its status bar. Other values change
        // nothing.
        viewModel.initData.observe(viewLifecycleOwner, {
            if (1 == it) {
                containerModel.hideStatusBar()
            }
        })

        binding.swipeRefresh.setColorSchemeResources(R.color.red_500)
        // A pull only calls showStatusBar on the shared model. The spinner stops when
        // primaryVisible turns false.
        binding.swipeRefresh.setOnRefreshListener {
            containerModel.showStatusBar()
        }

        containerModel.primaryVisible.observe(viewLifecycleOwner, {
            binding.swipeRefresh.isRefreshing = it
        })

        // Invalidates pages only when the value becomes true. A false value is ignored.
        containerModel.secondaryVisible.observe(viewLifecycleOwner, { visible ->
            if (visible) {
                viewModel.invalidateOrderPages()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Sets the lateinit binding that onActivityCreated relies on. The lifecycle calls this
        // method first.
        binding = DataBindingUtil.inflate(inflater, R.layout.order_list_fragment, container, false)
        binding.apply {
            // The binding follows the fragment's own lifecycle, while the observers above use
            // viewLifecycleOwner.
            lifecycleOwner = this@OrderListFragment
        }
        binding.viewModel = viewModel

        return binding.root
    }
}
