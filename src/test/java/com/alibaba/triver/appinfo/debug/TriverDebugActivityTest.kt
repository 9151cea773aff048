/*
 * Robolectric tests for TriverDebugActivity, driven through its type, appId and url launch extras.
 * The hot-change test serves a one-file zip from a local HTTP server, fills in both version fields
 * and confirms. It then pumps the main looper until the activity finishes or ten seconds pass, and
 * checks the toast and the unpacked file under the resource root. The other test checks that any
 * other type only shows a toast and finishes at once.
 */
package com.alibaba.triver.appinfo.debug

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import com.alibaba.ariver.kernel.common.RVProxy
import com.alibaba.ariver.resource.api.proxy.RVResourceManager
import com.pellavio.android.R
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class TriverDebugActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup() takes the activity through create, start and resume; appId is fixed, and url
     * defaults to empty for tests that need none.
     */
    private fun start(type: String, url: String = "") = Robolectric.buildActivity(TriverDebugActivity::class.java,
        Intent(app, TriverDebugActivity::class.java)
            .putExtra("type", type).putExtra("appId", "66666692").putExtra("url", url)).setup().get()

    @Test
    fun hotChangeDownloadsAndInstallsThePackage() {
        // An in-memory zip holding a single index.js whose content is "ok".
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("index.js")); it.write("ok".toByteArray()) }
        }.toByteArray()
        // Port 0 lets the system pick a free port; the URL below reads it back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app.zip") { exchange ->
            exchange.sendResponseHeaders(200, zip.size.toLong())
            exchange.responseBody.use { it.write(zip) }
        }
        server.start()
        try {
            val root = File(app.filesDir, "triver")
            // Registers a resource manager rooted at files/triver, the same root the assertion
            // below reads from.
            RVProxy.register(RVResourceManager::class.java, RVResourceManager(root))
            val activity = start("hotChange", "http://127.0.0.1:${server.address.port}/app.zip")
            activity.findViewById<EditText>(R.id.etDevelopVersion).setText("0.0.1")
            activity.findViewById<EditText>(R.id.etDeployVersion).setText("1.0.0")
            activity.findViewById<Button>(R.id.btnSure).performClick()
            val deadline = System.currentTimeMillis() + 10_000
            // The download runs off the main thread, so each pass sleeps and then idles the main
            // looper to run the work it posted. The loop stops when the activity finishes or the
            // deadline passes.
            while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
            assertEquals("热替换成功，请尽快测试", ShadowToast.getTextOfLatestToast())
            // The file lands under appId and the deploy version (1.0.0), not the develop version
            // (0.0.1).
            assertEquals("ok", File(root, "66666692/1.0.0/index.js").readText())
            assertTrue(activity.isFinishing)
        } finally {
            // Stopped in finally, so the port is released even when an assertion fails.
            server.stop(0)
        }
    }

    @Test
    fun otherTypeShowsTheToastAndFinishes() {
        val activity = start("proxy")
        assertEquals("当前debug工具只支持热替换，其他类型暂不支持", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
