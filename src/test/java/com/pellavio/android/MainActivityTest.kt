/*
 * Robolectric tests of the main window against ServerRule's server. They cover deep links through
 * Launcher, Splash and Main, tab switching and state, the back key, token refresh on resume, and
 * the update dialog with its download and install. startMain waits for a token, so each test
 * begins after the first token refresh has answered. Tests that depend on the update check wait on
 * MainModel.updateInfoLive and then advance the main looper's clock.
 */
package com.pellavio.android

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.dialog.DialogManager
import com.pellavio.android.data.Token
import com.pellavio.android.download.Download
import com.pellavio.android.libs.Devices
import com.pellavio.android.viewModel.MainModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val server = ServerRule()

    /**
     * A getter, so each read returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The default SchemePage.Empty starts Main with no deep link.
     */
    private fun startMain(page: SchemePage = SchemePage.Empty): ActivityController<MainActivity> {
        val intent = Intent(app, MainActivity::class.java).putExtra("schemePage", page)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Waits for a non-empty token, so tab loads triggered by the first refresh have begun
        // before the test acts.
        server.await { Token.current().isNotEmpty() }
        return controller
    }

    /** The tab on show: KeepStateNavigator tags each tab's fragment with its destination id. */
    private fun MainActivity.destination() = supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        .childFragmentManager.primaryNavigationFragment!!.tag!!.toInt()

    @Test
    fun launcherHandsTheDeepLinkToSplashThenMain() {
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.pellavio://invite"))).setup()
        val splash = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(SchemePage.Invite, main.getSerializableExtra("schemePage"))

        // A live main window gets the link straight away.
        (app as FdApplication).setMainAlive(true)
        Robolectric.buildActivity(LauncherActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("com.pellavio://me"))).setup()
        val warm = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, warm.component!!.className)
        assertEquals(SchemePage.User, warm.getSerializableExtra("schemePage"))
    }

    @Test
    fun deepLinkReachesItsTabOnColdAndWarmStart() {
        // The server offers 1.1.0, so the update check finds nothing newer and no update dialog
        // appears.
        server.server.setVersion("1.1.0", "1")
        val controller = startMain(SchemePage.User)
        // The link is delivered 1200 ms after the update check has answered with no newer version.
        val model = ViewModelProvider(controller.get()).get(MainModel::class.java)
        // Waits for the update answer, then advances the clock 1300 ms, past the 1200 ms delay, so
        // the link is delivered.
        server.await { model.updateInfoLive.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertEquals(R.id.user, controller.get().destination())

        // A new intent to the running activity switches tabs at once, with no clock advance.
        controller.newIntent(Intent(app, MainActivity::class.java).putExtra("schemePage", SchemePage.Home))
        assertEquals(R.id.home, controller.get().destination())
    }

    @Test
    fun deepLinkArrivesWhenAnotherDialogKeepsTheUpdatePromptAway() {
        // 1.2.0 would normally bring the update prompt; the loading dialog shown right after setup
        // keeps it from appearing, and the link must still arrive.
        server.server.setVersion("1.2.0", "1")
        val intent = Intent(app, MainActivity::class.java).putExtra("schemePage", SchemePage.User)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        DialogManager.showLoading(controller.get(), "加载中")
        val model = ViewModelProvider(controller.get()).get(MainModel::class.java)
        server.await { model.updateInfoLive.value != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300))
        assertEquals(R.id.user, controller.get().destination())
    }

    @Test
    fun versionsCompareNumberByNumber() {
        assertTrue(Devices.isVersionNewer("1.10.0", "1.1.0"))
        // As text, "1.9" would rank after "1.10"; compared number by number, 9 is less than 10, so
        // 1.9 is not newer.
        assertFalse(Devices.isVersionNewer("1.9", "1.10"))
    }

    @Test
    fun guestTappingInviteGetsTheLoginPageAndStays() {
        val activity = startMain().get()
        // No signIn, so the user is a guest: the tap opens the login page in ContainerActivity and
        // the tab stays on home.
        activity.findViewById<View>(R.id.invite_motion_layout).performClick()
        assertEquals(R.id.home, activity.destination())
        val login = shadowOf(app).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, login.component!!.className)
        assertEquals(SettingName.Login, login.getSerializableExtra("SettingName"))
    }

    @Test
    fun tabsSwitchAndKeepTheirState() {
        // Signed in before start, so tapping invite opens the tab instead of the login page.
        server.signIn()
        val activity = startMain().get()
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager
        // Captured before any switch, so assertSame below proves the home fragment is reused, not
        // recreated.
        val home = tabs.findFragmentByTag(R.id.home.toString())
        activity.findViewById<View>(R.id.invite_motion_layout).performClick()
        assertEquals(R.id.invite, activity.destination())
        activity.findViewById<View>(R.id.home_motion_layout).performClick()
        assertEquals(R.id.home, activity.destination())
        assertSame(home, tabs.findFragmentByTag(R.id.home.toString()))
        // The tab that was left is hidden, not removed, which keeps its state.
        assertTrue(tabs.findFragmentByTag(R.id.invite.toString())!!.isHidden)
    }

    @Test
    fun backOnceWarnsAndTwiceExits() {
        val activity = startMain().get()
        activity.onBackPressed()
        // Idling lets the work the first press posted run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun everyResumeRefreshesTheTokenAndReloadsTheTabs() {
        val controller = startMain()
        val model = ViewModelProvider(controller.get()).get(MainModel::class.java)
        val tokens = ArrayList<String?>()
        val loads = ArrayList<Boolean>()
        // observeForever first delivers the current value, so tokens holds the startup token; two
        // or more entries mean a new emission after the resume.
        model.tokenLive.observeForever { tokens.add(it) }
        model.progressVisibleLive.observeForever { loads.add(it) }
        // pause then resume is what triggers the refresh.
        controller.pause().resume()
        server.await { tokens.size >= 2 }
        assertEquals(Token.current(), tokens.last())
        // No signIn in this test, so the refreshed token is still a guest one.
        assertTrue(Token.isVirtual())
        // The loading overlay was shown at least once while the tabs reloaded.
        assertTrue(loads.contains(true))
    }

    @Test
    fun newerVersionBringsTheUpdateDialogAndDownloadsTheFile() {
        // Shared storage is one tree, as on a phone: Download/ lies under the storage root.
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        // 1.2.0 is newer than the app's version; with this answer the dialog shows no cancel
        // button.
        server.server.setVersion("1.2.0", "2")
        startMain()
        server.await { DialogManager.getCurrentDialog()?.isShowing == true }
        val dialog = DialogManager.getCurrentDialog()!!
        assertEquals("版本更新", dialog.findViewById<TextView>(R.id.title).text)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.cancel).visibility)
        val ok = dialog.findViewById<TextView>(R.id.ok)
        assertEquals("立即更新", ok.text)
        ok.performClick()
        // The shadow DownloadManager exposes the enqueued requests for inspection.
        val downloads = shadowOf(app.getSystemService(DownloadManager::class.java))
        // The id is kept just after the enqueue, on the download's own thread.
        server.await { downloads.requestCount == 1 && Download.downloadIds.isNotEmpty() }
        // Download.downloadIds maps to system download ids; the first one is the app file's.
        val id = Download.downloadIds.values.first()
        val request = downloads.getRequest(id)
        // The file URL is the server's base URL followed by /static/app-<version>.apk.
        assertEquals(server.server.baseUrl() + "/static/app-1.2.0.apk", shadowOf(request).uri.toString())

        // When the download completes, the receiver installs the file through the FileProvider.
        File("target/resources.ap_").copyTo(File(Download.prepareDownloadDir(app) + "app-1.2.0.apk"), true)
        // Marked successful so the completion broadcast reports a finished download.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        shadowOf(Looper.getMainLooper()).idle()
        // Skips any other started activities and takes the first ACTION_VIEW intent.
        val install = generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals("application/vnd.android.package-archive", install.type)
        // The file is handed over as a content URI under the app's FileProvider authority.
        assertEquals("com.pellavio.android.FileProvider", install.data!!.authority)
    }
}
