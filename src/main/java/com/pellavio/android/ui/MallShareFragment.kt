/*
 * Shows a share screen for a mall item, driven by a JSON argument that is parsed into a share
 * parameter and passed to the view model. The view model's share data supplies an image URL, text
 * to copy and an optional tip; the observer stores these in fields that the click listeners read
 * later. Share and save buttons first copy the text to the clipboard, then share or save the
 * image. If the argument is missing or cannot be parsed, the fragment pops the back stack before
 * any listener is set.
 */
package com.pellavio.android.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.util.Logger
import com.google.gson.Gson
import com.bumptech.glide.Glide
import com.pellavio.android.R
import com.pellavio.android.data.Mall
import com.pellavio.android.databinding.MallShareFragmentBinding
import com.pellavio.android.libs.Clipboard
import com.pellavio.android.libs.Share
import com.pellavio.android.viewModel.MallShareViewModel
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.DelicateCoroutinesApi

class MallShareFragment : Fragment() {
    private lateinit var binding: MallShareFragmentBinding
    private val viewModel: MallShareViewModel by viewModels()
    /**
     * Both fields start empty and are set only by the share-data observer, so a tap before the
     * data arrives passes empty strings to Share and Clipboard.
     */
    private var imageUrl: String = ""
    private var copyContent: String = ""
    /**
     * Assigned only after a successful parse, so every path that later reads it, such as the fetch
     * at the end, runs after a valid value exists.
     */
    private lateinit var shareParam: Mall.ShareParam

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.mall_share_fragment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    @DelicateCoroutinesApi
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val jsonData = arguments?.getString("share_data")

        // A null or empty argument shows a message and returns before any listener or observer is
        // registered.
        if(jsonData.isNullOrEmpty()){
            Logger.showMessage(requireContext(), "参数错误")
            requireActivity().supportFragmentManager.popBackStack()
            return
        }

        try {
            // Any parse exception is printed and the screen is closed, so a malformed JSON payload
            // never reaches the fetch.
            shareParam = Gson().fromJson(jsonData, Mall.ShareParam::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            requireActivity().supportFragmentManager.popBackStack()
            return
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.saveImage.setOnClickListener {
            Share.saveImage(requireActivity(), imageUrl)
        }

        binding.copyBtn.setOnClickListener {
            Clipboard.copyToClipboard(requireContext(), copyContent)
            Logger.showMessage(requireContext(), "分享文案已复制到剪贴板")
        }

        binding.imageShareWechat.setOnClickListener {
            Clipboard.copyToClipboard(requireContext(), copyContent)
            Logger.showMessage(requireContext(), "分享文案已复制到剪贴板")
            Share.shareImage(requireActivity(), SHARE_MEDIA.WEIXIN, imageUrl)
        }

        binding.imageShareQuan.setOnClickListener {
            Clipboard.copyToClipboard(requireContext(), copyContent)
            Logger.showMessage(requireContext(), "分享文案已复制到剪贴板")
            Share.shareImage(requireActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, imageUrl)
        }

        // Unlike the two buttons above, this one saves the image locally instead of opening a
        // share target.
        binding.imageShareImage.setOnClickListener {
            Clipboard.copyToClipboard(requireContext(), copyContent)
            Logger.showMessage(requireContext(), "分享文案已复制到剪贴板")
            Share.saveImage(requireActivity(), imageUrl)
        }

        // Observing with the view's lifecycle owner keeps updates from touching the binding after
        // the view is destroyed.
        viewModel.shareData.observe(viewLifecycleOwner, Observer { shareData ->
            if (shareData == null) return@Observer
            imageUrl = shareData.image_url
            copyContent = shareData.copy_content

            // An empty tip hides the whole notice container, and nothing here makes it visible
            // again if a later update brings a tip.
            if(shareData.tip_text.isNullOrEmpty()){
                binding.noticeC.visibility = View.GONE
            }else{
                binding.notice.text = shareData.tip_text
            }

            binding.copyContent.text = copyContent

            Glide.with(requireActivity())
                .load(imageUrl)
                .placeholder(R.drawable.ic_image)
                .into(binding.shareImage)
        })

        // Only request the share data if it has not been loaded yet
        if (viewModel.shareData.value == null) {
            // The result reaches the screen through the shareData observer registered above, not
            // through a return value.
            viewModel.fetchShareDetail(requireContext(), shareParam)
        }
    }
}
