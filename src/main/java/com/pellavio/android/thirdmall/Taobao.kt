/*
 * Wraps the Alibaba Baichuan login in a suspend function: it shows the login UI and suspends until
 * the callback chain resumes it with the token JSON or an exception.
 */
package com.pellavio.android.thirdmall

import android.app.Activity
import android.os.Parcelable
import app.util.Logger
import com.alibaba.alibclogin.AlibcLogin
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.coroutines.suspendCoroutine

object Taobao {
    suspend fun loginForAccessToken(activity:Activity) = suspendCoroutine<String> {continuation ->
        val alibcLogin = AlibcLogin.getInstance()
        Logger.log("阿里百川登录 开始")
        alibcLogin.showLogin(TaobaoLoginCallback(activity, continuation))
    }

    /**
     * Gson serializes this entity into the string that login returns.
     */
    @Parcelize
    data class AccessToken(@SerializedName("access_token") val access_token:String, @SerializedName("expire")val expire:String) : Parcelable
}
