package com.pellavio.android

import android.content.Intent
import android.os.Bundle
import app.api.HomeServiceConfig
import com.pellavio.android.download.Download

/**
 * Start screen: prepares the stored home lists and old downloads, then opens MainActivity with the
 * deep-linked page LauncherActivity gave it.
 */
class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HomeServiceConfig.seedDefaultData(this)
        Download.clearOldApks(this)
        val intent = Intent(this, MainActivity::class.java)
        // A missing page is passed on as SchemePage.Empty, so MainActivity always receives the
        // extra.
        intent.putExtra("schemePage", getIntent().getSerializableExtra("schemePage") ?: SchemePage.Empty)
        startActivity(intent)
        finish()
        // Called right after startActivity and finish, so the fade replaces this switch's default
        // animation.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
