/*
 * Hosts three tab views (home, invite, user), each a MotionLayout keyed by its navigation
 * destination id, and routes taps and deep links through navigateTo into a NavController that uses
 * a KeepStateNavigator. MainModel supplies token and update info through LiveData: a token change
 * shows loading, while update info either raises an update dialog or, if none is raised, delivers
 * the SchemePage passed in by LauncherActivity. The activity marks itself alive in FdApplication
 * while it exists, so later launches target it instead of the splash screen.
 */
package com.pellavio.android

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.util.DisplayUtils
import app.util.Logger
import app.util.SystemBarUtil
import app.ui.dialog.DialogManager
import com.pellavio.android.data.Token
import com.pellavio.android.databinding.ActivityMainBinding
import com.pellavio.android.databinding.DialogUpdateBinding
import com.pellavio.android.download.Download
import com.pellavio.android.libs.Devices
import com.pellavio.android.navigation.KeepStateNavigator
import com.pellavio.android.viewModel.MainModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.Serializable

class MainActivity : BaseActivity() {

    private val model: MainModel by viewModels()

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private lateinit var destinationMap: Map<Int, MotionLayout>

    /**
     * Navigates, then resets every tab animation to 0.001 progress and plays only the tapped tab
     * to its end. The animation runs even when navigateTo returns early for a virtual token.
     */
    private fun onDestinationClick(entry: Map.Entry<Int, MotionLayout>, view: View) {
        navigateTo(entry.key)
        for (motionLayout in destinationMap.values) {
            motionLayout.progress = 0.001f
        }
        entry.value.transitionToEnd()
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun navigateTo(id: Int) {
        // The invite destination gets light status bar icons and the others dark. With a virtual
        // token, invite opens login instead and the current destination stays.
        if (id == R.id.invite) {
            SystemBarUtil.setLightIconsStatusBar(this)
            if (Token.isVirtual()) {
                DisplayUtils.startLoginActivity(this)
                return
            }
        } else {
            SystemBarUtil.setDarkIconsStatusBar(this)
        }
        navController.navigate(id)
    }

    /**
     * Sizes the padding view to the bottom system inset, e.g. a 48 px inset gives a 48 px tall
     * view; with no bottom inset the view is hidden. The split line is hidden when the reported
     * navigation bar height is below 40.
     */
    private fun onApplyInsets(view: View, insets: WindowInsets): WindowInsets {
        if (DisplayUtils.getNavigationBarHeight(this, true) < 40) {
            binding.navBottomSplit.visibility = View.GONE
        }
        if (insets.systemWindowInsetBottom > 0) {
            view.layoutParams.height = insets.systemWindowInsetBottom
        } else {
            view.visibility = View.GONE
        }
        return insets
    }

    private fun onLastTokenChanged(value: String?) {
        Logger.log("main lastToken $value")
        model.showLoading()
    }

    private fun onUpdateInfoChanged(value: Token.UpdateInfo?) {
        // With no newer version to offer, or another dialog showing so that no update prompt comes,
        // a pending deep link is delivered after a 1200 ms loading pause instead.
        if (value == null || !Devices.isVersionNewer(value.version, "1.1.0") ||
            DialogManager.getCurrentDialog()?.isShowing == true) {
            // Empty or missing means no deep link. This branch is the only place the launch extra
            // is delivered on an update-info change.
            val schemePage = intent.getSerializableExtra("schemePage")
            if (schemePage != null && schemePage != SchemePage.Empty) {
                DialogManager.showLoading(this, "加载中")
                Handler(Looper.getMainLooper()).postDelayed({ deliverScheme(schemePage) }, 1200)
            }
            return
        }
        alertUpdate(value)
    }

    /**
     * Shows nothing if a dialog is already up or the version is not newer than "1.1.0". An
     * upgrade_type of "2" hides the cancel button.
     */
    private fun alertUpdate(updateInfo: Token.UpdateInfo) {
        val dialog = DialogManager.getCurrentDialog()
        if (dialog != null && dialog.isShowing) {
            return
        }
        if (!Devices.isVersionNewer(updateInfo.version, "1.1.0")) {
            return
        }
        DialogManager.showUpdate(this, { binding ->
            binding.title.text = "版本更新"
            if (updateInfo.desc != null && updateInfo.desc.isNotEmpty()) {
                binding.desc.text = updateInfo.desc
            }
            binding.desc.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
            binding.cancel.text = "下次"
            binding.ok.text = "立即更新"
            binding.close.visibility = View.GONE
            binding.progress.visibility = View.GONE
            if (updateInfo.upgrade_type == "2") {
                binding.cancel.visibility = View.GONE
            } else {
                binding.cancel.visibility = View.VISIBLE
            }
        }, {

        }, { binding ->
            binding.progress.visibility = View.VISIBLE
            binding.ok.text = "更新中"
            binding.ok.isEnabled = false
            // The download runs on Dispatchers.IO. Messages with what == 1 carry progress in arg2
            // and are applied on the main looper; values below 6 leave the bar unchanged.
            MainScope().launch(Dispatchers.IO) {
                val handler = Handler(Looper.getMainLooper(), Handler.Callback {
                    if (it.what == 1) {
                        val progress = it.arg2
                        if (progress >= 6) {
                            binding.progress.progress = progress
                        }
                    }
                    false
                })
                Download.startByUrl(this@MainActivity, updateInfo.download, "", handler)
            }
        })
    }

    /**
     * Dismisses the loading dialog shown by onUpdateInfoChanged before navigating. The cast holds
     * because the caller passes the SchemePage extra.
     */
    private fun deliverScheme(schemePage: Serializable) {
        DialogManager.dismissDialog()
        navigateToPage(schemePage as SchemePage)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun navigateToPage(schemePage: SchemePage) {
        Logger.log("action loadPage $schemePage")
        try {
            // Empty maps to -1, which is not a key of destinationMap, so the method returns
            // without navigating. Exceptions are only printed.
            val id = when (schemePage) {
                SchemePage.Home -> R.id.home
                SchemePage.Invite -> R.id.invite
                SchemePage.User -> R.id.user
                else -> -1
            }
            if (destinationMap[id] == null) {
                return
            }
            Logger.log("action navigate $id")
            navigateTo(id)
            for (motionLayout in destinationMap.values) {
                motionLayout.progress = 0.001f
            }
            destinationMap[id]?.transitionToEnd()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private var lastBackTime = 0L

    override fun onBackPressed() {
        val thisTime = System.currentTimeMillis()
        // A first press shows a toast and records the time, and a second press within 1500 ms
        // performs the normal back. E.g. presses at 0 and 1000 ms exit, while presses at 0 and
        // 2000 ms each just toast.
        if (thisTime - lastBackTime > 1500) {
            Logger.toast(this, "再按一次退出应用")
            lastBackTime = thisTime
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("RestrictedApi")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.model = model
        SystemBarUtil.setDarkIconsStatusBar(this)
        destinationMap = mapOf(
            R.id.home to findViewById(R.id.home_motion_layout),
            R.id.invite to findViewById(R.id.invite_motion_layout),
            R.id.user to findViewById(R.id.user_motion_layout))
        navController = findNavController(R.id.fragment_container)

        // Without the NavHostFragment, onCreate stops here, skipping listeners, observers and the
        // alive flag.
        val host = supportFragmentManager.findFragmentById(
            R.id.fragment_container) as NavHostFragment? ?: return

        // The custom navigator is added before setGraph so it is registered when the graph is set.
        val navigator = KeepStateNavigator(this, host.childFragmentManager, R.id.fragment_container)
        navController.navigatorProvider.addNavigator(navigator)
        navController.setGraph(R.xml.nav_main)

        // Only the first map entry, home as listed, starts at its end state; mapOf keeps insertion
        // order.
        var index = 0
        for (map in destinationMap) {
            if (index == 0) {
                map.value.transitionToEnd()
            }
            index++
            map.value.setOnClickListener {
                onDestinationClick(map, it)
            }
        }
        model.setMotionLayoutMap(destinationMap)
        binding.navPaddingBottom.setOnApplyWindowInsetsListener { v, insets ->
            onApplyInsets(v, insets)
        }
        Token.loadSavedToken(this)
        model.tokenLive.observe(this, {
            onLastTokenChanged(it)
        })
        model.updateInfoLive.observe(this, {
            onUpdateInfoChanged(it)
        })
        // Update info is fetched only when the model holds none yet.
        if (model.updateInfoLive.value == null) {
            model.refreshUpdateInfo()
        }
        val application = application as FdApplication
        application.setMainAlive(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.log("main onDestroy")

        // Resetting the back flag stops FdApplication reporting a return to the foreground until
        // the app is backgrounded again. Clearing mainAlive makes LauncherActivity route to
        // SplashActivity.
        val application = application as FdApplication
        application.resetBackFlag()
        application.setMainAlive(false)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A page in a new intent is navigated at once, without the loading pause; Empty or missing
        // is ignored.
        val schemePage: Serializable? = intent?.getSerializableExtra("schemePage")
        if (schemePage != null && schemePage != SchemePage.Empty) {
            navigateToPage(schemePage as SchemePage)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.log("main onResume")
        model.refreshToken()
    }
}
