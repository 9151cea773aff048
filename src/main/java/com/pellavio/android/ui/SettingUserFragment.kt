/*
 * Shows the user's settings screen and sends user actions back to the shared view model. It fills
 * the avatar, nickname, phone and inviter rows from settingData, and mirrors privacyEnabled into a
 * switch. User toggles and logout go through the view model. Its requestStatus results drive the
 * feedback toasts and, after logout, a restart of MainActivity in a fresh task. Views are bound in
 * onCreateView; listeners and observers are attached in onActivityCreated, after binding exists.
 */
package com.pellavio.android.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.util.Logger
import app.ui.dialog.DialogManager
import com.bumptech.glide.Glide
import com.pellavio.android.MainActivity
import com.pellavio.android.R
import com.pellavio.android.databinding.SettingUserFragmentBinding
import com.pellavio.android.libs.Clipboard
import com.pellavio.android.viewModel.RequestStatus
import com.pellavio.android.viewModel.SettingUserViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SettingUserFragment : Fragment() {

    /**
     * Scoped to the host activity, so settingData and requestStatus outlive this fragment and are
     * shared with other fragments of that activity.
     */
    private val viewModel: SettingUserViewModel by activityViewModels()
    private lateinit var binding: SettingUserFragmentBinding
    private var changePrivacy = false
    /**
     * Inviter's WeChat account, copied by the copy label; it is empty when the inviter has none,
     * and the label is then hidden.
     */
    private var copyWechat = ""
    private var wechatName = ""
    val mainScope: CoroutineScope = MainScope()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.setting_user_fragment, container, false
        )

        // With a lifecycle owner and the view model set, layout expressions can read and observe
        // the view model's LiveData.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        binding.versionText.text = "1.1.0"
        binding.wechatCopyLabel.setOnClickListener {
            Clipboard.copyToClipboard(requireContext(), copyWechat)
            Logger.showMessage(requireContext(), "复制成功")
        }
        // Stacks SettingWechatFragment over this screen and records it on the back stack, so Back
        // returns here.
        binding.userWechatRow.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(R.id.container_fragment_container, SettingWechatFragment())
                .addToBackStack(null)
                .commit()
        }


        // Statuses other than the two handled here are ignored by this screen.
        viewModel.requestStatus.observe(viewLifecycleOwner, Observer {
            when (it) {
                RequestStatus.PrivacySuccess -> {
                    Logger.showMessage(requireContext(), "设置成功")
                }
                RequestStatus.LoginOutSucess -> {
                    Logger.showMessage(requireContext(), "退出成功")
                    // CLEAR_TASK with NEW_TASK drops every activity of the current task, so after
                    // logout Back cannot reach the settings screens.
                    val intent = Intent(requireActivity(), MainActivity::class.java).apply {
                        flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    startActivity(intent)
                    requireActivity().overridePendingTransition(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                    )
                    requireActivity().finish()

                }
                else -> {

                }
            }

        })



        // Setting isChecked from the privacyEnabled observer also fires this listener, so the
        // changePrivacy flag marks that one callback as a data sync and skips the server call;
        // only a user toggle reaches changePrivacy.
        binding.userPrivacySwitch.setOnCheckedChangeListener { _, isChecked ->
            if (changePrivacy) { //如果是数据同步引起的改变，则不提交设置。
                changePrivacy = false
            } else { //如果是操作者自己改变，则提交设置。
                // The coroutine runs on the dispatcher from Dispatchers.Main, not on mainScope's default
                // main dispatcher.
                mainScope.launch(Dispatchers.Main) {
                    viewModel.changePrivacy(isChecked)

                }
            }

        }
        binding.logoutButton.setOnClickListener {
            val builder = AlertDialog.Builder(requireContext())
            builder.setMessage("确定退出登录吗？")
            // Confirming shows a loading dialog and starts logout; the LoginOutSucess branch of
            // the requestStatus observer finishes the flow.
            builder.setPositiveButton("确定") { _, _ ->
                DialogManager.showLoading(requireContext(), "正在退出")
                viewModel.loginOut(requireContext())

            }

            builder.setNegativeButton("取消") { dialog, _ ->

            }

            builder.show()
        }

        viewModel.privacyEnabled.observe(viewLifecycleOwner, Observer {

            // The flag is set only when the value differs, because assigning an unchanged
            // isChecked fires no callback; an unconditional flag would swallow the user's next
            // real toggle. Example: the switch is off and privacyEnabled emits true, so the flag
            // becomes true; the assignment fires the listener, which clears the flag without
            // calling changePrivacy.
            if (binding.userPrivacySwitch.isChecked != it) //如果新值和当前开关状态不一样，发生了改变
            {
                changePrivacy = true //当前程序引起的改变。
            }
            binding.userPrivacySwitch.isChecked = it
        })
        viewModel.settingData.observe(viewLifecycleOwner, Observer {
            setUserAvatar(it.user_info.headimg)
            binding.userNickname.text = it.user_info.nickname
            if (it.user_info.wechat_account.isNotEmpty()) {
                binding.userWechat.text = it.user_info.wechat_account
                wechatName = ""
            } else {
                wechatName = it.user_info.wechat_account

            }
            // A null or empty phone hides the whole phone row.
            if (it.user_info.phone == null || it.user_info.phone == "") {
                binding.userPhoneRow.visibility = View.GONE
            } else {
                binding.userPhone.text = it.user_info.phone
            }
            // A null shifu_info hides the inviter section.
            if (it.shifu_info != null) {

                binding.inviteNickname.text = it.shifu_info.nickname
                if (it.shifu_info.wechat_account.isNotEmpty()) {
                    binding.inviteWechat.text = it.shifu_info.wechat_account
                    binding.wechatCopyLabel.visibility = View.VISIBLE
                    copyWechat = it.shifu_info.wechat_account

                } else {
                    binding.inviteWechat.text = "未设置"
                    binding.wechatCopyLabel.visibility = View.GONE
                    copyWechat = it.shifu_info.wechat_account
                }
            } else {
                binding.inviteContainer.visibility = View.GONE
            }


        })
        // Data already held by the activity-scoped view model is reused when the view is
        // recreated, so only an empty state triggers a fetch.
        if (viewModel.settingData.value == null) { //如果为空，那么请求数据。
            viewModel.fetchSettingData()
        }


    }

    private fun setUserAvatar(headimg: String) {
        // Glide is bound to the activity, so the request follows the activity's lifecycle.
        val requestBuilder = Glide.with(requireActivity()).load(headimg)

        requestBuilder.into(binding.userAvatar)
    }


}
