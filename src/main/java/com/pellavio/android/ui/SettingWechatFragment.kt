/*
 * Screen for entering a WeChat ID and submitting it. onCreateView inflates the data-binding layout
 * and attaches the fragment-scoped view model. onActivityCreated then wires the back arrow, the
 * text watcher, the status observer and the submit click, so the binding must exist first. The
 * request status drives the submit button, and on success the activity-shared settings view model
 * is refreshed before the fragment leaves.
 */
package com.pellavio.android.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.util.Logger

import com.pellavio.android.R
import com.pellavio.android.databinding.SettingWechatFragmentBinding
import com.pellavio.android.viewModel.SettingUserViewModel
import com.pellavio.android.viewModel.SettingWchatRequestStatus
import com.pellavio.android.viewModel.SettingWechatViewModel

/**
 *
 * 设置微信号的页面
 *
 */
class SettingWechatFragment : Fragment() {

    /**
     * Scoped to this fragment, so it is discarded along with it.
     */
    private val viewModel: SettingWechatViewModel by viewModels()
    /**
     * Scoped to the host activity, so the refresh triggered here is seen by anything else in that
     * activity that uses this view model.
     */
    private val settingUserViewModel: SettingUserViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingWechatFragmentBinding

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { requireActivity().supportFragmentManager.popBackStack() }

        binding.editWechat.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.log("onTextChanged $s $start $count")
                if ( !s.isNullOrEmpty() ) {
                    binding.submitButton.isEnabled = true
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        // Tied to the view lifecycle, so status updates stop once the view is destroyed.
        viewModel.wechatStatus.observe(viewLifecycleOwner) {
            when (it) {
                SettingWchatRequestStatus.Success -> {
                    binding.submitButton.isEnabled = true
                    Logger.showToast(requireContext(), "设置成功" )
                    // Refreshing before popping lets the previous screen show the new value.
                    settingUserViewModel.fetchSettingData()
                    requireActivity().supportFragmentManager.popBackStack()
                }
                SettingWchatRequestStatus.Running -> {
                    // Keeping the button disabled while the request runs blocks repeat
                    // submissions; every other status re-enables it.
                    binding.submitButton.isEnabled = false
                }
                else -> { binding.submitButton.isEnabled = true }
            }
        }

        binding.submitButton.setOnClickListener {
            val context = requireContext()
            // The text is sent exactly as typed, with no trimming.
            viewModel.updateWechat(context, binding.editWechat.text.toString())
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.setting_wechat_fragment, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }
}
