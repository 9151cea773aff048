/*
 * Handles the login step of the chain. On failure it resumes the waiting coroutine with an
 * exception. On success it opens the authorization dialog and hands the same continuation on to
 * TaobaoAuthCallback, which resumes it.
 */
package com.pellavio.android.thirdmall

import android.app.Activity
import app.util.Logger
import com.alibaba.alibcprotocol.callback.AlibcLoginCallback
import com.baichuan.nb_trade.auth.TopAuth
import com.pellavio.android.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

class TaobaoLoginCallback(private val activity:Activity, private val continuation: Continuation<String>) : AlibcLoginCallback {
    override fun onFailure(code: Int, msg: String?) {
        Logger.log("阿里百川授权失败 $code $msg")
        Logger.showMessage(activity, "授权失败 $msg")
        continuation.resumeWithException(Exception("授权失败 $msg"))
    }

    override fun onSuccess(userId: String?, userNick: String?) {
        Logger.log("阿里百川登录成功 $userId $userNick")
        // The continuation is not resumed here, because the authorization callback now owns it.
        TopAuth.showAuthDialog(activity,
            R.mipmap.ic_launcher_round, "2131886126",
            TaobaoAuthCallback(continuation, activity)
        )
    }

}
