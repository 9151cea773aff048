package com.pellavio.android.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the ContainerActivity shared by its pages: the loading state ("status bar": the
 * refresh spinner, and the signal to reload) and the status bar colour each page pushes.
 */
class ContainerModel : ViewModel() {

    /**
     * Both flags are always set together, so the spinner and the reload signal never disagree.
     */
    private val primary = MutableLiveData(false)
    val primaryVisible: LiveData<Boolean> = primary

    private val secondary = MutableLiveData(false)
    val secondaryVisible: LiveData<Boolean> = secondary

    private val colors = ArrayList<StatusBarColor>()
    /**
     * Red is both the starting colour and the fallback once every pushed colour has been restored.
     */
    private val color = MutableLiveData(StatusBarColor.Red)
    val statusBarColor: LiveData<StatusBarColor> = color

    fun showStatusBar() {
        primary.value = true
        secondary.value = true
    }

    fun hideStatusBar() {
        primary.value = false
        secondary.value = false
    }

    fun pushStatusBarColor(statusBarColor: StatusBarColor) {
        // Colours form a stack. Each push needs exactly one restore, or an earlier page's colour
        // is shown too long or lost.
        colors.add(statusBarColor)
        color.value = statusBarColor
    }

    /** Back to the colour pushed before the last one, or the default red. */
    fun restoreStatusBarColor() {
        // A restore with nothing pushed leaves the stack empty and shows red.
        if (colors.isNotEmpty()) colors.removeAt(colors.size - 1)
        color.value = colors.lastOrNull() ?: StatusBarColor.Red
    }
}
