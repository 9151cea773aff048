/*
 * Last step of the Taobao login chain. It turns the authorization result into a resumption of the
 * suspended loginForAccessToken call, and on error it resumes with an exception carrying the
 * message and code.
 */
package com.pellavio.android.thirdmall

import android.app.Activity
import app.util.Logger
import com.google.gson.Gson
import com.baichuan.nb_trade.callback.AuthCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class TaobaoAuthCallback(private val continuation: Continuation<String>, private val activity:Activity) : AuthCallback {
    override fun onError(code: String?, msg: String?) {
        Logger.log("阿里百川授权失败 $code, $msg")
        Logger.showMessage(activity, "授权失败 $msg($code)")
        continuation.resumeWithException(Exception("授权失败 $msg($code)"))
    }

    override fun onSuccess(accessToken: String?, expireTime: String?) {
        Logger.log("阿里百川授权成功 $expireTime")
        if(accessToken != null) {
            // expireTime is forced non-null here, so a success with a null expiry throws
            // NullPointerException instead of resuming.
            val accessTokenEntity = Taobao.AccessToken(accessToken, expireTime!!)
            val json = Gson().toJson(accessTokenEntity)
            // The caller receives the token entity as a JSON string from Gson.toJson.
            continuation.resume(json)
        }
    }
}
