/*
 * Keeps the device's push alias in step with the signed-in account and reports the push
 * registration id to the backend. The alias lives only in one in-memory field: setAlias records it
 * and skips repeats of the same id, while clearAlias deletes it and resets the field, so clearing
 * does nothing until an alias has been set.
 */
package com.pellavio.android.data

import android.app.Activity
import android.content.Context
import com.github.kittinunf.fuel.Fuel
import cn.jpush.android.api.JPushInterface
import app.util.Logger
import com.github.kittinunf.result.Result

object JPush {
	private var accountAlias: String = ""

	fun clearAlias(context: Context) {
		if (accountAlias.isEmpty()) return
		JPushInterface.deleteAlias(context, accountAlias.toInt())
		accountAlias = ""
	}

	fun setAlias(activity: Activity, accountId: String) {
		if (accountId == accountAlias) return
		accountAlias = accountId

		Logger.log("JPush--> 设置别名")

		// The account id, parsed as an integer, is also sent as the request sequence number, so a
		// non-numeric id throws here.
		JPushInterface.setAlias(activity, accountId.toInt(), accountId)
	}

	fun reportRegId(regid: String) {
		try {
			if (regid.isEmpty()) return

			val headers = LinkedHashMap<String, Any>()
			Fuel.post("/track/jpushRegID", listOf("reg_id" to regid))
				.header(headers)
				.responseString { result ->
					if (result is Result.Success) {
						val response = result.value
						Logger.log("Jpush 上报registration_id ${regid}, ${response}")
					} else if (result is Result.Failure) {
						val error = result.error
					}
				}
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

}
