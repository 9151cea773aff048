/*
 * Shows one product's detail page from the "detail_params" argument: MallDetailViewModel fetches
 * the detail, and the detailResult observer fills the banner, prices, coupon, reward and image
 * list. That observer also sets isAuth, jumpType and jumpInfo, which the buy, coupon and share
 * clicks read; while isAuth is true those clicks open the Taobao authorisation dialog instead.
 * shareParam is filled in place by the channel and detail observers, then serialised with Gson
 * when share is tapped. The status bar colour is pushed on start and restored on stop through the
 * activity-scoped ContainerModel.
 */
package com.pellavio.android.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import app.ui.dialog.DialogManager
import app.util.DisplayUtils
import app.util.Logger
import com.bumptech.glide.Glide
import com.pellavio.android.R
import com.pellavio.android.adapter.MallDetailAdapter
import com.pellavio.android.adapter.MallDetailBannerAdapter
import com.pellavio.android.data.Home
import com.pellavio.android.data.Mall
import com.pellavio.android.databinding.MallDetailFragmentBinding
import com.pellavio.android.libs.Devices
import com.pellavio.android.thirdmall.Taobao
import com.pellavio.android.viewModel.ContainerModel
import com.pellavio.android.viewModel.MallDetailViewModel
import com.pellavio.android.viewModel.StatusBarColor
import com.to.aboomy.pager2banner.IndicatorView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MallDetailFragment : Fragment() {

    private lateinit var binding: MallDetailFragmentBinding

    /**
     * Scoped to this fragment, so it can outlive the view; the check at the end of
     * onActivityCreated relies on that to skip a second fetch.
     */
    internal val viewModel: MallDetailViewModel by viewModels()
    /**
     * Activity-scoped, so the status bar colour stack is shared with every fragment of the same
     * activity.
     */
    private val containerModel: ContainerModel by activityViewModels()

    /**
     * Starts true so that, before any detail result arrives, buy, coupon and share open the auth
     * dialog and never read the lateinit jumpInfo, which would throw if read unassigned.
     */
    private var isAuth = true
    private var jumpType = ""
    private lateinit var jumpInfo: Home.TakeJumpInfo
    /**
     * Mutated in place: channel comes from channelLive and detail_params from detailResult, so a
     * share serialises whatever values have arrived by then.
     */
    private var shareParam = Mall.ShareParam("","")

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.mall_detail_fragment, container, false)
        // Lets bound expressions in the layout follow LiveData changes while this fragment is
        // alive.
        binding.setLifecycleOwner(this);

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        containerModel.restoreStatusBarColor()
    }

    override fun onStart() {
        super.onStart()
        // Pushed on every start; the previous colour is restored on every stop.
        containerModel.pushStatusBarColor(StatusBarColor.White)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A missing arguments bundle and a missing key both give an empty string, so both take the
        // error path below.
        val detailParams = arguments?.getString("detail_params").orEmpty()

        if (detailParams.isEmpty()){
            Logger.showMessage(requireContext(), "参数错误")
            requireActivity().finish()
            return
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Height equals the screen width, so with a full-width banner the image area is square.
        binding.headerImageItem.layoutParams.height = DisplayUtils.getScreenWidth(requireContext(), false)

        // 分享
        binding.share.setOnClickListener {

            if (isAuth) {
                taobaoAuth()
                return@setOnClickListener
            }

            // Serialised at click time, so a field whose observer has not fired yet is sent as its
            // initial empty string.
            val json = Gson().toJson(shareParam)
            val fragment = MallShareFragment()
            fragment.arguments = Bundle().apply {
                putString("share_data", json)
            }

            // Added over the container rather than replacing it and put on the back stack, so Back
            // removes the share page and returns to this one.
            requireActivity().supportFragmentManager
                    .beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(R.id.container_fragment_container, fragment)
                    .addToBackStack(null)
                    .commit()
        }

        // 购买按钮
        binding.buy.setOnClickListener {
            if (isAuth) {
                taobaoAuth()
                return@setOnClickListener
            }

            Devices.openByJumpType(requireContext(), jumpType, jumpInfo)
        }

        // 优惠
        binding.quanContainer.setOnClickListener {
            if (isAuth) {
                taobaoAuth()
                return@setOnClickListener
            }

            Devices.openByJumpType(requireContext(), jumpType, jumpInfo)
        }

        // 升级说明
        binding.levelDescBtn.setOnClickListener {
            // Unlike the buy and coupon buttons, this does not check isAuth; it always opens the
            // fixed invite route inside the app.
            val info = Home.TakeJumpInfo("com.pellavio://invite", "", "", "")
            Devices.openByJumpType(requireContext(), "inside", info)
        }

        // banner指示器
        val indicatorView = IndicatorView(requireContext())
                .setIndicatorColor(Color.parseColor("#41000000"))
                .setIndicatorSelectorColor(Color.parseColor("#FFFFFFFF"))
                .setIndicatorStyle(1)

        // banner
        val bannerAdapter = MallDetailBannerAdapter()
        val detailAdapter = MallDetailAdapter()


        binding.detailRecycler.apply {
            isNestedScrollingEnabled = false
            val layout = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            layoutManager = layout
            adapter = detailAdapter
        }

        viewModel.channelLive.observe(viewLifecycleOwner, {
            shareParam.channel = it
        })

        // Example: status 1 with num 3 gives desc "升级超级会员返利 X 3 倍" and num "X 3"; status 2 gives
        // "已享受 3 倍返利" and num "3". Any other status leaves desc empty, so the container is hidden
        // below.
        viewModel.upgradeInfoLive.observe(viewLifecycleOwner, { upgradeInfo ->

            var desc = ""
            var num = ""

            when (upgradeInfo.status) {
                1 ->  {
                    num = upgradeInfo.num.toString()
                    desc = "升级超级会员返利 X $num 倍"
                    num = "X $num"
                }
                2 ->  {
                    num = upgradeInfo.num.toString()
                    desc = "已享受 $num 倍返利"
                    binding.levelDescBtn.visibility = View.GONE
                }
                3 ->  {
                    // 没有升级信息 隐藏按钮
                    binding.levelUpdateContainer.visibility = View.GONE
                }
            }

            if (desc == "") {
                binding.levelUpdateContainer.visibility = View.GONE
                return@observe
            }

            val spannableString = SpannableStringBuilder()
            spannableString.append(desc)
            // The red span runs from the first occurrence of num in desc to its end, so in the
            // status 1 example only "X 3" is coloured.
            spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red_500)),
                    desc.indexOf(num),
                    desc.indexOf(num) + num.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            binding.levelDesc.text = spannableString
            // A transparent highlight keeps any tap highlight on this text invisible.
            binding.levelDesc.highlightColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)

        })

        val swipeRefresh = binding.swipeRefresh
        // The spinner shows at once and is cleared by the first detailResult; pull to refresh
        // repeats the fetch with the same params.
        swipeRefresh.isRefreshing = true
        swipeRefresh.setColorSchemeResources(R.color.red_500);
        swipeRefresh.setOnRefreshListener {
            viewModel.fetchDetail(requireContext(), detailParams)
        }

        viewModel.detailResult.observe(viewLifecycleOwner, { detailResult ->

            binding.swipeRefresh.isRefreshing = false
            // Sellers flagged as publishers skip authorisation; everyone else is sent to the
            // Taobao dialog on buy, coupon or share.
            isAuth = ! detailResult.publisher_info.is_publisher
            jumpType = detailResult.jump_data.jump_type
            jumpInfo = detailResult.jump_data.jump_info
            shareParam.detail_params = detailResult.info.detail_params

            // The indicator and adapter are set again on every result, including each refresh.
            bannerAdapter.submitList(detailResult.info.small_images.toList())
            binding.headerImageItem
                    .setIndicator(indicatorView)
                    .setAdapter(bannerAdapter)


            // logo
            Glide
                    .with(binding.channelLogo).load(detailResult.info.channel_logo)
                    .placeholder(R.drawable.ic_image)
                    .into(binding.channelLogo)

            // 标题
            binding.detailTitle.text = "     " + detailResult.info.goods_name

            // 券后价格
            val salePriceArray = detailResult.info.used_coupon_price.split(".")

            Logger.log(salePriceArray)
            // The price is split on "." so the integer part and the decimals can be styled apart:
            // "12.5" shows "12" and ".5", "12" shows "12" and ".00", and for "1.2.3" only "1" and
            // ".2" are shown.
            binding.salePrice.text = salePriceArray[0]
            if (salePriceArray.size >= 2) {
                binding.salePriceDesc.text = "." + salePriceArray[1]
            } else {
                binding.salePriceDesc.text = ".00"
            }

            // 原价
            binding.price.let {
                it.text = detailResult.info.min_group_price_normal.toString()
                // OR-ing the flag adds the strike-through and keeps the paint's other flags.
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // 销量
            binding.salesTip.text = "月销量：" + detailResult.info.sales_tip + "件"

            // 赚
            if (detailResult.info.award_price_normal == "0" || detailResult.info.award_price_normal == "0.00") {
                // Only the exact strings "0" and "0.00" hide the reward views; any other text is
                // shown with a "¥" prefix.
                binding.rewardContainer.visibility = View.GONE
                binding.rewardBalance.visibility =  View.GONE
            } else {
                binding.reward.text = "¥" + detailResult.info.award_price_normal
                binding.rewardBalance.text = "赚¥" + detailResult.info.award_price_normal
            }

            // 省
            if (detailResult.info.coupon_discount_normal == "0" || detailResult.info.coupon_discount_normal == "0.00") {
                // The coupon block follows the same rule as the reward: only "0" or "0.00" hides
                // it, otherwise the value, validity range and saving are shown.
                binding.quanContainer.visibility = View.GONE
                binding.saleBalance.visibility =  View.GONE
            } else {

                binding.quanValue.text = detailResult.info.coupon_discount_normal
                binding.quanTime.text = detailResult.info.coupon_start_time + " - " + detailResult.info.coupon_end_time
                binding.quanValue.text = detailResult.info.coupon_discount_normal
                binding.saleBalance.text = "省¥" + detailResult.info.coupon_discount_normal

            }


            // Long detail images go to the inner list, which has nested scrolling turned off.
            detailAdapter.submitList(detailResult.info.detail_images.toList())
        })

        // Only fetches when no result is cached yet; when the view is recreated, the existing
        // value is replayed to the observer above, which also clears the spinner.
        if (viewModel.detailResult.value == null) {
            viewModel.fetchDetail(requireContext(), detailParams)
        }
    }

    /**
     * Shows the Taobao authorisation dialog. Confirming logs in for an access token and passes it
     * to the ViewModel. On any failure the message is shown while the page is still attached, and
     * the loading dialog is dismissed here.
     */
    private fun taobaoAuth() {

        // The first lambda fills in the dialog's logo and texts; the trailing lambda runs when the
        // user confirms.
        DialogManager.showAuth(requireContext(), {
            it.authAppLogo.setImageResource(R.mipmap.icon_auth_tb)
            it.alertTitle.text = "请完成淘宝授权"
            it.alertBtn.text = "前往淘宝授权"
            it.alertStatement.text = "*美味到家是淘宝官方合作伙伴"
        }) {

            // Launched in the fragment's lifecycleScope, so the login is cancelled if the fragment
            // is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {

                try {
                    DialogManager.showLoading(requireContext(), "请等待")
                    val token = Taobao.loginForAccessToken(requireActivity())
                    viewModel.authorizeTaobao(requireContext(), token)

                } catch (e: Exception) {
                    e.printStackTrace()
                    // Uses the nullable context so that a failure arriving after detach shows no
                    // message instead of throwing.
                    context?.let { Logger.showMessage(it, e.message.toString()) }
                    DialogManager.dismissDialog()
                }

            }
        }
    }


}
