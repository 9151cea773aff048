/*
 * Handles WeChat's callbacks. Each launch or re-delivered intent goes to the WeChat API, which
 * calls onReq or onResp, and the activity then finishes. A successful login authorisation
 * publishes its code on LoginViewModel.wechatCode; any other non-null answer goes to ShareAction.
 */
package com.pellavio.android.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.util.Logger
import com.pellavio.android.ui.login.LoginFragment
import com.pellavio.android.ui.login.LoginViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.ShareAction

/**
 * WeChat's answers come here (<package>.wxapi.WXEntryActivity); an authorisation code goes on to
 * the login page, any other answer (a share's) to the share that asked for it.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent depends on onCreate having run first.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created with the same app id the login page uses.
        api = WXAPIFactory.createWXAPI(this, LoginFragment.WECHAT_APP_ID)
        // handleIntent returns false when the intent is not a WeChat one; the activity then closes
        // without dispatching anything.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so getIntent() returns the latest one.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {
        // Requests from WeChat are not handled; the activity only closes.
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        Logger.log("WXEntryActivity--> resp ${resp?.type} ${resp?.errCode}")
        if (resp is SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // A null code becomes an empty string through orEmpty.
                LoginViewModel.wechatCode.value = resp.code.orEmpty()
            } else {
                // A failed or cancelled authorisation only shows a toast; wechatCode is not
                // touched.
                Logger.toast(this, "微信授权失败")
            }
        } else if (resp != null) {
            ShareAction.onResp(resp)
        }
        // Runs for every answer, including a null one.
        finish()
    }
}
