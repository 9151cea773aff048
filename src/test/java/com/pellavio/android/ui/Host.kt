package com.pellavio.android.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pellavio.android.R
import org.robolectric.Robolectric

/** A main-window stand-in: an activity (owning MainModel) that shows one tab fragment. */
fun host(fragment: Fragment): AppCompatActivity {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    controller.get().setTheme(R.style.AppTheme)
    val activity = controller.setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "tab").commitNow()
    return activity
}
