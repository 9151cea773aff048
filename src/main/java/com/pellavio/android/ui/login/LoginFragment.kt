/*
 * Runs the WeChat sign-in page. The WeChat button first checks the agreement box: if it is
 * unchecked, the button shows the tips view and stops; if it is checked, it sends a SendAuth
 * request to WeChat. The answer comes back through the shared LoginViewModel.wechatCode, which
 * this page clears on arrival and passes to viewModel.login. When loggedInLive turns true, the
 * activity finishes. Ticking the box hides the tips again, and the close button finishes the
 * activity.
 */
package com.pellavio.android.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pellavio.android.R
import com.pellavio.android.databinding.LoginFragmentBinding
import com.pellavio.android.libs.Devices
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sign-in with WeChat, once the user has agreed to the privacy policy and the user agreement.
 */
class LoginFragment : Fragment() {

    companion object {
        const val WECHAT_APP_ID = "YOUR_WEIXIN_APP_ID"
        const val PRIVACY_URL = "https://YOUR_DOMAIN/privacy.html"
        const val AGREEMENT_URL = "https://YOUR_DOMAIN/agreement.html"
    }

    private val viewModel: LoginViewModel by viewModels()
    private lateinit var binding: LoginFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // INVISIBLE keeps the view's space, so showing tips later does not move the other views.
        binding.tips.visibility = View.INVISIBLE
        binding.loginClose.setOnClickListener { requireActivity().finish() }
        binding.loginPrivacy.setOnClickListener { Devices.openWeb(requireContext(), PRIVACY_URL) }
        binding.loginAccept.setOnClickListener { Devices.openWeb(requireContext(), AGREEMENT_URL) }
        binding.checkBox.setOnCheckedChangeListener { _, checked ->
            if (checked) binding.tips.visibility = View.INVISIBLE
        }
        binding.loginWechat.setOnClickListener {
            if (!binding.checkBox.isChecked) {
                binding.tips.visibility = View.VISIBLE
                return@setOnClickListener
            }
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "pellavio_login"
            WXAPIFactory.createWXAPI(requireContext(), WECHAT_APP_ID).sendReq(req)
        }
        LoginViewModel.wechatCode.observe(viewLifecycleOwner) { code ->
            if (code == null) return@observe
            // Clearing the shared value before logging in stops the same code from being used
            // twice when an observer attaches again, for example after the view is recreated,
            // since LiveData delivers its latest value to new observers.
            LoginViewModel.wechatCode.value = null
            viewModel.login(requireActivity(), code)
        }
        viewModel.loggedInLive.observe(viewLifecycleOwner) { ok ->
            if (ok) requireActivity().finish()
        }
    }
}
