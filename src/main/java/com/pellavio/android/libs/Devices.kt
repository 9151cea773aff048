/*
 * Gathers device and app details, checks which known apps are installed, asks for runtime
 * permissions, finds the current address, and opens links, mini programs and APK installs.
 * Permission handling spans several calls: getPermission resets the shared permissionState to 0,
 * requests the permissions, then polls that field once per second until onRequestPermissionsResult
 * or setPermissionState writes 1 or 2. getLocationGPS and getIMEI both go through getPermission,
 * and info calls getIMEI, so each of these may suspend while it waits. openByJumpType routes a
 * jump type to one of the open methods, and openRequest fetches a new jump and feeds it back into
 * openByJumpType.
 */
package com.pellavio.android.libs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.Address
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.util.Logger
import app.util.Prefs
import app.ui.dialog.DialogManager
import com.pellavio.android.WebviewActivity
import com.pellavio.android.data.Home
import com.pellavio.android.data.Link
import com.pellavio.android.data.Token
import com.google.gson.annotations.SerializedName
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import java.io.File
import java.lang.reflect.Method
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.abs

object Devices {
    /**
     * Maps short app keys to Android package names. getInstalledApps returns the keys, not the
     * package names, in this declaration order, because mapOf keeps insertion order.
     */
    private val appPackages = mapOf(
        "weixin" to "com.tencent.mm",
        "taobao" to "com.taobao.taobao",
        "jingdong" to "com.jingdong.app.mall",
        "pinduoduo" to "com.xunmeng.pinduoduo",
        "meituan" to "com.sankuai.meituan",
        "meituanyouxuan" to "com.sankuai.youxuan",
        "eleme" to "me.ele",
    )
    /**
     * Prefs key under "setting". getLocationGPS sets it to "true" after a grant and to "" after a
     * refusal, and isLocationPermissionGranted treats any non-empty value as granted.
     */
    private const val LOCATION_PERMISSION_KEY="location_permision"

    /**
     * Checks every entry of appPackages. For example, with only the Taobao and Meituan packages
     * installed, the result is ["taobao", "meituan"].
     */
    fun getInstalledApps(context: Context): ArrayList<String> {
        val ret=ArrayList<String>()
        for(item in appPackages){
            if(isPackageInstalled(context,item.value)){
                ret.add(item.key)
            }
        }
        return ret
    }

    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        // An empty name returns false without asking the package manager.
        if (packageName.isEmpty()) return false

        val packageManager = context.packageManager
        // getPackageInfo throws NameNotFoundException for an unknown package, so the catch is the
        // normal "not installed" path.
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            packageInfo != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Suspends first in getIMEI, which may wait up to about five seconds for the phone-state
     * permission, then gathers the remaining fields without suspending. The app name, version,
     * channel and platform are fixed strings, and date is the current local time formatted as
     * yyyy-MM-dd HH:mm:ss.
     */
    @SuppressLint("SimpleDateFormat")
    suspend fun info(activity: Activity): InfoData {
        val deviceIds= getIMEI(activity)

        val packageName: String = activity.application.packageName


        val systemVersion = Build.VERSION.RELEASE


        val model = Build.MODEL
        val oaid = Token.getOaid(activity)

        // getIMEI returns exactly two entries on every path, with empty strings where an
        // identifier is unavailable, so indexes 0 and 1 are always in range.
        val imei=deviceIds[0]
        val imei2=deviceIds[1]
        val androidid= getAndroidId(activity)
        val date=SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

        return InfoData("foody_android", packageName, "1.1.0", "baidu", "android",systemVersion, model, oaid,imei,imei2,androidid,date)
    }




    /**
     * Reads the flag written by getLocationGPS, so it reflects the last result seen there rather
     * than a fresh permission check.
     */
    fun isLocationPermissionGranted(context: Context): Boolean {
        return Prefs.getString(context, "setting", LOCATION_PERMISSION_KEY).isNotEmpty()
    }

    /**
     * Codes 0 and 1 are only logged. Codes 2, 3, 4 and -1100 show a toast, and any other code is
     * ignored. The url argument is not used.
     */
    private fun onJdOpenResult(context: Context, code: Int, url: String) {
        when (code) {
            0 -> {Logger.log("京东 呼京东成功")}
            1 -> {Logger.log("京东 正在启动")}
            2 -> {Logger.toast(context,"打开京东失败，协议错误")}
            3 -> {Logger.toast(context,"未安装京东客户端")}
            4 -> {Logger.toast(context,"URL不在白名单")}
            -1100-> Logger.toast(context,"打开京东失败，网络异常")
            else -> {}
        }
    }

    /**
     * Opens url through the Kepler web view service with default attach parameters. The outcome
     * arrives later through the callback and is reported by onJdOpenResult.
     */
    fun openJdWebView(context: Context, url: String) {
        val kepler_attach_parameter = KeplerAttachParameter()
        val mOpenAppAction = OpenAppAction { code, url ->
                onJdOpenResult(context,code,url)
        }
        KeplerApiManager.getWebViewService()
            .openAppWebViewPage(context, url, kepler_attach_parameter, mOpenAppAction)

    }

    /**
     * Sends a plain ACTION_VIEW intent for any URI scheme. If no app handles it, startActivity
     * throws and a toast is shown instead.
     */
    fun openDeepLink(context: Context, url: String) {
        try {
            val intent = Intent()
            intent.action = "android.intent.action.VIEW"
            intent.setAction("android.intent.action.VIEW")
            val content_url = Uri.parse(url)
            intent.setData(content_url)
            context.startActivity(intent)

        } catch(e: Exception) {
            Logger.toast(context, "领取失败")
            e.printStackTrace()
        }
    }

    /**
     * Same ACTION_VIEW launch as openDeepLink, with two differences: a null or empty url does
     * nothing, and a failure is only printed, with no toast.
     */
    fun openInside(context: Context, url: String?) {
        try {
            if (url.isNullOrEmpty()) return
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            intent.setAction("android.intent.action.VIEW")
            val content_url = Uri.parse(url)
            intent.setData(content_url)
            context.startActivity(intent)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps the view intent in a chooser, so the user picks the handling app even if a default
     * exists. A failure shows a toast asking the user to copy the address.
     */
    fun openInBrowser(context: Context, url: String?) {
        try {
            if (url.isNullOrEmpty()) return
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(url))
            context.startActivity(
                Intent.createChooser(
                    intent,
                    "请选择浏览器"
                )
            )
        } catch(e: Exception) {
            e.printStackTrace()
            Logger.toast(context, "无法打开地址，请复制自行打开")
        }
    }

    /**
     * Opens url in WebviewActivity with no post data.
     */
    fun openWeb(context: Context, url: String?) {
        openWebViewActivity(context, url, null)
    }

    /**
     * Writes the shared state that getPermission polls: 0 means waiting, 1 means granted, and any
     * other positive value counts as refused.
     */
    fun setPermissionState(permission: Int) {
        this.permissionState=permission
    }

    /**
     * Like openWeb, but also passes postData to WebviewActivity under "post_data" when it is
     * non-null.
     */
    fun openWebWithPostData(context: Context, url: String?, postData: String?) {
        openWebViewActivity(context, url, postData)
    }

    fun openMiniProgram(context: Context, wx_username: String?, path: String?) {
        // Both the mini program user name and the path must be non-empty; otherwise no request is
        // sent.
        if(wx_username.isNullOrEmpty() || path.isNullOrEmpty()) return
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID")
        val req = WXLaunchMiniProgram.Req()
        req.userName = wx_username
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        api.sendReq(req)
    }

    /**
     * Common launcher for openWeb and openWebWithPostData. The url travels in the "open_url"
     * extra. A null or empty url, or a failed start, leaves the screen unchanged.
     */
    private fun openWebViewActivity(context: Context, url: String?, postData: String?) {
        try {
            if (url.isNullOrEmpty()) return
            val intent = Intent(context, WebviewActivity::class.java)
            intent.putExtra("open_url", url)
            if(postData!= null) intent.putExtra("post_data", postData)
            context.startActivity(intent)
        } catch(e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unknown jump types match no branch and do nothing. "wx_miniprogram" uses the mini program
     * fields instead of link.
     */
    fun openByJumpType(context: Context, jumpType: String, jumpInfo: Home.TakeJumpInfo) {
        Logger.log("openWaimai " + jumpType + " " + jumpInfo.link)
        when (jumpType) {
            "inside" -> openInside(context, jumpInfo.link)
            "web" -> openWeb(context, jumpInfo.link)
            "browser" -> openInBrowser(context, jumpInfo.link)
            "deeplink" -> openDeepLink(context, jumpInfo.link)
            "request" -> openRequest(context,jumpInfo.link)
            "jingdong" -> openJdWebView(context, jumpInfo.link)
            "wx_miniprogram" -> openMiniProgram(context, jumpInfo.wx_miniprogram_username, jumpInfo.wx_miniprogram_path)
        }
    }

    /**
     * Shows a loading dialog on the main thread, fetches the next jump from url, then dispatches
     * it through openByJumpType. A fetched "request" jump therefore starts another openRequest.
     */
    fun openRequest(context: Context, url: String) {
        val uiScope = MainScope()
        uiScope.launch(Dispatchers.Main) {
            try {
                DialogManager.showLoading(context, "请等待")
                // The fetched value is cast to Home.TakeJump. A failed cast or fetch lands in the
                // catch, which still closes the dialog.
                val r= Link.getInstance().fetchJumpData(context, url) as Home.TakeJump
                openByJumpType(context, r.jump_type, r.jump_info)
                DialogManager.dismissDialog()
            } catch(e: Exception) {
                DialogManager.dismissDialog()
                e.printStackTrace()
            }
        }
    }

    /**
     * Hashes each signing certificate with SHA-1 (the "SHA" algorithm name) and returns uppercase
     * hex strings; 20 digest bytes give 40 characters. From Android P it reads signingInfo: with
     * several signers it hashes apkContentsSigners, otherwise every certificate in
     * signingCertificateHistory, which can hold more than one entry after key rotation. Before P
     * it hashes the signatures array. Any exception gives an empty list.
     */
    fun getSignatureHashes(context: Context): List<String> {
        val packageInfo: PackageInfo
        val currentSignatures: MutableList<String>
        try {
            val packageName =context.packageName

            val packageManager =context.packageManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo = packageManager.getPackageInfo(packageName,PackageManager.GET_SIGNING_CERTIFICATES)
                val signingInfo = packageInfo.signingInfo
                if (signingInfo!!.hasMultipleSigners()) {
                    val signatures = signingInfo.apkContentsSigners
                    currentSignatures = ArrayList(signatures!!.size)
                    for (signature in signatures) {
                        val digest = MessageDigest.getInstance("SHA")
                        digest.update(signature!!.toByteArray())
                        val hashCode = digest.digest()
                        currentSignatures.add(toHexString(hashCode))
                    }
                } else {
                    val signatures = signingInfo.signingCertificateHistory
                    currentSignatures = ArrayList(signatures.size)
                    for (signature in signatures) {
                        val digest = MessageDigest.getInstance("SHA")
                        digest.update(signature!!.toByteArray())
                        val hashCode = digest.digest()
                        currentSignatures.add(toHexString(hashCode))
                    }
                }
            } else {
                packageInfo = packageManager.getPackageInfo(packageName,PackageManager.GET_SIGNATURES)
                val signatures = packageInfo.signatures
                currentSignatures = ArrayList(signatures!!.size)
                for (signature in signatures) {
                    val digest = MessageDigest.getInstance("SHA")
                    digest.update(signature!!.toByteArray())
                    val hashCode = digest.digest()
                    currentSignatures.add(toHexString(hashCode))
                }
            }
            return currentSignatures
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()
    }
    /**
     * Compares part by part: each run of digits is padded to three places, then the shorter string
     * is right-padded with zeros. Example: "1.2" vs "1.10" becomes "001002" vs "001010", so the
     * result is false. Equal values, or either side null or empty, return false.
     */
    fun isVersionNewer(v1: String?, v2: String?): Boolean {
        var check = false
        if (v1.isNullOrEmpty() || v2.isNullOrEmpty()) return check
        // Any non-digit acts as a separator. For example, "v1.2-beta3" yields parts 1, 2 and 3,
        // which become the padded string "001002003".
        val pattern = Pattern.compile("[^0-9]")
        val m = pattern.matcher(v1)
        var clientVersionNumD = m.replaceAll(" ").trim().split(Regex(" +")).joinToString("") { it.padStart(3, '0') }
        val m1 = pattern.matcher(v2)
        var clientVersionNumS = m1.replaceAll(" ").trim().split(Regex(" +")).joinToString("") { it.padStart(3, '0') }
        // Right-padding the shorter string makes missing trailing parts count as zero. For
        // example, "1.2" vs "1.2.0" gives "001002000" on both sides, so the result is false.
        val diff = clientVersionNumD.length - clientVersionNumS.length
        val sb = StringBuffer()
        for (i in 0 until abs(diff)) {
            sb.append("0")
        }
        if (diff > 0) {
            sb.insert(0, clientVersionNumS)
            clientVersionNumS = sb.toString()
        } else if (diff < 0) {
            sb.insert(0, clientVersionNumD)
            clientVersionNumD = sb.toString()
        }
        // More parts than fit in a Long make toLong throw NumberFormatException, which is not
        // caught here; a string with no digits counts as 0.
        val numd = clientVersionNumD.toLong()
        val nums = clientVersionNumS.toLong()
        if (numd > nums) check = true
        return check
    }
    /**
     * Returns 1 when all permissions are held, or below Android M where nothing is requested, and
     * 2 otherwise. If any permission is missing, it requests the whole array with code 101, then
     * waits up to checkTimes seconds for permissionState to turn positive. If no answer arrives in
     * time, it returns 2; for example, checkTimes 60 allows about one minute of polling.
     */
    suspend fun getPermission(activity: Activity, permissions: Array<String>, checkTimes: Int): Int {
        // Clears any answer left by an earlier request, so only the result of this request can end
        // the wait.
        setPermissionState(0)
        var finalResult=1

        Logger.log("Permission--> 开始检测权限")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Logger.log("Permission--> 检测权限完成, 1 拥有权限 2 用户拒绝了权限, 当前权限 ${finalResult}")
            return finalResult
        }
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                Logger.log("Permission--> 没有此项权限，需要请求用户获取权限 ${permission}")
                ActivityCompat.requestPermissions(activity, permissions, getPermissionRequestCode())
                finalResult=2
            }

        }
        if(finalResult==2){
            Logger.log("Permission--> 检测用户对于请求权限的反馈")
            // Poll once per second until the permission result arrives or the checks run out
            var remainingChecks=checkTimes
            while(remainingChecks>0){
                Logger.log("Permission--> 等待用户反馈 ${this}.checkPermissionStatus")
                // The state is written by onRequestPermissionsResult or setPermissionState, so the
                // host activity has to pass its permission results there for this loop to end
                // before the checks run out.
                if(getPermissionState() >0){
                    finalResult=if(getPermissionState()==1) 1 else 2
                    break
                }
                delay(1000)
                remainingChecks--
            }
            Logger.log("Permission--> 检测权限完成, 1 拥有权限 2 用户拒绝了权限, 当前权限 ${finalResult}")
        }
        else{
            Logger.log("Permission--> 检测权限完成, 1 拥有权限 2 用户拒绝了权限, 当前权限 ${finalResult}")
        }

        return finalResult
    }
    /**
     * Shared by every caller of getPermission: 0 while waiting, 1 after a grant, 2 after a
     * refusal.
     */
    private var permissionState: Int=0

    fun getPermissionState(): Int = this.permissionState


    /**
     * Ignores any request code other than 101. The result is recorded as granted only when the
     * first entry of grantResults is PERMISSION_GRANTED. An empty array, as a cancelled request
     * delivers, is recorded as refused.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            var result=2
            // 检查权限是否已授予
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.log("Permission--> 用户授权了")
                result=1
            } else {
                Logger.log("Permission--> 用户没有授权")
                result=2
            }

            permissionState=result
        }
    }
    /**
     * Request code that getPermission passes to requestPermissions and that
     * onRequestPermissionsResult matches.
     */
    private val permissionRequestCode = 101

    fun getPermissionRequestCode(): Int=permissionRequestCode

    /**
     * context must be an Activity, because the cast sits outside any try. Waits up to 60 seconds
     * for fine location permission and records the outcome in Prefs. It then picks the best
     * enabled provider for coarse, low-power fixes, returning null if there is none. The result is
     * the first reverse-geocoded address with its latitude and longitude replaced by the fix
     * itself, or null when no fix or no address is found.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLocationGPS(context: Context): Address? {
        Logger.log("检测定位权限")

        // 请求位置权限
        val activity=context as Activity
        val res=getPermission(activity, arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),60)
        Logger.log("检测定位权限 ${res}")
        if(res!=1) {
            // Clearing the flag makes isLocationPermissionGranted return false until a later
            // grant.
            Prefs.putString(context,"setting", LOCATION_PERMISSION_KEY,"")


            // Shows the toast on the main thread, whichever dispatcher this function runs on.
            withContext(Dispatchers.Main) {
                Logger.toast(context,"定位失败，请打开定位权限")
            }
            return null
        }
        Prefs.putString(context,"setting", LOCATION_PERMISSION_KEY,"true")


        Logger.log("获取定位权限成功")

        // 当位置改变时调用
        val locationListener = LocationListener { location -> logLocation(location) }

        val criteria = Criteria()
        criteria.setAccuracy(Criteria.ACCURACY_COARSE)
        criteria.setAltitudeRequired(false)
        criteria.setBearingRequired(false)
        criteria.setCostAllowed(true)
        criteria.setPowerRequirement(Criteria.POWER_LOW)

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providerName = locationManager.getBestProvider(criteria, true) ?: return null
        var location = locationManager.getLastKnownLocation(providerName)


        // Registers for updates every 1000 ms with no distance threshold. The listener only logs
        // each fix; the returned location still comes from getLastKnownLocation.
        locationManager.requestLocationUpdates(providerName, 1000, 0f, locationListener)

        // 获取最近一次已知位置
        var length=0
        // The finally block unregisters the listener even when the coroutine is cancelled during
        // delay.
        try {
        // Re-reads the cached location once a second, at most three times, so the wait adds up to
        // about three seconds after the first check.
        while(location==null && length<3){
            Logger.log(location)
            delay(1000)
             location = locationManager.getLastKnownLocation(providerName)
             length++
        }
        } finally {
        // 停止监听位置更新
        locationManager.removeUpdates(locationListener)
        }

        if(location==null){
            return null
        }
        Logger.log("GPS conver sys ${location.latitude}, ${location.longitude}")

        try {
            val address = reverseGeocode(context,location)
            // Only the first address is used. A null or empty list from reverseGeocode gives a
            // null result.
            val result=if(address==null || address.isEmpty()) null else {
                address.get(0)
            }
            result?.setLatitude(location.latitude)
            result?.setLongitude(location.longitude)
            return result
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * From Android Q it requests nothing and returns two empty strings at once. Below Q it waits
     * up to five seconds for READ_PHONE_STATE, then calls getImei (Android O and later) or
     * getDeviceId by reflection for slots 0 and 1; a null identifier becomes an empty string.
     * Refusal, a missing method or any other exception also yields two empty strings.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    suspend fun getIMEI(context: Context): Array<String> {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return arrayOf("", "")
            }
            val activity=context as Activity
            val permissions= arrayOf(android.Manifest.permission.READ_PHONE_STATE)
            val res=getPermission(activity,permissions,5 )
            if (res==1) {
                Logger.log("获取权限成功")
                val methodName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    "getImei"
                } else {
                    "getDeviceId"
                }
                Logger.log("methodName ${methodName}")
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val method: Method = tm.javaClass.getMethod(methodName, Int::class.javaPrimitiveType)
                val retlist= arrayOf("","")
                retlist[0]= method.invoke(tm, 0) as String? ?: ""
                retlist[1]= method.invoke(tm, 1) as String? ?: ""

                Logger.log(retlist)

                return retlist
            }
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return arrayOf("","")
    }

    /**
     * Reads ANDROID_ID from Settings.System below Android O and from Settings.Secure from O on. An
     * exception gives an empty string.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String {
        try {
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                Settings.System.getString(context.contentResolver, Settings.System.ANDROID_ID)
            } else {
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Turns each byte into two uppercase hex digits, high nibble first. For example, the byte -85
     * becomes 171 after masking with 255, giving 'A' (171 ushr 4 = 10) and 'B' (171 and 15 = 11).
     */
    private fun toHexString(bytes: ByteArray): String {
        val digits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
        val buffer = CharArray(bytes.size * 2)
        var i = 0

        var c = 0
        while (i < bytes.size) {
            val k = bytes[i].toInt() and 255
            buffer[c++] = digits[k ushr 4]
            buffer[c++] = digits[k and 15]
            ++i
        }
        return String(buffer)
    }

    /**
     * Asks the platform Geocoder for at most one address at the given coordinates. Any exception,
     * such as a failed lookup, is printed and null is returned.
     */
    private fun reverseGeocode(context: Context, location: Location): List<Address>? {
        var addressList: List<Address>? = null

        try {
            // 使用 Android 自带的 Geocoder 将坐标转换为地址
            val geocoder = Geocoder(context, Locale.getDefault())
            addressList = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            Logger.log("GPS address ${addressList}")
        } catch(e: Exception) {
            e.printStackTrace()
        }

        return addressList
    }

    /**
     * Used only by the listener registered in getLocationGPS; it logs the fix and changes nothing.
     */
    private fun logLocation(location: Location) {
        val longitude = location.longitude
        val latitude = location.latitude
        val altitude = location.altitude

        Logger.log("经度: $longitude, 纬度: $latitude, 海拔: $altitude")
    }

    /**
     * Device and app details built by info. Each Gson key equals its property name. All fields are
     * Strings passed by position, so the constructor order must match the argument order used in
     * info.
     */
    @Parcelize
    data class InfoData(
        @SerializedName("app_name") val app_name:String,
        @SerializedName("app_bundle") val app_bundle:String,
        @SerializedName("app_version") val app_version:String,
        @SerializedName("channel") val channel: String,
        @SerializedName("platform") val platform:String,
        @SerializedName("version") val version: String,
        @SerializedName("model") val model: String,
        @SerializedName("oaid") val oaid:String,
        @SerializedName("imei") val imei:String,
        @SerializedName("imei2") val imei2:String,
        @SerializedName("androidid") val androidid:String,
        @SerializedName("date") val date:String,
    ) : Parcelable

    /**
     * From Android N the file is shared through FileProvider with authority packageName +
     * ".FileProvider", which has to match a provider declared for the app, and the installer gets
     * read access to that content URI. Below N a file URI is used. true only means the installer
     * activity was started, not that installation finished; any exception gives false.
     */
    fun installApk(context: Context, filePath: String):Boolean {
        // 安装 APK
        try {
            Logger.log("installApk: $filePath")
            val intent = Intent(Intent.ACTION_VIEW)
            val contentUri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Logger.log(File(filePath))
                // setFlags replaces any existing flags. The addFlags calls below then add the
                // new-task flag and repeat the read grant.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                contentUri = FileProvider.getUriForFile(context,context.packageName + ".FileProvider",  File(filePath)
                )
                Logger.log("contentUri: $contentUri")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(Uri.fromFile(File(filePath)), "application/vnd.android.package-archive")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)

            return true
        }catch (e:Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * Returns true only when the file exists and the package manager can parse it as a package
     * archive. A missing, unreadable or corrupt file gives false.
     */
    fun isApkValid(context: Context, filePath: String): Boolean {
        try {
            val apkFile = File(filePath)
            if (!apkFile.exists()) {
                // APK 文件不存在
                return false
            }

            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES)
            if (packageInfo != null) {
                // APK 文件有效
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Starts the package installer for an APK. From Android N it passes content with read
     * permission granted; below N it builds a file URI from filePath instead. Failures are only
     * printed.
     */
    fun installApkFromUri(content: Uri, filePath: File, context: Context) {
        // 安装 APK
        Logger.log("安卓 apk $content")
        try {

            // Built from the URI string and used only for logging.
            val filepath=File(content.toString())
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                Logger.log(filepath)
                intent.setDataAndType(content, "application/vnd.android.package-archive")
            } else {
                val path = Uri.fromFile(filePath)
                Logger.log("apkUri: $path")
                intent.setDataAndType(path, "application/vnd.android.package-archive")
            }
            context.startActivity(intent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
