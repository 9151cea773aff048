/*
 * Fetches a jump target from a URL and hands it to a suspending caller. A shared instance is
 * created on the first getInstance call and reused after that. fetchJumpData turns Fuel's callback
 * into a coroutine result with suspendCoroutine. Gson parses the response body into ResponseData,
 * and the call either returns the nested jump or resumes with an exception.
 */
package com.pellavio.android.data

import android.content.Context
import android.os.Parcelable
import com.github.kittinunf.fuel.Fuel
import com.google.gson.Gson
import app.util.Logger
import com.github.kittinunf.result.Result
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class Link private constructor() {
	companion object {
		private var current: Link? = null

		fun getInstance(): Link {
			if(current == null) {
				current = Link()
			}
			return current!!
		}
	}

	@Parcelize
	data class ResponseJumpData(@SerializedName("jump") val jump: Home.TakeJump): Parcelable

	@Parcelize
	data class ResponseData(
		@SerializedName("code") val code: String,
		@SerializedName("msg") val msg: String,
		@SerializedName("data") val data: ResponseJumpData
	): Parcelable

	/**
	 * Each branch resumes the continuation once. A "10000" code returns the jump, and any other
	 * code throws with the server's msg. A body that fails to parse throws a fixed message, and a
	 * network failure throws a different fixed message.
	 */
	suspend fun fetchJumpData(context: Context, url: String): Home.TakeJump? = suspendCoroutine { continuation ->
		Fuel.get(url)
			.responseString { result ->
				if (result is Result.Success) {
					val body = result.value
					try {

						Logger.log("request $url $body")
						val response = Gson().fromJson(body, ResponseData::class.java)

						// "10000" marks a successful response
						if (response.code == "10000") {
							val jump = response.data.jump
							continuation.resume(jump)
						} else {
							val exception = Exception(response.msg)
							continuation.resumeWithException(exception)
						}
					} catch (e: Exception) {
						e.printStackTrace()
						val exception = Exception("解析失败,请稍后重试")
						continuation.resumeWithException(exception)
					}
				} else if (result is Result.Failure) {
					val error = result.error
					val exception = Exception("网络错误，请稍后再试")
					continuation.resumeWithException(exception)
				}
			}
	}
}
