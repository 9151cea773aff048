package com.pellavio.android.viewModel

import android.app.Application
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.fuel.Fuel
import com.google.gson.Gson
import com.pellavio.android.data.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The main window's state: the loading overlay the tabs fetch behind, which tabs have loaded,
 * the bottom-bar animations, the session token and the update record.
 */
class MainModel(application: Application) : AndroidViewModel(application) {

    private val progressVisible = MutableLiveData(false)
    val progressVisibleLive: LiveData<Boolean> = progressVisible

    private val overlayVisible = MutableLiveData(false)
    val overlayVisibleLive: LiveData<Boolean> = overlayVisible

    /** Tab destination id to View.VISIBLE once the tab has loaded; no entry means not loaded. */
    val visibilityMap = HashMap<Int, Int>()

    private val motionLayoutMap = MutableLiveData<Map<Int, MotionLayout>>()
    val motionLayoutMapLive: LiveData<Map<Int, MotionLayout>> = motionLayoutMap

    private val token = MutableLiveData<String?>()
    val tokenLive: LiveData<String?> = token

    private val updateInfo = MutableLiveData<Token.UpdateInfo?>()
    val updateInfoLive: LiveData<Token.UpdateInfo?> = updateInfo

    fun showLoading() {
        progressVisible.value = true
        // The progress flag and the overlay flag always move together.
        overlayVisible.value = true
    }

    fun hideLoading() {
        progressVisible.value = false
        overlayVisible.value = false
    }

    fun markLoaded(id: Int) {
        // Entries are only added here. Nothing in this class removes one, so a tab stays marked
        // after a reload.
        visibilityMap[id] = View.VISIBLE
    }

    fun setMotionLayoutMap(map: Map<Int, MotionLayout>) {
        motionLayoutMap.value = map
    }

    /** Emits the token after every refresh, so each one reloads the tabs. */
    fun refreshToken() {
        viewModelScope.launch {
            // When refresh yields null, the current token is emitted instead, so observers hear
            // from every call either way.
            token.value = Token.refresh(getApplication()) ?: Token.current()
        }
    }

    fun refreshUpdateInfo() {
        viewModelScope.launch {
            val body = withContext(Dispatchers.IO) {
                // The blocking call runs on the IO dispatcher. The app version sent is the literal
                // 1.1.0. component1 is the body, or null when the request failed.
                Fuel.get("/index/version", listOf("app_version" to "1.1.0")).responseString().third.component1()
            }
            val response = try {
                // Gson returns null for a null body, so a failed request ends as a null response
                // rather than an exception.
                Gson().fromJson(body, Token.ResponseUpdateData::class.java)
            } catch (e: Exception) {
                null
            }
            // Failure, a parse error, another code or absent data all post null. Only a good
            // answer gives a non-null value.
            updateInfo.value = if (response?.code == "10000") response.data else null
        }
    }
}
