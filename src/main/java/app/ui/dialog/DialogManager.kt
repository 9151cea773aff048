/*
 * DialogManager keeps at most one dialog that it tracks, in currentDialog, and every show method
 * first calls dismissDialog so a new dialog replaces the old one. Each show method inflates a view
 * binding and wires its buttons to run the caller's callback and then dismiss. It then passes the
 * binding to `pre` so the caller can fill in text, creates a Dialog with dialogStyle, and sets the
 * cancel rules and window size, gravity and animation before showing it. Because `pre` runs after
 * the listeners are set, any listener it sets on the same view replaces the default one.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.pellavio.android.R
import com.pellavio.android.databinding.DialogAlertBinding
import com.pellavio.android.databinding.DialogAlertCopyBinding
import com.pellavio.android.databinding.DialogAuthBinding
import com.pellavio.android.databinding.DialogCopyLinkBinding
import com.pellavio.android.databinding.DialogCopyTextBinding
import com.pellavio.android.databinding.DialogDatepickerBinding
import com.pellavio.android.databinding.DialogUpdateBinding

/**
 * Helper to show & dismiss dialog
 */

object DialogManager {

    /**
     * Set by every show method and by setCurrentDialog, and never reset to null here, so after
     * dismissal it still points to the old, hidden dialog; check isShowing rather than null.
     */
    private var currentDialog: Dialog? = null

    /**
     * Back and outside touches are disabled, so the dialog closes only through cancel, ok, close
     * or dismissDialog; close dismisses without running either callback.
     */
    fun showAlert(
      context: Context,
      pre: DataBound<DialogAlertBinding>,
      cancelCallback: Action,
      okCallback: Action
    ) {
        dismissDialog()
        val dialogAlertBinding = DialogAlertBinding.inflate(LayoutInflater.from(context))
        // The callback runs before dismissDialog, so if the callback shows another dialog through
        // this object, the dismissDialog that follows closes that new dialog.
        dialogAlertBinding.cancel.setOnClickListener {
            cancelCallback()
            dismissDialog()
        }
        dialogAlertBinding.ok.setOnClickListener {
            okCallback()
            dismissDialog()
        }
        dialogAlertBinding.close.setOnClickListener { this.dismissDialog() }
        // When `pre` runs, currentDialog still holds the previous, already dismissed dialog, so
        // `pre` can change only the binding, not the new Dialog.
        pre(dialogAlertBinding)
        currentDialog = Dialog(context, R.style.dialogStyle)
        currentDialog!!.setCancelable(false)
        currentDialog!!.setCanceledOnTouchOutside(false)
        // The MATCH_PARENT parameters fill the dialog window, whose own size is set below, so the
        // visible height still follows the content.
        currentDialog!!.setContentView(
            dialogAlertBinding.root,
            LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        // The attributes are edited on the returned object and then assigned back, because the
        // window applies the new width, height, gravity and animation when its attributes are set.
        val mWindow = currentDialog!!.window
        val mLayoutParams = mWindow!!.attributes
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        mLayoutParams.gravity = Gravity.CENTER
        mLayoutParams.windowAnimations = R.style.PopWindowAnimStyle // 添加动画
        mWindow.attributes = mLayoutParams
        currentDialog!!.show()
    }

    /**
     * A null msg leaves the tip text empty, since TextView shows null as empty text. Back cancels
     * this dialog, but outside touches do not, and no callback runs in either case.
     */
    fun showLoading(context: Context, msg: String?) {
        this.dismissDialog()
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
        // Only the view found by this id is passed to setContentView, not the whole inflated view.
        val layout = view.findViewById<LinearLayout>(R.id.dialog_loading_view)
        val tipText = view.findViewById<TextView>(R.id.tipTextView)
        tipText.text = msg
        currentDialog = Dialog(context, R.style.dialogStyle)
        currentDialog!!.setCancelable(true)
        currentDialog!!.setCanceledOnTouchOutside(false)
        currentDialog!!.setContentView(
            layout, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
          )
        )
        val mWindow = currentDialog!!.window

        mWindow!!.run {
            val mLayoutParams = attributes
            mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            mLayoutParams.gravity = Gravity.CENTER
            mLayoutParams.windowAnimations = R.style.PopWindowAnimStyle // 添加动画
            attributes = mLayoutParams
        }
        currentDialog!!.show()
    }

    //日期选择dialog
    fun showDatePicker(
      context: Context,
      pre: DataBound<DialogDatepickerBinding>,
      callback: DataBound<DialogDatepickerBinding>,
    ) {
        dismissDialog()
        val binding = DialogDatepickerBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            alertBtn.setOnClickListener {
                // The callback gets the same binding, so it can read the picker's values before
                // the dialog closes.
                callback(this)
                this@DialogManager.dismissDialog()
            }
            close.setOnClickListener { this@DialogManager.dismissDialog() }
        }
        pre(binding)
        currentDialog = Dialog(context, R.style.dialogStyle)
        currentDialog!!.setCancelable(true)
        currentDialog!!.setCanceledOnTouchOutside(true)
        currentDialog!!.setContentView(
            binding.root,
            LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        val mWindow = currentDialog!!.window

        val mLayoutParams = mWindow!!.attributes
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Unlike the other dialogs, this one sits at the bottom and uses the bottom-in-and-out
        // animation.
        mLayoutParams.gravity = Gravity.BOTTOM
        mLayoutParams.windowAnimations = R.style.BottomInAndOutStyle // 添加动画
        mWindow.attributes = mLayoutParams
        currentDialog!!.show()
    }

    /**
     * Back and outside touches are disabled, and ok does not dismiss, so the caller must call
     * dismissDialog itself after okCallback has done its work, or the user must press cancel or
     * close.
     */
    fun showUpdate(
      context: Context,
      pre: DataBound<DialogUpdateBinding>,
      cancelCallback: Action,
      okCallback: DataBound<DialogUpdateBinding>,
    ) {
        dismissDialog()
        val dialogUpdateBinding = DialogUpdateBinding.inflate(LayoutInflater.from(context))
        dialogUpdateBinding.apply {
            cancel.setOnClickListener {
                cancelCallback()
                this@DialogManager.dismissDialog()
            }
            // the ok button leaves the dialog open
            ok.setOnClickListener { okCallback(this) }
            close.setOnClickListener { this@DialogManager.dismissDialog() }
        }
        pre(dialogUpdateBinding)
        currentDialog = Dialog(context, R.style.dialogStyle)
        currentDialog!!.setCancelable(false)
        currentDialog!!.setCanceledOnTouchOutside(false)
        currentDialog!!.setContentView(
            dialogUpdateBinding.root,
            LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val mWindow = currentDialog!!.window
        val mLayoutParams = mWindow!!.attributes
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        mLayoutParams.gravity = Gravity.CENTER
        mLayoutParams.windowAnimations = R.style.PopWindowAnimStyle // 添加动画
        mWindow.attributes = mLayoutParams
        currentDialog!!.show()
    }

    /**
     * Back dismisses this dialog without calling `callback`, while outside touches are ignored.
     */
    fun showAuth(
      context: Context,
      pre: DataBound<DialogAuthBinding>,
      callback: Action,
    ) {
        dismissDialog()
        val dialogAuthBinding = DialogAuthBinding.inflate(LayoutInflater.from(context))
        dialogAuthBinding.apply {
            alertBtn.setOnClickListener {
                callback()
                this@DialogManager.dismissDialog()
            }
            close.setOnClickListener { this@DialogManager.dismissDialog() }
        }
        pre(dialogAuthBinding)
        currentDialog = Dialog(context, R.style.dialogStyle)
        currentDialog!!.setCancelable(true)
        currentDialog!!.setCanceledOnTouchOutside(false)
        currentDialog!!.setContentView(
            dialogAuthBinding.root,
            LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val mWindow = currentDialog!!.window

        val mLayoutParams = mWindow!!.attributes
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        mLayoutParams.gravity = Gravity.CENTER
        mLayoutParams.windowAnimations = R.style.PopWindowAnimStyle // 添加动画
        mWindow.attributes = mLayoutParams
        currentDialog!!.show()
    }



    //复制链接
    fun showCopyLink(
      context: Context,
      pre: DataBound<DialogCopyLinkBinding>,
      callback: Action,
    ) {
        dismissDialog()
        val dialogCopyLinkBinding = DialogCopyLinkBinding.inflate(LayoutInflater.from(context))
        dialogCopyLinkBinding.apply {
            alertBtn.setOnClickListener {
                callback()
                this@DialogManager.dismissDialog()
            }
            close.setOnClickListener { this@DialogManager.dismissDialog() }
        }
        pre(dialogCopyLinkBinding)
        currentDialog = Dialog(context, R.style.dialogStyle)
        currentDialog!!.setCancelable(true)
        currentDialog!!.setCanceledOnTouchOutside(false)
        currentDialog!!.setContentView(
            dialogCopyLinkBinding.root,
            LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val mWindow = currentDialog!!.window
        val mLayoutParams = mWindow!!.attributes
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        mLayoutParams.gravity = Gravity.CENTER
        mLayoutParams.windowAnimations = R.style.PopWindowAnimStyle // 添加动画
        mWindow.attributes = mLayoutParams
        currentDialog!!.show()
    }

    /**
     * Same flow as showCopyLink, built on the copy-text layout.
     */
    fun showCopyText(
      context: Context,
      pre: DataBound<DialogCopyTextBinding>,
      callback: Action,
    ) {
        dismissDialog()
        val dialogCopyTextBinding = DialogCopyTextBinding.inflate(LayoutInflater.from(context))
        dialogCopyTextBinding.apply {
            alertBtn.setOnClickListener {
                callback()
                this@DialogManager.dismissDialog()
            }
            close.setOnClickListener { this@DialogManager.dismissDialog() }
        }
        pre(dialogCopyTextBinding)
        currentDialog = Dialog(context, R.style.dialogStyle)
        currentDialog!!.setCancelable(true)
        currentDialog!!.setCanceledOnTouchOutside(false)
        currentDialog!!.setContentView(
            dialogCopyTextBinding.root,
            LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val mWindow = currentDialog!!.window
        val mLayoutParams = mWindow!!.attributes
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        mLayoutParams.gravity = Gravity.CENTER
        mLayoutParams.windowAnimations = R.style.PopWindowAnimStyle // 添加动画
        mWindow.attributes = mLayoutParams
        currentDialog!!.show()
    }

    /**
     * Only the dialog held in currentDialog is closed. A dialog that is already hidden, or a null
     * field, makes this call do nothing.
     */
    fun dismissDialog() {
        // Any exception thrown by dismiss is printed and swallowed, so callers never see the
        // failure and the field is left unchanged.
        try {
            if (currentDialog != null && currentDialog!!.isShowing) {
                currentDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCurrentDialog(): Dialog? {
        return currentDialog
    }

    /**
     * Lets outside code hand a dialog to this object, so the next show method or dismissDialog
     * closes it. Passing null makes dismissDialog do nothing and stops tracking whatever was
     * showing.
     */
    fun setCurrentDialog(dialog: Dialog?) {
        currentDialog = dialog
    }

    //复制弹窗
    fun showCopyAlert(context: Context,
                        content: String) {
        dismissDialog()
        val binding = DialogAlertCopyBinding.inflate(LayoutInflater.from(context))
        binding.apply {
            this.alertContent.text = content
            alertBtn.setOnClickListener { this@DialogManager.dismissDialog() }
            close.setOnClickListener { this@DialogManager.dismissDialog() }
        }

        currentDialog = Dialog(context, R.style.dialogStyle)
        currentDialog!!.setCancelable(true)
        currentDialog!!.setCanceledOnTouchOutside(false)
        currentDialog!!.setContentView(
            binding.root,
            LinearLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        val mWindow = currentDialog!!.window

        mWindow!!.run {
            val mLayoutParams = attributes
            mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            mLayoutParams.gravity = Gravity.CENTER
            mLayoutParams.windowAnimations = R.style.PopWindowAnimStyle // 添加动画
            attributes = mLayoutParams
        }
        currentDialog!!.show()
    }

}



/**
 * A lambda that gets the dialog's binding, for example `{ binding -> binding.title.text = "…" }`.
 */
typealias DataBound<T> = (T) -> Unit
/**
 * A no-argument callback used for button presses that need no access to the binding.
 */
typealias Action = () -> Unit
