/*
 * Shows the user's invite statistics, a horizontal list of top income entries and their level
 * upgrade progress, and opens the friends, income, share and login screens from the matching taps.
 * Data comes from InviteViewModel.inviteInfo, whose observer fills the counters, replaces the list
 * adapter and then calls showLevelInfo for the level card. Loading state is shared with the
 * activity through MainModel: its progress flag drives the swipe refresh spinner, and changes to
 * its overlay flag decide whether fetchInviteInfo runs again. The auto-scrolling list is set up in
 * onActivityCreated, so it exists before onStart and onStop start and stop it.
 */
package com.pellavio.android.ui

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.LinearLayoutManager

import app.util.DisplayUtils
import app.util.Logger

import com.pellavio.android.ContainerActivity
import com.pellavio.android.R
import com.pellavio.android.SettingName
import com.pellavio.android.adapter.InviteIncomeAdapter
import com.pellavio.android.data.Invite
import com.pellavio.android.data.Token
import com.pellavio.android.databinding.InviteFragmentBinding
import com.pellavio.android.libs.Animat
import com.pellavio.android.ui.custom.AutoScrollRecyclerView
import com.pellavio.android.ui.custom.BottomShareDialogView
import com.pellavio.android.viewModel.InviteViewModel
import com.pellavio.android.viewModel.MainModel

import kotlin.math.roundToInt

class InviteFragment : Fragment() {

    /**
     * Scoped to this fragment, so cached invite info survives configuration changes but is not
     * shared with other screens.
     */
    private val viewModel: InviteViewModel by viewModels()
    /**
     * Scoped to the hosting activity, so loading flags and the loaded-page map are shared with
     * whatever else uses that activity's MainModel.
     */
    private val mainModel: MainModel by activityViewModels()
    private lateinit var binding: InviteFragmentBinding
    private lateinit var recyclerView: AutoScrollRecyclerView

    @SuppressLint("SetTextI18n")
    private fun showLevelInfo(info: Invite.InviteInfo) {
        Logger.log(info)
        // With an empty upgrade list, the first rule's title, bar and text keep whatever they
        // showed before.
        if (info.current_level.upgrade.isNotEmpty()) {
            binding.inviteLevelRuleTitle.text = info.current_level.upgrade[0].desc
            // Percent of the first upgrade rule, e.g. now 3, goal 4 gives 75. A goal of zero makes
            // roundToInt throw, and the try around showLevelInfo catches it.
            binding.inviteLevelProgress.progress =
                (info.current_level.upgrade[0].now.toDouble() / info.current_level.upgrade[0].goal * 100).roundToInt()
            binding.inviteLevelProgressText.text =
                "${info.current_level.upgrade[0].now}/${info.current_level.upgrade[0].goal}"
        }
        // The second progress row is shown only when at least two upgrade rules exist; with one or
        // none its container is hidden.
        if (info.current_level.upgrade.size > 1) {
            binding.inviteLevelProgressC2.visibility = View.VISIBLE
            binding.inviteLevelRuleTitle2.text = info.current_level.upgrade[1].desc
            binding.inviteLevelProgress2.progress =
                (info.current_level.upgrade[1].now.toDouble() / info.current_level.upgrade[1].goal * 100).roundToInt()
            binding.inviteLevelProgressText2.text =
                "${info.current_level.upgrade[1].now}/${info.current_level.upgrade[1].goal}"
        } else {
            binding.inviteLevelProgressC2.visibility = View.GONE
        }

        // Reset on every call because level 4 below clears it, and a later emission with a lower
        // level must show it again.
        binding.inviteLevelNextUp.text = "升级"

        // Levels outside 1 to 4 leave the description and background unchanged. Only level 1
        // touches the crown's visibility.
        when (info.current_level.level) {
            1 -> {
                binding.inviteLevelNextDesc.text = "自购奖励提升50%"
                binding.inviteLevelCrown.visibility = View.GONE
                binding.inviteLevelInfo.setBackgroundResource(R.drawable.invite_level_normal)
            }

            2 -> {
                binding.inviteLevelNextDesc.text = "享受额外团队收益"
                binding.inviteLevelInfo.setBackgroundResource(R.drawable.invite_level_vip)
            }

            3 -> {
                binding.inviteLevelNextDesc.text = "享受更高团队收益"
                binding.inviteLevelInfo.setBackgroundResource(R.drawable.invite_level_tuan)
            }

            4 -> {
                binding.inviteLevelNextUp.text = ""
                binding.inviteLevelNextDesc.text = "享受最高团队收益"
                binding.inviteLevelInfo.setBackgroundResource(R.drawable.invite_level_he)
            }
        }
    }

    private fun openContainerActivity(pageName: SettingName) {
        // A virtual token sends the user to login instead of opening the requested page.
        if (Token.isVirtual()) {
            DisplayUtils.startLoginActivity(requireContext())
            return
        }
        val intent = Intent(requireActivity(), ContainerActivity::class.java)
        // ContainerActivity reads the page to show from this "SettingName" extra.
        intent.putExtra("SettingName", pageName)
        startActivity(intent)
    }

    private fun showShareDialog(view: View) {
        val fragmentManager = requireActivity().supportFragmentManager
        BottomShareDialogView.show(fragmentManager, "share")
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.directFriendContainer.setOnClickListener { openContainerActivity(SettingName.Friends) }
        binding.indirectFriendContainer.setOnClickListener { openContainerActivity(SettingName.Friends) }
        binding.totalAmountC.setOnClickListener { openContainerActivity(SettingName.Income) }

        // Looked up in the activity's view hierarchy rather than through the binding. It must be
        // set here because onStart and onStop use it, and both run after this method.
        recyclerView = requireActivity().findViewById(R.id.invite_recycler);
        recyclerView.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

        binding.inviteShareButton.setOnClickListener {
            showShareDialog(it)
        }
        // The pulse animation is started once when the view is set up.
        binding.inviteShareButton.startAnimation(Animat.Scale.pulse { })
        binding.inviteShareTextButton.setOnClickListener {
            showShareDialog(it)
        }

        viewModel.inviteInfo.observe(viewLifecycleOwner) { info ->
            binding.directFriendNum.text = info.direct_friend_num.toString()
            binding.indirectFriendNum.text = info.indirect_friend_num.toString()
            binding.totalAmount.text = info.total_amount
            binding.inviteLevelNext.text = info.next_level.name
            binding.inviteLevelName.text = info.current_level.name

            // Each emission builds a new adapter from a copy of the top list.
            recyclerView.adapter = InviteIncomeAdapter(info.total_amount_top_list.toList())
            // Exceptions from the level card are only printed, so the counters set above stay on
            // screen.
            try {
                showLevelInfo(info)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Shows loading only when no info is cached yet, for example on first creation but not
        // after a configuration change.
        if (viewModel.inviteInfo.value == null) {
            mainModel.showLoading()
        }

        viewModel.pageLive.observe(viewLifecycleOwner) {
            // A page value of 0 hides the shared loading indicator.
            if (it == 0) {
                mainModel.hideLoading()
            }
        }

        val swipeRefresh = binding.swipeRefresh
        swipeRefresh.setColorSchemeResources(R.color.red_500)
        swipeRefresh.setProgressViewOffset(true, 70, 220)
        // This listener only calls showLoading. Any fetch that follows comes from the
        // overlayVisibleLive observer below.
        swipeRefresh.setOnRefreshListener {
            mainModel.showLoading()
        }

        mainModel.progressVisibleLive.observe(viewLifecycleOwner) {
            // The spinner follows the shared progress flag, so whatever hides loading also stops
            // the pull-to-refresh animation.
            binding.swipeRefresh.isRefreshing = it
        }

        mainModel.overlayVisibleLive.observe(viewLifecycleOwner) {
            // When hidden, only reload if this page has not already been marked as loaded
            if (!it) {
                // A page with no entry in the map counts as not yet loaded (1), so it reloads.
                // Only an explicit View.VISIBLE skips the fetch when the overlay hides.
                val flag = mainModel.visibilityMap[R.id.invite] ?: 1
                // Returning here skips both markLoaded and the fetch.
                if (flag == View.VISIBLE) return@observe
            }
            // The page is marked before fetching, so a later hide of the overlay finds it loaded
            // and does not fetch again.
            mainModel.markLoaded(R.id.invite)
            viewModel.fetchInviteInfo()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container, because the fragment manager adds the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.invite_fragment, container, false)
        // Lets layout expressions bound to viewModel observe its LiveData for the fragment's
        // lifetime.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Auto scroll runs only while the fragment is started, and onStop halts it.
        recyclerView.start()
    }

    override fun onStop() {
        super.onStop()
        recyclerView.stop()
    }

}
