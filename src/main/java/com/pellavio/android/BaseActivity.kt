package com.pellavio.android

import androidx.appcompat.app.AppCompatActivity
import com.pellavio.android.libs.Devices

/**
 * Base of the app's activities: it hands permission answers to Devices, whose requests wait for
 * them.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * The activity's own handling runs first. Devices then receives every answer, whatever its
     * request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Devices.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
