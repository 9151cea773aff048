package app.http

import android.content.Context
import app.util.Prefs
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelManager
import com.github.kittinunf.fuel.core.Request
import com.pellavio.android.R

/**
 * The app's requests use paths relative to the server's base URL. The base URL is the setting
 * "setting"/"server_url" when set, else the string resource server_url.
 */
class ApiClient private constructor() {

    companion object {
        val instance: ApiClient by lazy { ApiClient() }

        private const val TABLE = "setting"
        private const val KEY = "server_url"

        /**
         * Reads the saved setting on every call, so calling it again applies a changed URL. An
         * empty or missing setting falls back to the string resource.
         */
        fun configure(context: Context) {
            val saved = Prefs.getString(context, TABLE, KEY)
            FuelManager.instance.basePath = saved.ifEmpty { context.getString(R.string.server_url) }
        }

        /** Points the app at another server, kept across starts. */
        fun setServerUrl(context: Context, url: String) {
            // Prefs.putString commits synchronously before configure reads the setting back.
            // Reversing the two lines would leave the old base path in place.
            Prefs.putString(context, TABLE, KEY, url)
            configure(context)
        }

        /** Sent with every request from now on; an empty token sends none. */
        fun setToken(token: String) {
            FuelManager.instance.baseHeaders = if (token.isEmpty()) emptyMap() else mapOf("token" to token)
        }
    }

    /**
     * The path is relative and resolves against the basePath that configure set.
     */
    fun request(path: String, params: List<Pair<String, Any?>>): Request = Fuel.get(path, params)
}
