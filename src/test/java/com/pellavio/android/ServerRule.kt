package com.pellavio.android

import android.os.Looper
import android.provider.Settings
import app.http.ApiClient
import com.pellavio.android.data.Token
import com.pellavio.server.ApiServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the server stand-in on loopback for one test and points the app's server setting at it.
 */
class ServerRule : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        // The port is read back through baseUrl() below, so it is never fixed here and the URL is
        // always set after the server is up.
        server = ApiServer.start(0)
        // The device id the guest token is bound to; Robolectric's device has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        ApiClient.setServerUrl(RuntimeEnvironment.getApplication(), server.baseUrl())
        // This runs after the server URL is set, so each test starts with no token saved by an
        // earlier test.
        Token.loginOutOfToken(RuntimeEnvironment.getApplication())
    }

    override fun after() {
        server.stop()
    }

    /** Signs a user in on the server and keeps its token, as the login page does. */
    fun signIn(code: String = "test:tester"): String {
        val token = server.loginToken(code)
        // The account id is read from the server, so the saved token and the returned id always
        // match.
        Token.save(RuntimeEnvironment.getApplication(), Token.TokenData(token, false, server.accountIdOf(token)))
        return server.accountIdOf(token)
    }

    /** Signs up a user invited by [inviterId] on the server; gives the new account's id. */
    fun invite(code: String, inviterId: String): String = server.accountIdOf(server.loginToken(code, "foody_$inviterId"))

    /** Runs the main looper until [done] holds; requests answer on other threads meanwhile. */
    fun await(timeoutMs: Long = 20000, done: () -> Boolean) {
        // The deadline uses wall-clock time because the answers come from real threads, not from
        // the looper's clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Posted callbacks only run when the looper is idled; the short sleep gives the server
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
