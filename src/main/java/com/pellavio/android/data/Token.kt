package com.pellavio.android.data

import android.app.Activity
import android.content.Context
import app.http.ApiClient
import app.util.Prefs
import com.github.kittinunf.fuel.Fuel
import com.google.gson.Gson
import com.pellavio.android.libs.Devices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The session token. Before sign-in the server hands out a guest ("virtual") token for this
 * device; sign-in replaces it with the user's. Both are kept across starts in the "data" store.
 */
object Token {
    private const val TABLE = "data"

    /**
     * Empty guest state until loadSavedToken or save runs.
     */
    private var token = ""
    private var virtual = true

    data class UpdateInfo(val version: String?, val desc: String?, val upgrade_type: String, val download: String?)

    class ResponseUpdateData(val code: String, val msg: String, val data: UpdateInfo?)

    class TokenData(val token: String, val is_virtual: Boolean, val account_id: String)

    class ResponseTokenData(val code: String, val msg: String, val data: TokenData?)

    fun isVirtual(): Boolean = virtual

    fun current(): String = token

    fun loadSavedToken(context: Context) {
        token = Prefs.getString(context, TABLE, "token")
        // Counts as a guest unless a token is saved and is_virtual is stored as "0". A missing
        // flag also means guest.
        virtual = token.isEmpty() || Prefs.getString(context, TABLE, "is_virtual") != "0"
        ApiClient.setToken(token)
    }

    /**
     * Memory, the store and the request header are updated together. The write results are not
     * checked.
     */
    fun save(context: Context, data: TokenData) {
        token = data.token
        virtual = data.is_virtual
        Prefs.putString(context, TABLE, "token", token)
        Prefs.putString(context, TABLE, "is_virtual", if (virtual) "1" else "0")
        ApiClient.setToken(token)
    }

    /** Asks the server for this device's token (or confirms the saved one); null when it fails. */
    suspend fun refresh(context: Context): String? {
        val params = listOf(
            "androidid" to Devices.getAndroidId(context),
            "app_version" to "1.1.0",
            "platform" to "android"
        )
        val body = withContext(Dispatchers.IO) {
            // component1 is the body on success and null on failure. A null body makes refresh
            // return null.
            Fuel.post("/user/token", params).responseString().third.component1()
        } ?: return null
        // A body that is not valid JSON gives null instead of throwing.
        val response = try {
            Gson().fromJson(body, ResponseTokenData::class.java)
        } catch (e: Exception) {
            null
        }
        val data = response?.data
        // Only code "10000" with non-null data is accepted. Any other answer leaves the current
        // token unchanged.
        if (response?.code != "10000" || data == null) return null
        save(context, data)
        return token
    }

    /** Forgets the signed-in user; the next refresh brings a guest token. */
    fun loginOutOfToken(context: Context) {
        // Clears memory, the store and the header. "1" matches the guest encoding that save uses.
        token = ""
        virtual = true
        Prefs.putString(context, TABLE, "token", "")
        Prefs.putString(context, TABLE, "is_virtual", "1")
        ApiClient.setToken("")
    }

    /** No OAID provider is bundled, so there is no advertising id to report. */
    fun getOaid(activity: Activity): String = ""
}
