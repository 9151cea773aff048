/*
 * Shows a bottom sheet that shares invite content by copying a link, by sending a web card or an
 * image through the Umeng ShareAction and Share helpers, or by saving an image. onCreateDialog
 * builds the sheet and wires every button. Those buttons read local variables that stay null until
 * the view model's shareList delivers its entries. When a share leaves the app, isCloseAlert is
 * set. The next onResume then closes the sheet and the loading dialog.
 */
package com.pellavio.android.ui.custom

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.dialog.DialogManager
import app.util.Logger
import com.pellavio.android.R
import com.pellavio.android.adapter.InviteShareAdapter
import com.pellavio.android.data.Invite
import com.pellavio.android.databinding.InviteShareDialogBinding
import com.pellavio.android.libs.Clipboard
import com.pellavio.android.libs.Share
import com.pellavio.android.viewModel.InviteViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import kotlin.math.abs
import kotlinx.coroutines.DelicateCoroutinesApi

/**
 * As an object there is one instance, so binding, dialog and isCloseAlert are shared by every
 * showing and are replaced each time onCreateDialog runs.
 */
object BottomShareDialogView : BottomSheetDialogFragment() {
    private val viewModel: InviteViewModel by viewModels()
    @SuppressLint("StaticFieldLeak")
    private lateinit var binding: InviteShareDialogBinding
    private var dialog: BottomSheetDialog? = null

    /**
     * Reset to false in each onCreateDialog, set to true just before handing off to another app,
     * and read in onResume.
     */
    private var isCloseAlert = false // 是否关闭弹框

    /**
     * The callback closes the loading dialog that shareLink opened, whatever the outcome.
     */
    private fun share(shareAction: ShareAction) {
        shareAction.setCallback(ShareCallback()).share()
    }

    private fun shareImage(
        platform: SHARE_MEDIA,
        url: String,
    ) {
        this.isCloseAlert = true

        Share.shareImage(
            requireActivity(),
            platform,
            url,
        )
    }

    /**
     * Builds a web card from the sdk url, title and text, with the icon as a scaled PNG thumbnail.
     * The loading dialog shown here stays up until ShareCallback or onResume dismisses it.
     */
    private fun shareLink(
        platform: SHARE_MEDIA,
        sdk: Invite.SdkInfo,
    ) {
        this.isCloseAlert = true

        DialogManager.showLoading(requireContext(), "请等待")

        val shareAction = ShareAction(activity)
        shareAction.setPlatform(platform)

        val link =
            UMWeb(
                sdk.url,
            )

        link.title = sdk.title
        link.description = sdk.text

        Logger.log("开始缩略图")
        Logger.log("缩略图生成中...")

        val thumb = UMImage(activity, sdk.icon)

        thumb.compressStyle = UMImage.CompressStyle.SCALE // 大小压缩
        thumb.compressFormat = Bitmap.CompressFormat.PNG

        Logger.log("生成完成")

        link.setThumb(thumb)

        shareAction.withMedia(link)
        share(shareAction)
    }

    /**
     * Switches to the image panel. It looks up the Material sheet container by its
     * design_bottom_sheet id, sets the container's height to the display height in pixels and
     * expands it, so the image carousel fills the screen. It depends on dialog having been built
     * by onCreateDialog.
     */
    private fun showImageShare() {
        val bottomSheet = dialog!!
            .findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        this.binding.shareTypeNormal.visibility = View.GONE
        this.binding.shareTypeImage.visibility = View.VISIBLE

        // 透明背景
        bottomSheet.setBackgroundColor(Color.parseColor("#00000000"))

        // 填充屏幕
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
        bottomSheet.layoutParams = layoutParams

        val behavior =
            BottomSheetBehavior.from(bottomSheet)

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    @DelicateCoroutinesApi
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without an activity, returns the default dialog with no buttons wired and no data
        // loaded.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        this.isCloseAlert = false

        // 分享数据在获取到分享列表后才赋值
        // Until then they are null, and the buttons that share them do nothing.
        var currentImage: String? = null
        // Assigned only when an "image" entry arrives. Pages exist only after the submitList that
        // follows, so onPageSelected reads it after it is set.
        lateinit var images: Array<out String>
        var link: Invite.ShareInfo? = null
        var wechat: Invite.ShareInfo? = null
        var pengyouquan: Invite.ShareInfo? = null

        this.dialog =
            BottomSheetDialog(
                requireActivity(),
                R.style.Theme_MaterialComponents_BottomSheetDialog
            )

        this.binding = InviteShareDialogBinding.inflate(LayoutInflater.from(this.context))
        this.dialog?.setContentView(this.binding.root)

        this.binding.cancelBtn.setOnClickListener {
            this.dialog?.cancel()
        }

        this.binding.shareImage.setOnClickListener {
            showImageShare()
        }

        this.binding.shareLink.setOnClickListener {
            // Does nothing until a "link" entry has arrived. Otherwise it copies the text, shows
            // it and closes the sheet.
            val content = link?.content ?: return@setOnClickListener
            Clipboard.copyToClipboard(requireContext(), content)
            DialogManager.showCopyAlert(requireContext(), content)
            this.dialog?.cancel()
        }

        // Like the other share buttons, it returns early through the elvis operator while its data
        // is still null.
        this.binding.shareQuan.setOnClickListener {
            shareLink(
                SHARE_MEDIA.WEIXIN_CIRCLE,
                pengyouquan?.sdk ?: return@setOnClickListener
            )
        }
        this.binding.shareWechat.setOnClickListener {
            shareLink(
                SHARE_MEDIA.WEIXIN,
                wechat?.sdk ?: return@setOnClickListener
            )
        }

        this.binding.imageShareWechat.setOnClickListener {
            shareImage(
                SHARE_MEDIA.WEIXIN,
                currentImage ?: return@setOnClickListener
            )
        }
        this.binding.imageShareQuan.setOnClickListener {
            shareImage(
                SHARE_MEDIA.WEIXIN_CIRCLE,
                currentImage ?: return@setOnClickListener
            )
        }
        this.binding.imageShareImage.setOnClickListener {
            Share.saveImage(requireActivity(), currentImage ?: return@setOnClickListener)
        }

        val adapter = InviteShareAdapter()

        // Sum of the peek width and the page margin, in pixels, used to pull neighbouring pages
        // toward the centre.
        val offsetPx =
            resources.getDimension(R.dimen.viewpager_next_item_visible) + resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

        val pageTransformer =
            ViewPager2.PageTransformer { page: View, position: Float ->
                page.translationX = -offsetPx * position
                // Shrinks pages away from the centre, for example position 0 gives scale 1,
                // position 0.5 gives 0.875 and position 1 gives 0.75.
                page.scaleY = 1 - (0.25f * abs(position))
            }

        val itemDecoration =
            HorizontalMarginItemDecoration(requireContext(), R.dimen.viewpager_next_item_visible)

        this.binding.shareViewPager.setPageTransformer(pageTransformer)
        this.binding.shareViewPager.addItemDecoration(itemDecoration)
        // Keeps one page laid out on each side, so the neighbours are drawn in the padding below.
        this.binding.shareViewPager.setOffscreenPageLimit(1)

        // ViewPager2's first child is its internal RecyclerView. A 60-pixel side padding with
        // clipToPadding off lets the neighbouring pages show at the edges.
        val recyclerView = this.binding.shareViewPager.getChildAt(0) as RecyclerView
        recyclerView.setPadding(60, 0, 60, 0)
        recyclerView.clipToPadding = false

        this.binding.shareViewPager.adapter = adapter

        this.binding.shareViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Tracks the centred image, which the image share and save buttons use.
                override fun onPageSelected(position: Int) {
                    currentImage = images[position]
                }
            }
        )

        // The observer is tied to the fragment's lifecycle. Each entry overwrites the variable for
        // its type, and unknown types are ignored. An "image" entry also selects the first image
        // and refills the adapter.
        this.viewModel.shareList.observe(
            this
        ) { it ->
            Logger.log("获取分享信息")
            for (shareInfo in it.list) {
                when (shareInfo.type) {
                    "link" -> link = shareInfo

                    "pengyouquan" -> pengyouquan = shareInfo

                    "weixin" -> wechat = shareInfo

                    "image" -> {
                        images = shareInfo.images
                        currentImage = images[0]
                        adapter.submitList(images.toList())
                    }
                }
                Logger.log(shareInfo)
            }
        }

        // Fetches only when no list is held yet, so reopening the sheet reuses loaded data.
        if (this.viewModel.shareList.value == null) {
            this.viewModel.fetchShareList()
        }

        return this.dialog!!
    }

    /**
     * Runs when the user comes back from a share. It closes the sheet and the loading dialog only
     * if a share was started since the sheet was built.
     */
    override fun onResume() {
        super.onResume()
        Logger.log("微信分享 onResume")
        if (!this.isCloseAlert) {
            return
        }

        this.dialog?.cancel()

        DialogManager.dismissDialog()
    }

    /**
     * Each outcome dismisses the loading dialog. On error and cancel it also shows a message,
     * using the fragment's context through the enclosing object when one is attached.
     */
    class ShareCallback : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA?) {}

        override fun onResult(share_media: SHARE_MEDIA?) {
            DialogManager.dismissDialog()
        }

        override fun onError(
            share_media: SHARE_MEDIA?,
            throwable: Throwable?,
        ) {
            DialogManager.dismissDialog()
            context?.let { ctx -> Logger.showMessage(ctx, "分享失败") }
        }

        override fun onCancel(share_media: SHARE_MEDIA?) {
            DialogManager.dismissDialog()
            context?.let { ctx -> Logger.showMessage(ctx, "分享取消了") }
        }
    }
}
