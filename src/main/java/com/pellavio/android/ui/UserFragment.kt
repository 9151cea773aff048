/*
 * Renders the signed-in user's profile, balance, level and pending income, and routes each
 * settings or balance entry to ContainerActivity with a SettingName extra. Loading runs through
 * the shared MainModel: when its overlay turns visible, or the user tab in its visibilityMap is
 * not VISIBLE, the fragment calls UserViewModel.fetchData. The home-data LiveData fills the views,
 * and a result of 0 hides the loading state. When Token.isVirtual() is true, the guarded entries
 * call DisplayUtils.startLoginActivity instead of navigating. The binding is created in
 * onCreateView and must exist before onActivityCreated wires the listeners and observers.
 */
package com.pellavio.android.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.gson.Gson
import app.util.DisplayUtils
import app.util.Logger

import com.bumptech.glide.Glide
import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.SettingName
import com.pellavio.android.data.Order
import com.pellavio.android.data.Token
import com.pellavio.android.data.User
import com.pellavio.android.databinding.UserFragmentBinding
import com.pellavio.android.libs.Devices
import com.pellavio.android.ui.custom.BottomShareDialogView
import com.pellavio.android.viewModel.MainModel
import com.pellavio.android.viewModel.UserViewModel

class UserFragment : Fragment() {
    /**
     * Scoped to this fragment, while mainModel below is scoped to the activity and shared with its
     * other screens.
     */
    private val viewModel: UserViewModel by viewModels()
    private val mainModel: MainModel by activityViewModels()
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UserFragmentBinding

    /**
     * A one-shot flag: data arriving with a real token sets it, and the next arrival while the
     * token is virtual clears it and clicks the home entry once.
     */
    private var backHome: Boolean = false


    /**
     * Latest emission from getHomeDataLive, read by the feedback click; null until the first
     * emission.
     */
    private var homeData: User.HomeData? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.user_fragment, container, false
        );
        // Lets LiveData bound in the layout refresh while this fragment is active.
        binding.lifecycleOwner = this;
        binding.viewModel = viewModel

        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.userShareButton.setOnClickListener {
            if (Token.isVirtual()) {
                DisplayUtils.startLoginActivity(requireContext())
                return@setOnClickListener
            }
            showShareDialog(it)
        }

        binding.userInfoC.setOnClickListener {
            if (Token.isVirtual()) {
                DisplayUtils.startLoginActivity(requireContext())
                return@setOnClickListener
            }
            openContainerActivity(SettingName.Setting)
        }

        // No token check here, because openContainerActivity performs it itself.
        binding.userSettingSetting.setOnClickListener {
            openContainerActivity(SettingName.Setting)
        }

        binding.userSettingFeedback.setOnClickListener {
            // With profile data, nickname, avatar URL and account id are posted as a form-encoded
            // string; without it, the same page opens with no post data.
            if (homeData != null && homeData!!.user_info != null) {
                val accountId = homeData!!.user_info.account_id
                val nickname = homeData!!.user_info.nickname
                val postData =
                    "nickname=${nickname}&avatar=${homeData!!.user_info.headimg}&openid=$accountId"
                Devices.openWebWithPostData(
                    requireContext(),
                    "https://support.qq.com/product/PRODUCT_ID",
                    postData
                )
            } else {
                Devices.openWeb(requireContext(), "https://support.qq.com/product/PRODUCT_ID")
            }
        }

        binding.userSettingQa.setOnClickListener {
            openContainerActivity(SettingName.Qa)
        }

        binding.userSettingOrder.setOnClickListener {
            openContainerActivity(SettingName.Remind)
        }

        binding.userSettingOrderList.setOnClickListener {
            openContainerActivity(SettingName.OrderList)
        }

        binding.userBalanceOrder.setOnClickListener {
            // PageParams(2) is serialized to JSON and passed as detail_params; the balance row
            // below opens the same page with the same value.
            val params = Gson().toJson(Order.PageParams(2))
            openContainerActivity(SettingName.OrderList, params)
        }
        binding.userBalanceC.setOnClickListener {
            val params = Gson().toJson(Order.PageParams(2))
            openContainerActivity(SettingName.OrderList, params)
        }

        binding.userBalanceIncome.setOnClickListener {
            openContainerActivity(SettingName.Income)
        }
        binding.userSettingOrderFriends.setOnClickListener {
            openContainerActivity(SettingName.Friends)
        }
        binding.userSettingOrderIncome.setOnClickListener {
            openContainerActivity(SettingName.Income)
        }

        binding.userWithdrawBtn.setOnClickListener {
            openContainerActivity(SettingName.Withdraw)
        }
        binding.userBalance.setOnClickListener {
            openContainerActivity(SettingName.Withdraw)
        }

        viewModel.getHomeDataLive().observe(viewLifecycleOwner) {
            val data = it
            homeData = data;
            if (Token.isVirtual()) {
                if (backHome) {
                    backHome = false
                    // Looks up the view registered under R.id.home in the shared map and clicks
                    // it, so nothing happens if the map or entry is missing.
                    val map = mainModel.motionLayoutMapLive.value
                    if (map != null) {
                        val ml = map.get(R.id.home)
                        ml?.callOnClick()
                    }
                }
                return@observe
            }
            // Arms the return-to-home step for the next emission that arrives with a virtual
            // token.
            backHome = true
            setUserAvatar(data.user_info.headimg)
            binding.userInfoDesc.visibility = View.VISIBLE
            binding.userName.setText(data.user_info.nickname)
            binding.userInfoId.setText("ID：${data.user_info.account_id}")
            binding.userBalance.setText(data.user_info.balance)
            binding.userInfoLevel.setText(data.user_info.level_name)
            // Level codes "1" to "4" each select a badge background; any other value, including an
            // empty one, uses the normal badge.
            when (data.user_info.level) {
                "1" -> binding.userInfoLevel.setBackgroundResource(R.drawable.invite_level_normal)
                "2" -> binding.userInfoLevel.setBackgroundResource(R.drawable.invite_level_vip)
                "3" -> binding.userInfoLevel.setBackgroundResource(R.drawable.invite_level_tuan)
                "4" -> binding.userInfoLevel.setBackgroundResource(R.drawable.invite_level_he)
                else -> binding.userInfoLevel.setBackgroundResource(R.drawable.invite_level_normal)
            }
            binding.userOrderPendingNum.setText(data.order_income_stat.pending.num)
            binding.userOrderPendingAmount.setText(data.order_income_stat.pending.amount)
            binding.userTotalAmount.setText(data.user_info.total_income)

        }
        // The loading indicator is shown only when the ViewModel holds no data yet; the overlay
        // observer below makes the request, so a recreated view reuses what is already loaded.
        if (viewModel.getHomeDataLive().value == null) {
            mainModel.showLoading()
        }

        viewModel.getResultLive().observe(viewLifecycleOwner) {
            // Only a result of 0 hides loading; any other value leaves the indicator showing.
            if (it == 0) {
                mainModel.hideLoading()
            }
        }

        binding.swipeRefresh.setColorSchemeResources(R.color.red_500);
        // The spinner scales in while moving from 70 to 220 pixels below the top.
        binding.swipeRefresh.setProgressViewOffset(true, 70, 220)
        // Pulling does not fetch directly; it calls showLoading, and the spinner state then
        // follows progressVisibleLive.
        binding.swipeRefresh.setOnRefreshListener {
            mainModel.showLoading()
        }

        mainModel.progressVisibleLive.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = it
        }

        mainModel.overlayVisibleLive.observe(viewLifecycleOwner) {
            Logger.log("main user fetchData ${it.toString()} ${mainModel.visibilityMap.get(R.id.user)}")
            // Fetches when the overlay is showing or the user tab is not VISIBLE. For example,
            // overlay false with the tab VISIBLE skips the fetch. The tab is marked loaded before
            // the request starts.
            if (it || mainModel.visibilityMap.get(R.id.user) != View.VISIBLE) {
                mainModel.markLoaded(R.id.user)
                viewModel.fetchData(requireContext())
                Logger.log("main user fetchData Token ${Token.isVirtual()}")
            }
        }


    }


    private fun showShareDialog(v: View) {
        // Shown through the activity's fragment manager under the tag "share".
        BottomShareDialogView.show(requireActivity().supportFragmentManager, "share")
    }

    private fun setUserAvatar(headimg: String?) {
        // The load is bound to the activity's lifecycle, not to this fragment's view.
        Glide.with(requireActivity())
            .load(headimg)
            .into(binding.userAvatar)
    }

    private fun openContainerActivity(pageName: SettingName) {
        // A virtual token diverts every entry that uses this method to the login screen.
        if (Token.isVirtual()) {
            DisplayUtils.startLoginActivity(requireContext())
            return
        }
        val intent = Intent(requireActivity(), ContainerActivity::class.java)
        intent.putExtra("SettingName", pageName)
        startActivity(intent)
    }

    private fun openContainerActivity(pageName: SettingName, params: String?) {
        if (Token.isVirtual()) {
            DisplayUtils.startLoginActivity(requireContext())
            return
        }
        val intent = Intent(requireActivity(), ContainerActivity::class.java)
        intent.putExtra("SettingName", pageName)
        // The key/value pair is attached only for a non-empty string; for example, "" opens the
        // page without detail_params.
        if (params != null && params.length > 0) {
            intent.putExtra("FragmentKey", "detail_params")
            intent.putExtra("FragmentValue", params)
        }
        startActivity(intent)
    }
}
