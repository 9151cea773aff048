/*
 * Shows one shop's detail screen: it reads a detail_params argument, asks DaodianDetailViewModel
 * to fetch that shop's detail, and renders each emitted detail into a data-bound layout.
 * onCreateView must run first so the binding exists, and onActivityCreated then wires the toolbar,
 * the two deal lists and pull-to-refresh before it observes viewModel.detail. Each emission fills
 * the shop header, loads the logo with Glide and hands the two deal lists to their adapters.
 * Tapping a deal goes through openWaimai, which sends users with a virtual token to login instead.
 */
package com.pellavio.android.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.pellavio.android.R
import com.pellavio.android.adapter.DaodianDetailSaleAdapter
import com.pellavio.android.data.Home
import com.pellavio.android.data.Report
import com.pellavio.android.data.Token
import com.pellavio.android.databinding.DaodianDetailFragmentBinding
import com.pellavio.android.libs.Devices
import com.pellavio.android.viewModel.DaodianDetailViewModel
import app.util.DisplayUtils
import app.util.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DaodianDetailFragment : Fragment() {
    /**
     * viewModels() ties the view model to this fragment, so a detail that was already fetched is
     * kept when the view is rebuilt, and the null check near the end can skip fetching again.
     */
    private val viewModel: DaodianDetailViewModel by viewModels()
    private lateinit var binding: DaodianDetailFragmentBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil
                .inflate(inflater, R.layout.daodian_detail_fragment, container, false)
        // Giving the binding a lifecycle owner lets LiveData used in the layout's binding
        // expressions update the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    /**
     * Users with a virtual token go to login and nothing opens. Otherwise any tracking report is
     * started on the IO dispatcher without waiting for it, and the jump opens through
     * Devices.openByJumpType whether or not the report was sent.
     */
    private fun openWaimai(jumpType: String, jumpInfo: Home.TakeJumpInfo, track: Report.ReportWaimaiData?) {
        if (Token.isVirtual()) {
            DisplayUtils.startLoginActivity(requireContext())
            return
        }
        if (track != null) {
            try {
                MainScope().launch(Dispatchers.IO) {
                    Report.trackWaimai(requireContext(), track)
                }
            } catch (e: Exception) {
            }
        }
        Devices.openByJumpType(requireContext(), jumpType, jumpInfo)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The same detailParams string feeds both the first fetch and every pull-to-refresh fetch
        // below.
        val detailParams = arguments?.getString("detail_params").toString()
        if (detailParams.isEmpty()) {
            Logger.showMessage(requireContext(), "参数错误")
            requireActivity().finish()
            return
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // Both adapters pass null as track, so tapping a deal opens it without sending a tracking
        // report.
        val quanAdapter = DaodianDetailSaleAdapter { jumpType, jumpInfo ->
            openWaimai(jumpType, jumpInfo, null)
        }
        val tuanAdapter = DaodianDetailSaleAdapter { jumpType, jumpInfo ->
            openWaimai(jumpType, jumpInfo, null)
        }
        binding.dealQuanRecycler.apply {
            isNestedScrollingEnabled = false
            adapter = quanAdapter
            layoutManager = LinearLayoutManager(
                    requireActivity(), LinearLayoutManager.VERTICAL, false)
        }
        binding.dealTuanRecycler.apply {
            isNestedScrollingEnabled = false
            adapter = tuanAdapter
            layoutManager = LinearLayoutManager(
                    requireActivity(), LinearLayoutManager.VERTICAL, false)
        }
        binding.swipeRefresh.apply {
            // The spinner shows from the start and is cleared only when detail emits, so a fetch
            // that never emits leaves it spinning.
            isRefreshing = true
            setColorSchemeResources(R.color.red_500)
            setOnRefreshListener {
                viewModel.fetchDetail(requireContext(), detailParams)
            }
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // late emission never touches an old binding.
        viewModel.detail.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
            binding.shopTitle.text = it.shopInfo.shopName
            // shopPower is divided by ten for display: for example, 45 becomes 4.5, which sets the
            // rating bar and shows as the text 4.5.
            val power = it.shopInfo.shopPower / 10f
            binding.ratingBar.rating = power
            binding.ratingBarScore.text = power.toString()
            // The price row is hidden when the per-person price is empty or "0", and shown with
            // the price and a per-person suffix otherwise.
            if (it.shopInfo.pricePerson == "" || it.shopInfo.pricePerson == "0") {
                binding.price.visibility = View.GONE
            } else {
                binding.price.visibility = View.VISIBLE
                binding.price.text = "¥${it.shopInfo.pricePerson}/人"
            }
            binding.price.text = "¥${it.shopInfo.pricePerson}/人"
            binding.distance.text = it.shopInfo.distanceToShow
            binding.type.text = it.shopInfo.cateName + " " + it.shopInfo.regionName
            binding.saveAmount.text = "￥${it.shopInfo.bigSaveMoney}"
            binding.address.text = it.shopInfo.address

            Glide.with(binding.daodianLogo)
                    .load(it.shopInfo.shopImg)
                    .placeholder(R.drawable.ic_image)
                    .into(binding.daodianLogo)
            // dealType_1 fills the dealTuan section and dealType_2 fills the dealQuan section. A
            // null list hides its whole section instead of showing it empty.
            if (it.dealType_1 != null) {
                binding.dealTuan.visibility = View.VISIBLE
                tuanAdapter.submitList(it.dealType_1.toList())
            } else {
                binding.dealTuan.visibility = View.GONE
            }
            if (it.dealType_2 != null) {
                binding.dealQuan.visibility = View.VISIBLE
                quanAdapter.submitList(it.dealType_2.toList())
            } else {
                binding.dealQuan.visibility = View.GONE
            }
        }
        // The fetch runs only when no detail is held yet. When the view model already has one, the
        // observer above receives it again and renders it without a new request.
        if (viewModel.detail.value == null) {
            viewModel.fetchDetail(requireContext(), detailParams)
        }
    }
}
