package com.pellavio.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app the way a user does, against the server stand-in, and leaves its screen to look
 * at: the visible texts on stdout (a showing dialog's too) and a picture in target/screen.png. Not
 * part of the test run: `mvn -B -o test -Dtest=AppStart [-Dlink=com.pellavio://me] [-Dversion=1.2.0]`;
 * the server offers the app's own version unless -Dversion names another.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @get:Rule
    val server = ServerRule()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Only when -Dversion is given. Otherwise the server keeps the version it offers by
        // default.
        System.getProperty("version")?.let { server.server.setVersion(it, "1") }
        var intent = Intent(Intent.ACTION_MAIN).setClass(app, LauncherActivity::class.java)
        // A -Dlink replaces the launcher intent with a VIEW intent for that URI, still aimed at
        // LauncherActivity.
        System.getProperty("link")?.let { intent = Intent(Intent.ACTION_VIEW, Uri.parse(it)).setClass(app, LauncherActivity::class.java) }
        var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        // Follow each hand-over (Launcher, Splash, Main) the way the system would.
        while (true) {
            // Each started activity is taken off the queue once. The last one built is the screen
            // that gets printed.
            val next = shadowOf(app).nextStartedActivity ?: break
            // An intent without a component names no class to build, so it is skipped.
            val name = next.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
        // 5 s of wall time, idled in 50 ms steps.
        val end = System.currentTimeMillis() + 5000
        // The main looper's clock moves with the wait, so delayed hand-overs (a deep link) run too.
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)).also { Thread.sleep(50) }
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.simpleName}:")
        printTexts(root)
        // A dialog already dismissed is not printed.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("Dialog over it:")
            printTexts(it.window!!.decorView)
        }
        // The window must be laid out. createBitmap throws on a width or height of 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and target/ must already exist.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/screen.png")
    }

    private fun printTexts(view: View) {
        // isShown also checks the ancestors, so a hidden branch is skipped whole.
        if (!view.isShown) return
        // Texts that are empty or blank are left out.
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
