/*
 * Forwards every launch to the right screen. If FdApplication reports the main screen alive it
 * opens MainActivity, otherwise SplashActivity. It passes a SchemePage read from the launch
 * intent's data host as the "schemePage" extra, then finishes itself with a fade transition.
 */
package com.pellavio.android

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import app.util.Logger

class LauncherActivity: BaseActivity() {

    @RequiresApi(Build.VERSION_CODES.O)
    private fun parseScheme(intent: Intent?): SchemePage {
        Logger.log("action LauncherActivity")
        val data = intent?.data ?: return SchemePage.Empty
        Logger.log("action path:${data.path}, host:${data.host}, query:${data.query}.")
        var schemePage = SchemePage.Empty
        try {
            // Hosts "main", "invite" and "me" map to Home, Invite and User. No data or any other
            // host yields Empty, which MainActivity ignores.
            when (data.host) {
                "main" -> schemePage = SchemePage.Home
                "invite" -> schemePage = SchemePage.Invite
                "me" -> schemePage = SchemePage.User
            }
            Logger.log("action schemePage $schemePage")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return schemePage
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.log("action LauncherActivity onCreate")
        val intent = if ((application as FdApplication).isMainAlive()) {
            Intent(this, MainActivity::class.java)
        } else {
            Intent(this, SplashActivity::class.java)
        }
        intent.putExtra("schemePage", parseScheme(getIntent()))
        startActivity(intent)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
